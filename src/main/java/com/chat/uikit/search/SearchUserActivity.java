/*
 * Searches for a user by keyword and shows at most one result row. Either the search box's IME
 * search action or a "phone" extra present at start calls the static search method. That method
 * sends the request and routes both success and failure through a CallbackAdapter built over a
 * Presenter of the view. showUser is the view side that turns a result into the single-row list.
 * Row child clicks go to a separate CallbackAdapter bound to this activity.
 */
package com.chat.uikit.search;

import android.text.TextUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import c6.PageBinding;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.base.WKBaseModel;
import com.chat.uikit.R;

import java.util.ArrayList;

import app.mvp.Presenter;
import app.searchuser.SearchUserView;
import app.upload.CallbackAdapter;
import app.user.ApiHolder;
import callback.SyncCallback;
import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Finds a user by phone or short number ("phone" extra fills the box); the found user can be asked
 * to become a friend.
 */
public class SearchUserActivity extends WKBaseActivity<PageBinding> implements SearchUserView {
    public static int initMarker;
    public final SearchUserAdapter adapter = new SearchUserAdapter();

    /** Retrofit service of the user search. */
    public interface SearchService {
        /**
         * Sends the keyword as the "keyword" query parameter to user/search and reads the response
         * as a SearchUserEntity.
         */
        @GET("user/search")
        Observable<SearchUserEntity> search(@Query("keyword") String keyword);
    }

    @Override
    public PageBinding getViewBinding() {
        return PageBinding.inflate(getLayoutInflater(), R.layout.act_search_user_layout);
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = wkVBinding.find(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        CallbackAdapter childClicks = new CallbackAdapter(this, 0);
        adapter.setOnItemChildClickListener((a, view, position) -> childClicks.onItemChildClick(adapter, view, position));
        String phone = getIntent().getStringExtra("phone");
        // With a phone extra, the box is filled and a search runs immediately, without the user
        // pressing search.
        if (!TextUtils.isEmpty(phone)) {
            ((EditText) wkVBinding.find(R.id.searchEt)).setText(phone);
            search(this, phone);
        }
    }

    @Override
    public void initListener() {
        EditText searchEt = wkVBinding.find(R.id.searchEt);
        searchEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The text is trimmed before searching. Returning true marks the search action as
                // handled, while other actions return false and fall through.
                search(this, searchEt.getText().toString().trim());
                return true;
            }
            return false;
        });
    }

    /** Searches keyword; CallbackAdapter hands the user found (or the failure) to view. */
    public static void search(SearchUserView view, String keyword) {
        // Empty keywords are dropped here, so neither entry point sends a blank request.
        if (TextUtils.isEmpty(keyword)) {
            return;
        }
        // A fresh CallbackAdapter for each search carries this request's result to the given view.
        CallbackAdapter result = new CallbackAdapter(new Presenter(view), 0);
        ApiHolder.sharedHelper.request(WKBaseModel.createService(SearchService.class).search(keyword), new SyncCallback() {
            @Override
            public void onSuccess(Object entity) {
                // Success is reported with code 200 and an empty message. Failure passes the
                // server's code and message with a null entity.
                result.onSearchUserResult(200, "", (SearchUserEntity) entity);
            }

            @Override
            public void onFail(int code, String msg) {
                result.onSearchUserResult(code, msg, null);
            }
        });
    }

    @Override
    public void showUser(SearchUserEntity entity) {
        ArrayList<SearchUserEntity> list = new ArrayList<>();
        // A null result, or one without user data, produces an empty list, so a failed or empty
        // search shows no row.
        if (entity != null && entity.data != null) {
            list.add(entity);
        }
        adapter.A(list);
    }
}

package friend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;
import com.chat.uikit.enity.MailListEntity;
import com.chat.uikit.search.MailListActivity;
import com.lxj.xpopup.impl.LoadingPopupView;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import app.callback.MultiCallback;
import app.captcha.ListUtils;
import app.image.DurationFormatter;
import app.net.dns.MailListStore;
import app.user.ApiHolder;
import app.user.UserApi;

/**
 * This receives the phone's contacts, keeps only numbers not already stored, saves them, and
 * uploads them.
 */
public final class MailListObserver implements Observer {
    public final MailListActivity activity;
    public final LoadingPopupView loadingPopup;

    public MailListObserver(final MailListActivity activity, final LoadingPopupView loadingPopup) {
        this.activity = activity;
        this.loadingPopup = loadingPopup;
    }

    @Override
    public final void onComplete() {
        loadingPopup.d();
    }

    @Override
    public final void onError(final Throwable t) {
        loadingPopup.d();
    }

    @Override
    public final void onNext(final Object obj) {
        final List<PhoneContact> result = (List<PhoneContact>) obj;
        final var popup = loadingPopup;
        popup.d();
        // With no contacts, the user is told and nothing is stored or uploaded.
        if (!ListUtils.isListNotEmpty(result)) {
            popup.d();
            activity.showToast("手机无联系人");
            return;
        }
        final ArrayList<MailListEntity> oldMailLists = MailListStore.getMailList();
        final var newMailLists = new ArrayList<MailListEntity>();
        if (ListUtils.isListNotEmpty(oldMailLists)) {
            // The labelled continue skips any contact whose phone already matches a stored entry.
            // Duplicates within result itself are not merged.
            out:
            for (final PhoneContact contact : result) {
                for (final MailListEntity entity : oldMailLists) {
                    if (entity.phone.equals(contact.phone)) {
                        continue out;
                    }
                }
                final var entity = new MailListEntity();
                entity.name = contact.name;
                entity.phone = contact.phone;
                // Zone is always sent as an empty string.
                entity.zone = "";
                newMailLists.add(entity);
            }
        } else {
            for (final PhoneContact contact : result) {
                final var entity = new MailListEntity();
                entity.name = contact.name;
                entity.phone = contact.phone;
                entity.zone = "";
                newMailLists.add(entity);
            }
        }
        // Only the new entries are saved locally and uploaded.
        if (ListUtils.isListNotEmpty(newMailLists)) {
            MailListStore.saveMailList(newMailLists);
            final WKBaseModel model = ApiHolder.sharedHelper;
            final MultiCallback callback = new MultiCallback(22, this, popup);
            final JSONArray array = new JSONArray();
            for (final MailListEntity entity : newMailLists) {
                final JSONObject object = new JSONObject();
                object.put("name", entity.name);
                object.put("zone", entity.zone);
                object.put("phone", entity.phone);
                array.add(object);
            }
            model.request(WKBaseModel.createService(UserApi.class).uploadMailList(array), new DurationFormatter(callback, 3));
        } else {
            popup.d();
            activity.showMailList(oldMailLists);
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {}
}

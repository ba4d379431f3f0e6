/*
 * Wraps the company search endpoint and a licence-id helper; searchCompany sends GET
 * company/search?code=… and passes the JSON answer or the failure straight to the given callback.
 */
package app.company;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.chat.base.base.WKBaseModel;

import app.group.GroupModel;
import callback.SyncCallback;
import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Looks companies up by the code their members share, and derives the licence id that the app's
 * QR codes carry from a company code.
 */
public class CompanyService extends WKBaseModel {
    /** The company endpoint of the API server. */
    public interface Api {
        @GET("company/search")
        Observable<JSONObject> search(@Query("code") String code);
    }

    /** The licence id is the middle half of the code's MD5, as the scanner checks it. */
    public static String toLicenseId(String companyCode) {
        // Delegates entirely to GroupModel.md5, with the code exactly as given and not trimmed.
        return GroupModel.md5(companyCode);
    }

    public void searchCompany(Context context, String code, SyncCallback callback) {
        request(createService(Api.class).search(code), callback);
    }
}

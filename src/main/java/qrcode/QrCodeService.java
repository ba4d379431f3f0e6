/*
 * Retrofit interface; @Url makes the scanned link the full request URL instead of a relative path.
 */
package qrcode;

import com.chat.scan.entity.ScanResult;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Resolves a scanned QR link on the API server into what it points at.
 */
public interface QrCodeService {
    @GET
    Observable<ScanResult> fetch(@Url String url);
}

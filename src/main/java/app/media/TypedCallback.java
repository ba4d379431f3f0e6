/*
 * Multi-purpose callback whose int type picks the behaviour: c rebuilds a ColorInfo (23), a
 * TrackGroup (28) or, for any other type, a TrackGroupArray from a Bundle; transform either
 * renders a 400 by 400 QR bitmap (25) or, for any other type, acts on a ScanResult. The remaining
 * methods release a SourceHolder's source, return null, or do nothing to a PlaybackListener.
 * Because one type drives both switches, an instance built for 25 still produces a TrackGroupArray
 * from c.
 */
package app.media;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import app.callback.CallbackRunnable;
import app.captcha.QrCodeImageTarget;
import app.company.CompanyService;
import app.function.Function;
import app.image.DurationFormatter;
import app.manager.ServiceLocator;
import app.scan.ScanResult;
import app.source.SourceHolder;
import app.source.TrackGroup;
import app.source.TrackGroupArray;
import app.support.BundleLists;
import app.support.ListenerEvent;
import app.text.TextUtil;
import app.storage.ResponseCallback;
import app.video.ColorInfo;

import com.chat.base.base.WKBaseActivity;
import com.chat.base.config.MediaUrlHelper;
import com.google.android.exoplayer2.n0_2;
import com.google.common.collect.ImmutableList;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.king.logx.LogX;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TypedCallback implements ListenerEvent, com.google.android.exoplayer2.e, Function {

    /**
     * Fixed at construction; values no case matches go to each switch's default branch.
     */
    public final int type;

    public TypedCallback(int type) {
        this.type = type;
    }

    /**
     * Expects a SourceHolder and releases its source.
     */
    public void releaseResource(Object value) {
        SourceHolder target = (SourceHolder) value;
        target.source.release();
    }

    @Override
    public Object apply(Object value) {
        return null;
    }

    @Override
    public com.google.android.exoplayer2.f_2 c(Bundle bundle) {
        switch (type) {
            case 23:
                // Absent int keys read as -1, and an absent byte array reads as null.
                int colorSpace = bundle.getInt(ColorInfo.KEY_COLOR_SPACE, -1);
                int colorRange = bundle.getInt(ColorInfo.KEY_COLOR_RANGE, -1);
                int colorTransfer = bundle.getInt(ColorInfo.KEY_COLOR_TRANSFER, -1);
                byte[] hdrStaticInfo = bundle.getByteArray(ColorInfo.KEY_HDR_STATIC_INFO);
                return new ColorInfo(colorSpace, hdrStaticInfo, colorRange, colorTransfer);
            case 28:
                String fromId = bundle.getString(TrackGroup.KEY_ID, "");
                ArrayList<Bundle> receivedTracksBundleArrayList =
                        bundle.getParcelableArrayList(TrackGroup.KEY_FORMATS);
                // A missing formats list yields an empty group rather than a null.
                List receivedTracks =
                        receivedTracksBundleArrayList == null
                                ? ImmutableList.of()
                                : BundleLists.fromBundleList(n0_2.i1, receivedTracksBundleArrayList);
                return new TrackGroup(fromId,
                        (n0_2[]) receivedTracks.toArray(new n0_2[0]));
            default:
                ArrayList<Bundle> sessionResultsBundleArrayList = bundle.getParcelableArrayList(TrackGroupArray.KEY_TRACK_GROUPS);
                // Same null handling: no saved track groups gives an empty TrackGroupArray.
                List sessionResults = sessionResultsBundleArrayList == null ? ImmutableList.of()
                        : BundleLists.fromBundleList(TrackGroup.CREATOR, sessionResultsBundleArrayList);
                return new TrackGroupArray((TrackGroup[]) sessionResults.toArray(new TrackGroup[0]));
        }
    }

    @Override
    public Object transform(Object value) {
        switch (type) {
            case 25:
                String content = (String) value;

                String companyCode = MediaUrlHelper.getAppConfig().defaultCompanyCode;
                // The QR content is the given string with a license_id query parameter, derived
                // from the default company code, appended.
                content += "?license_id=" + CompanyService.toLicenseId(companyCode);
                Log.d("SCAN", "init: 生成的二维码内容" + content);
                // Edge length in pixels of both the bitmap and the sampled grid.
                int scale = 400;
                //设置二维码参数
                Map<EncodeHintType, Object> hints = new HashMap<>();
                hints.put(EncodeHintType.CHARACTER_SET, "utf-8"); //编码
                hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);//容错级别
                hints.put(EncodeHintType.MARGIN, 1); //二维码周围空白
                //文字转二进制数据
                Bitmap bitmap1 = null;
                try {
                    BitMatrix bitMatrix = com.bumptech.glide.c_2.m(content, BarcodeFormat.QR_CODE, hints);
                    int[] pixels = new int[scale * scale];
                    for (int y = 0; y < scale; y++) {
                        // Row-major fill: cell (x=3, y=2) lands at index 2*400+3 = 803; set bits
                        // become opaque black, clear ones opaque white.
                        for (int x = 0; x < scale; x++) {
                            if (bitMatrix.get(x, y)) {
                                pixels[y * scale + x] = 0xff000000;
                            } else {
                                pixels[y * scale + x] = 0xffffffff;
                            }
                        }
                    }
                    bitmap1 = Bitmap.createBitmap(scale, scale, Bitmap.Config.ARGB_8888);
                    bitmap1.setPixels(pixels, 0, scale, 0, 0, scale, scale);
                } catch (Exception ex) {
                    LogX.w(ex);
                    bitmap1 = null;
                }

                return bitmap1;
            default:
                // Default branch: a non-empty code from a successful scan starts a company search;
                // otherwise the failure is shown through the scan's callback, if there is one.
                ScanResult scanResult = (ScanResult) value;
                String code = scanResult.content;
                String company_code = TextUtil.extractCode(code);

                Log.e("识别的内容是：", "--->" + company_code);
                if (scanResult.success && !TextUtils.isEmpty(company_code)) {
                    ServiceLocator.companyService.searchCompany(scanResult.context,company_code,new DurationFormatter(scanResult,27));
                } else {
                    ResponseCallback responseCallback = scanResult.callback;
                    if (responseCallback != null) {
                        // The primary object must be a QrCodeImageTarget whose context is a
                        // WKBaseActivity; the posted runnable carries the code (possibly empty),
                        // the bitmaps, the secondary bitmap and the cell.
                        QrCodeImageTarget view = (QrCodeImageTarget) responseCallback.getPrimary();
                        //runOnUiThread获取到UI的容器上面
                        WKBaseActivity activity = (WKBaseActivity) view.context;
                        activity.runOnUiThread(new CallbackRunnable(6, company_code, view.bitmaps, (Bitmap) responseCallback.getSecondary(), view.cell));
                    }
                }
                // Both scan paths return null; results arrive through callbacks.
                return null;
        }
    }

    /**
     * Only dereferences the listener, so a null argument throws NullPointerException; nothing else
     * happens.
     */
    public void invoke(Object value) {
        PlaybackListener target = (PlaybackListener) value;
        // 所有事件类型对监听者都不做处理
        target.getClass();
    }
}

/*
 * Gathers several unrelated callbacks in one class. It loads images with Glide for the picture
 * selector and picks a MediaCodec adapter by SDK level. It wraps ByteBuffers as data sources for
 * MediaExtractor and MediaMetadataRetriever, and returns fixed results for the androidx camera
 * interfaces. Static helpers read and write apply_tab rows through AppDatabase and use no instance
 * state. The shared instance from getInstance has type 0, and type is the only per-instance field.
 */
package imageengine;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.widget.ImageView;

import androidx.camera.core.impl.g0;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.t_2;
import androidx.camera.core.q0_2;
import androidx.camera.core.z_2;

import com.bumptech.glide.load.resource.bitmap.e0_2;
import com.bumptech.glide.load.resource.bitmap.f0_2;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.manager.n_2;
import com.bumptech.glide.request.RequestOptions;
import com.chat.base.R;
import com.chat.base.entity.NewFriendEntity;
import com.chat.base.net.entity.CommonResponse;
import com.chat.base.views.ImageLoadTarget;
import com.google.common.util.concurrent.ListenableFuture;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.utils.ActivityCompatHelper;

import codec.CodecAdapter;
import codec.CodecAdapterFactory;
import codec.CodecConfig;
import codec.CodecThreadSupplier;
import codec.SyncCodecFactory;

import java.io.IOException;
import java.nio.ByteBuffer;

import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf;
import kotlin.reflect.jvm.internal.impl.protobuf.Internal;

import listener.StatusListener;

import math.MathUtils;
import app.media.MediaLog;
import mediautil.MimeTypeResolver;

import app.captcha.ResultListener;

import callback.SyncCallback;
import app.storage.ResponseCallback;
import database.AppDatabase;

import extraction.OutputSink;
import extractor.SeekPoints;
import extractor.TrackSink;

import futures.DoneFuture;
import futures.FutureFactory;

import support.SharedDelegate;

public final class ImageEngineImpl implements
        t_2,
        f0_2,
        n_2,
        CodecAdapterFactory,
        SyncCallback,
        Internal.EnumLiteMap<Internal.EnumLite>,
        StatusListener,
        OutputSink,
        ResultListener,
        ImageEngine {
    /**
     * Volatile, so a thread that sees a non-null value also sees a fully constructed object; the
     * double-checked locking below depends on this.
     */
    public volatile static ImageEngineImpl instance;

    // Lazily created shared instance (double-checked locking).
    public static ImageEngineImpl getInstance() {
        // The first check skips the lock once the instance exists. The second check, under the
        // lock, stops two racing threads from each building one.
        if (instance == null) {
            synchronized (ImageEngineImpl.class) {
                if (instance == null) {
                    instance = new ImageEngineImpl(0);
                }
            }
        }
        return instance;
    }

    /**
     * Copies the six fields into columns named like the fields, the same names findApplyByUid
     * reads back.
     */
    public static ContentValues toContentValues(final NewFriendEntity newFriend) {
        ContentValues values = new ContentValues();
        values.put("apply_uid", newFriend.apply_uid);
        values.put("apply_name", newFriend.apply_name);
        values.put("token", newFriend.token);
        values.put("status", newFriend.status);
        values.put("remark", newFriend.remark);
        values.put("created_at", newFriend.created_at);
        return values;
    }

    private void recordEvent(int eventType, String eventContent) {
    }

    private void recordError(int errorType, String errorDetail) {
    }

    /**
     * Returns the first apply_tab row whose apply_uid equals str, or null when no row matches or
     * the cursor is null.
     */
    public static NewFriendEntity findApplyByUid(String str) {
        ResponseCallback handle = AppDatabase.INSTANCE.getHandle();
        String sql = "select * from apply_tab where apply_uid=?";
        SQLiteDatabase database = (SQLiteDatabase) handle.getSecondary();
        NewFriendEntity newFriendEntity = null;
        // The uid is bound as a query argument. String.valueOf turns a null str into the text
        // "null", so a null uid looks up that literal value.
        Cursor cursor = database.rawQuery(sql, new String[]{String.valueOf(str)});
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                newFriendEntity = new NewFriendEntity();
                newFriendEntity.apply_uid = cursor.getString(cursor.getColumnIndex("apply_uid"));
                newFriendEntity.apply_name = cursor.getString(cursor.getColumnIndex("apply_name"));
                newFriendEntity.token = cursor.getString(cursor.getColumnIndex("token"));
                newFriendEntity.status = cursor.getInt(cursor.getColumnIndex("status"));
                newFriendEntity.remark = cursor.getString(cursor.getColumnIndex("remark"));
                newFriendEntity.created_at = cursor.getString(cursor.getColumnIndex("created_at"));
            }
            // The cursor is closed whether or not a row was found, before the entity is returned.
            cursor.close();
        }
        return newFriendEntity;
    }

    /**
     * Passes the entity's values to updateRows, restricted to rows whose apply_uid equals the
     * entity's. A null entity throws NullPointerException while the argument array is built,
     * before any write.
     */
    public static void saveApply(NewFriendEntity newFriendEntity) {
        String str = "apply_uid=?";
        String[] strArr = {newFriendEntity.apply_uid};
        ContentValues contentValues = new ContentValues();
        try {
            contentValues = toContentValues(newFriendEntity);
        } catch (Exception e) {
        }
        // If toContentValues threw, the empty ContentValues made before the try is what gets
        // passed here.
        AppDatabase.INSTANCE.getHandle().updateRows("apply_tab", contentValues, str, strArr);
    }

    /**
     * Selects the branch in onSuccess; getInstance builds its instance with 0.
     */
    public final int type;

    public ImageEngineImpl(int type) {
        this.type = type;
    }

    @Override
    public void A(g0 config) {

    }

    @Override
    public ListenableFuture<Object> C(float value) {
        return DoneFuture.NULL_VALUE;
    }

    /**
     * Below API 31, both branches build the same synchronous adapter.
     */
    @Override
    public CodecAdapter createAdapter(CodecConfig mediaFormat) throws IOException {
        // Example: with sdkInt 30, the outer check passes and the inner one fails, so the inner
        // SyncCodecFactory return runs. With 22, the outer return runs instead.
        int i = MathUtils.sdkInt;
        // The asynchronous adapter is only used from API 31 on.
        if (i >= 23) {
            if (i >= 31) {
                // The sample MIME type is mapped to a track type, which labels the log line and is
                // given to both thread suppliers.
                int trackType = MimeTypeResolver.trackTypeOf(mediaFormat.format.sampleMimeType);
                MediaLog.info("DMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type " + MathUtils.trackTypeName(trackType));
                // The two suppliers share the track type and differ only in the second argument, 0
                // or 1. They are assigned to SharedDelegate's fields before its createAdapter
                // call, which reads them.
                CodecThreadSupplier primary = new CodecThreadSupplier(trackType, 0);
                CodecThreadSupplier secondary = new CodecThreadSupplier(trackType, 1);
                SharedDelegate factory = new SharedDelegate();
                factory.primarySupplier = primary;
                factory.secondarySupplier = secondary;
                return factory.createAdapter(mediaFormat);
            }
            return new SyncCodecFactory().createAdapter(mediaFormat);
        }
        return new SyncCodecFactory().createAdapter(mediaFormat);
    }

    @Override
    public ListenableFuture<Object> E0(z_2 action) {
        // Returns an already completed future holding an empty FocusMeteringResult, so a caller
        // waiting on it resumes at once.
        return FutureFactory.immediate(androidx.camera.core.FocusMeteringResult.emptyInstance());
    }

    @Override
    public Rect H() {
        return new Rect();
    }

    @Override
    public void K(int mode) {

    }

    @Override
    public void finishTracks() {
        // A caller that uses this object as an OutputSink gets UnsupportedOperationException from
        // finishTracks, openTrack and setSeekPoints.
        throw new UnsupportedOperationException();
    }

    @Override
    public void onError(int code, String message) {

    }

    @Override
    public TrackSink openTrack(int id, int type) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ListenableFuture<Object> Y(boolean enabled) {
        return DoneFuture.NULL_VALUE;
    }

    @Override
    public void a() {

    }

    @Override
    public void d(MediaExtractor mediaExtractor, Object obj) throws IOException {
        // obj must be a ByteBuffer, or the cast throws ClassCastException. It is wrapped in e0_2
        // and set as the extractor's data source, and an IOException from setDataSource
        // propagates.
        mediaExtractor.setDataSource(new e0_2((ByteBuffer) obj));
    }

    @Override
    public g0 d0() {
        return null;
    }

    @Override
    public Internal.EnumLite findValueByNumber(int i) {
        return ProtoBuf.Visibility.valueOf(i);
    }

    @Override
    public void i(SessionConfig.Builder builder) {

    }

    @Override
    public void j0() {

    }

    @Override
    public void l(MediaMetadataRetriever mediaMetadataRetriever, Object obj) {
        // Applies the same ByteBuffer wrapping as d to a metadata retriever.
        mediaMetadataRetriever.setDataSource(new e0_2((ByteBuffer) obj));
    }

    @Override
    public void l0(q0_2 value) {

    }

    @Override
    public void loadAlbumCover(Context context, String str, ImageView imageView) {
        // When the context check fails, the request is dropped and imageView is left unchanged.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Decodes a bitmap at a 180 by 180 target size and rounds the corners with an 8 pixel
        // radius after center cropping. The placeholder shows until the bitmap loads.
        Glide.with(context).asBitmap().load(str).override(180, 180)
                .centerCrop().transform(new CenterCrop(), new RoundedCorners(8)).placeholder(R.drawable.ps_image_placeholder).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String str, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // Grid cells request a 200 by 200 center-cropped image with the same placeholder.
        Glide.with(context).load(str).override(200, 200)
                .centerCrop().placeholder(R.drawable.ps_image_placeholder).into(imageView);
    }

    @Override
    public void loadImage(Context context, String str, ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // No size override, placeholder or transformation, so Glide sizes the image from the view.
        Glide.with(context).load(str).into(imageView);
    }

    @Override
    public void onResult(boolean result) {

    }

    @Override
    public void onSuccess(Object object) {
        // The response is accepted without further handling.
        switch (type) {
            case 13: {
                // Both branches cast the argument to CommonResponse, so any other type throws
                // ClassCastException whatever the value of type.
                CommonResponse response = (CommonResponse) object;
                return;
            }
            default: {
                CommonResponse response = (CommonResponse) object;
                return;
            }
        }
    }

    @Override
    public void pauseRequests(Context context) {
        // Pauses the requests of the Glide request manager for this context; resumeRequests below
        // restarts them.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }

    @Override
    public void w0() {

    }

    @Override
    public void setSeekPoints(SeekPoints seekPoints) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String str, int width, int height) {
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return;
        }
        // The caller's width and height set the decode size, and the result goes to an
        // ImageLoadTarget wrapping imageView rather than to the view itself.
        Glide.with(context).load(str).apply(new RequestOptions().override(width, height))
                .into(new ImageLoadTarget(imageView, 2));
    }


}

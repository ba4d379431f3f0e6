/*
 * Retrofit endpoints for two GET lookups: where to upload a file, and the sensitive-word updates
 * newer than a given version. Each returns an Observable that the caller subscribes to.
 */
package sticker;

import com.chat.base.net.entity.UploadUrlEntity;
import com.chat.uikit.enity.SensitiveWords;

import io.reactivex.rxjava3.core.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface StickerService {
    // 获取文件上传地址（path 为文件在服务器上的路径，type 为用途，如 chat、sticker）
    @GET("file/upload")
    Observable<UploadUrlEntity> getUploadUrl(@Query("path") String path, @Query("type") String type, @Query("name") String name);

    // 敏感词（version 之后的更新）
    @GET("common/sensitive_words")
    Observable<SensitiveWords> syncSensitiveWords(@Query("version") long version);
}

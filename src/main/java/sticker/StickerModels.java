/*
 * Singleton model that runs two independent requests in sync. The first asks for favourite
 * stickers newer than the saved version and saves the returned list into a StickerStore of type 0.
 * The second asks for sensitive words newer than the saved preference version and passes the
 * result to a StickerStore of type 13. The second request does not wait for the first.
 */
package sticker;

import com.chat.base.base.WKBaseModel;
import com.chat.base.config.PreferencesHelper;

import java.util.List;

import app.user.UserApi;
import callback.SyncCallback;

/**
 * Runs the sticker API requests.
 */
public final class StickerModels extends WKBaseModel {
    public static final StickerModels model = new StickerModels();

    /**
     * Fetches the favourite stickers newer than the saved list version into the sticker table, and
     * the sensitive words newer than their saved version.
     */
    public void sync() {
        request(createService(UserApi.class).syncFavoriteStickers(StickerStore.getVersionPlatform0()), new SyncCallback() {
            @Override
            public void onSuccess(Object list) {
                // saveAll gets the whole returned list with false as its flag.
                new StickerStore(0).saveAll((List<?>) list, false);
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
        // When no version has been saved yet the default is 0, which asks for the sensitive words
        // from the start.
        long version = PreferencesHelper.getInstance().getPreferences().getLong("wk_sensitive_words_version", 0);
        request(createService(StickerService.class).syncSensitiveWords(version), new StickerStore(13));
    }
}

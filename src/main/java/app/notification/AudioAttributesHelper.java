/*
 * Wraps AudioAttributes.Builder in static calls for building a notification's sound attributes. A
 * caller makes a builder with createBuilder, sets the content type and usage on it with the two
 * with methods, and then calls build. Each with method returns the same builder it was given, so
 * the calls can be chained.
 */
package app.notification;

import android.media.AudioAttributes;

/**
 * Builds the audio attributes a notification plays its sound with.
 */
public final class AudioAttributesHelper {
    private AudioAttributesHelper() {
    }

    public static AudioAttributes.Builder createBuilder() {
        return new AudioAttributes.Builder();
    }

    public static AudioAttributes.Builder withContentType(AudioAttributes.Builder builder, int contentType) {
        return builder.setContentType(contentType);
    }

    public static AudioAttributes.Builder withUsage(AudioAttributes.Builder builder, int usage) {
        return builder.setUsage(usage);
    }

    public static AudioAttributes build(AudioAttributes.Builder builder) {
        return builder.build();
    }
}

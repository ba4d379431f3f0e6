/*
 * Interface for camcorder profile lookups by camera id and quality; an implementation answers both
 * hasProfile and get.
 */
package camera;

import android.media.CamcorderProfile;

/**
 * Looks up the camcorder profiles a camera supports, so callers can be given other answers in
 * place of the platform's.
 */
public interface CamcorderProfileHelper {
    boolean hasProfile(int cameraId, int quality);

    CamcorderProfile get(int cameraId, int quality);
}

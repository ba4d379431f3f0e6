/*
 * Builds a mutable set of camera options from an existing config and exposes it read-only. create
 * passes the new holder and the source config to a RaceCallback handed to the config's L method,
 * and toReadOnly wraps the options, through d1_2.b, in a ForwardingCameraConfig.
 */
package app.camera2;

import androidx.camera.core.impl.d1_2;
import androidx.camera.core.impl.g0;
import androidx.camera.core.impl.x0;
import androidx.camera.core.impl.y0_2;
import androidx.camera.core.x_2;

import app.media.RaceCallback;

public final class CameraConfigHolder implements x_2 {

    public final y0_2 options;

    public static CameraConfigHolder create(g0 config) {
        final CameraConfigHolder holder=new CameraConfigHolder(
               );
        config.L(new RaceCallback(5,holder,config));
        return holder;
    }

    public final ForwardingCameraConfig toReadOnly() {
        return new ForwardingCameraConfig(d1_2.b(options));
    }

    public CameraConfigHolder(){
        // Starts from an empty-or-default option set made by y0_2.c().
        this.options=y0_2.c();
    }

    @Override
    public final x0 f(){
        throw null;
    }

}

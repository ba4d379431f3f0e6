/*
 * Read-only config view that forwards to a wrapped g0 config. L passes the visitor straight to the
 * wrapped config. Every other query goes to a static helper in f_2 together with this wrapper, and
 * getConfig exposes the wrapped config.
 */
package app.camera2;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.g0;
import androidx.camera.core.impl.j1_2;

import java.util.Set;

import visitors.OptionVisitor;

public class ForwardingCameraConfig implements j1_2 {

    public ForwardingCameraConfig(g0 config) {
        this.config = config;
    }

    /**
     * Set once in the constructor; getConfig returns it unchanged.
     */
    public final g0 config;

    @Override
    public final void L(OptionVisitor callback) {
        this.getConfig().L(callback);
    }

    @Override
    public final Config.OptionPriority R(androidx.camera.core.impl.c_2 id) {
        return android.support.v4.media.session.f_2.e(this,id);
    }

    @Override
    public final Object S(androidx.camera.core.impl.c_2 id, Object value) {
        return android.support.v4.media.session.f_2.n(this,id,value);
    }

    @Override
    public final boolean a(androidx.camera.core.impl.c_2 id) {
        return android.support.v4.media.session.f_2.a(this,id);
    }

    @Override
    public final g0 getConfig() {
        return config;
    }

    @Override
    public final Object h(androidx.camera.core.impl.c_2 id, Config.OptionPriority priority) {
        return android.support.v4.media.session.f_2.o(this,id,priority);
    }

    @Override
    public final Object p(androidx.camera.core.impl.c_2 id) {
        return android.support.v4.media.session.f_2.m(this,id);
    }

    @Override
    public final Set q() {
        return android.support.v4.media.session.f_2.l(this);
    }

    @Override
    public final Set z(androidx.camera.core.impl.c_2 id) {
        return android.support.v4.media.session.f_2.g(this,id);
    }
}

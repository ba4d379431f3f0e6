/*
 * Holds a use-case configuration whose capture type is METERING_REPEATING. The constructor fills
 * one option store with a session option, an integer option set to 34, a target class and a target
 * name unique to the instance, and every getter reads back from that store. Some getters call the
 * store directly, some go through the shared f_2 helpers with this as the configuration, and some
 * use S with a null default.
 */
package androidx.camera.camera2.internal;

import android.util.Range;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.UseCaseConfigFactory;

import java.util.Set;
import java.util.UUID;

import common.TargetOptions;
import naming.TargetNames;
import visitors.OptionVisitor;

public final class m1_2
        implements androidx.camera.core.impl.a2_2
{
    /**
     * The only state: the constructor fills it, and every getter reads from it, either directly or
     * through helpers that receive this.
     */
    public final androidx.camera.core.impl.y0_2 config;

    public m1_2()
    {
        androidx.camera.core.impl.y0_2 mutableConfig = androidx.camera.core.impl.y0_2.c();
        n0_2 sessionConfig = new n0_2();
        // The session option v0 gets a new n0_2, which t() later returns.
        mutableConfig.f(androidx.camera.core.impl.a2_2.v0, sessionConfig);
        mutableConfig.f(androidx.camera.core.impl.p0_2.g0, 34);
        mutableConfig.f(TargetOptions.targetClassOption, n1_2.class);
        // A random UUID suffix makes the target name differ for each instance, while the target
        // class stays n1_2.
        mutableConfig.f(TargetOptions.targetNameOption, n1_2.class.getCanonicalName() + "-" + UUID.randomUUID());
        this.config = mutableConfig;
    }

    @Override
    public final String A(String defaultName)
    {
        return TargetNames.targetNameOrDefault(this, defaultName);
    }

    @Override
    public final UseCaseConfigFactory.CaptureType F()
    {
        return UseCaseConfigFactory.CaptureType.METERING_REPEATING;
    }

    @Override
    public final int G()
    {
        return android.support.v4.media.session.f_2.i(this);
    }

    @Override
    public final String H()
    {
        return TargetNames.targetName(this);
    }

    @Override
    public final int K()
    {
        return android.support.v4.media.session.f_2.f(this);
    }

    @Override
    public final void L(OptionVisitor visitor)
    {
        this.config.L(visitor);
    }

    @Override
    public final boolean P()
    {
        return android.support.v4.media.session.f_2.k(this);
    }

    @Override
    public final Config.OptionPriority R(androidx.camera.core.impl.c_2 option)
    {
        return this.config.R(option);
    }

    @Override
    public final Object S(androidx.camera.core.impl.c_2 option, Object defaultValue)
    {
        return android.support.v4.media.session.f_2.n(this, option, defaultValue);
    }

    @Override
    public final boolean a(androidx.camera.core.impl.c_2 option)
    {
        return android.support.v4.media.session.f_2.a(this, option);
    }

    @Override
    public final androidx.camera.core.DynamicRange g()
    {
        return android.support.v4.media.session.f_2.d(this);
    }

    @Override
    public final androidx.camera.core.impl.g0 getConfig()
    {
        return this.config;
    }

    @Override
    public final Object h(androidx.camera.core.impl.c_2 option, Config.OptionPriority priority)
    {
        return this.config.h(option, priority);
    }

    @Override
    public final Range l()
    {
        // Passes null as the default for y0 instead of requiring the range to be set.
        return (Range)this.S(androidx.camera.core.impl.a2_2.y0, null);
    }

    @Override
    public final int n()
    {
        // Unboxes g0 without a default; the constructor sets it to 34.
        return (int)(((Integer)this.p(androidx.camera.core.impl.p0_2.g0)));
    }

    @Override
    public final Object p(androidx.camera.core.impl.c_2 option)
    {
        return this.config.p(option);
    }

    @Override
    public final Set q()
    {
        return this.config.q();
    }

    @Override
    public final androidx.camera.core.impl.SessionConfig r()
    {
        // Reads the same option t0 as y(), but through p with no fallback, whereas y() passes a
        // null default through S.
        return (androidx.camera.core.impl.SessionConfig)this.p(androidx.camera.core.impl.a2_2.t0);
    }

    @Override
    public final int s()
    {
        return android.support.v4.media.session.f_2.h(this);
    }

    @Override
    public final n0_2 t()
    {
        return (n0_2)this.S(androidx.camera.core.impl.a2_2.v0, null);
    }

    @Override
    public final boolean v()
    {
        return android.support.v4.media.session.f_2.j(this);
    }

    @Override
    public final androidx.camera.core.impl.SessionConfig y()
    {
        return (androidx.camera.core.impl.SessionConfig)this.S(androidx.camera.core.impl.a2_2.t0, null);
    }

    @Override
    public final Set z(androidx.camera.core.impl.c_2 option)
    {
        return this.config.z(option);
    }
}

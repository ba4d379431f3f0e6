// Stand-in for a shrinker-renamed CameraX class: Config.Option, extending the served one.
package androidx.camera.core.impl;

/** A config option: a is its id, b its value class, c an optional token. */
public final class c_2<T> extends Config.Option<T> {
    public final String a;
    public final Class b;
    public final Object c;

    public c_2(String id, Class valueClass) {
        this(id, valueClass, null);
    }

    public c_2(String id, Class valueClass, Object token) {
        this.a = id;
        this.b = valueClass;
        this.c = token;
    }

    @Override
    public String getId() {
        return a;
    }

    @Override
    public Class<T> getValueClass() {
        return b;
    }

    @Override
    public Object getToken() {
        return c;
    }
}

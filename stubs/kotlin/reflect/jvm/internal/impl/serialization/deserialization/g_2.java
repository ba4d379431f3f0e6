// Stand-in for a shrinker-renamed kotlin-reflect class: ClassData, the serialized form of a class
// (name resolver, class proto, metadata version, source element).
package kotlin.reflect.jvm.internal.impl.serialization.deserialization;

public final class g_2 {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;

    public g_2(Object nameResolver, Object classProto, Object metadataVersion, Object sourceElement) {
        a = nameResolver;
        b = classProto;
        c = metadataVersion;
        d = sourceElement;
    }
}

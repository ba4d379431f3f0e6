// Stand-in for a shrinker-renamed kotlin-reflect protobuf interface: Internal.EnumLiteMap, extending the served one.
package kotlin.reflect.jvm.internal.impl.protobuf;

/** Finds an enum constant by its number; e is the short form of findValueByNumber. */
public interface r extends Internal.EnumLiteMap<Internal.EnumLite> {
    Internal.EnumLite e(int number);

    @Override
    default Internal.EnumLite findValueByNumber(int number) {
        return e(number);
    }
}

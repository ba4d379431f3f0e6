// Stand-in for a shrinker-renamed kotlin-reflect class: SimpleType, as a named type with nullability and attributes.
package kotlin.reflect.jvm.internal.impl.types;

import java.util.Collections;
import java.util.List;

/** A named type such as String or T?, with nullability and attributes. */
public class a0_2 extends x0 {
    public final String name;
    public final boolean nullable;
    public final boolean typeParameter;
    public final h0_2 attributes;
    public final Constructor constructor;
    public final List<Object> arguments;

    public a0_2(String name, boolean nullable, boolean typeParameter, h0_2 attributes) {
        this(name, nullable, typeParameter, attributes, new Constructor(null, Collections.emptyList()), Collections.emptyList());
    }

    public a0_2(String name, boolean nullable, boolean typeParameter, h0_2 attributes, Constructor constructor,
            List<Object> arguments) {
        this.name = name;
        this.nullable = nullable;
        this.typeParameter = typeParameter;
        this.attributes = attributes;
        this.constructor = constructor;
        this.arguments = arguments;
    }

    @Override
    public Constructor H() {
        return constructor;
    }

    @Override
    public List<Object> C() {
        return arguments;
    }

    /** The same type, nullable or not as asked. */
    public a0_2 Z_2(boolean nullable) {
        return nullable == this.nullable ? this : new a0_2(name, nullable, typeParameter, attributes, constructor, arguments);
    }

    /** The same type with other attributes. */
    public a0_2 a0_3(h0_2 newAttributes) {
        return new a0_2(name, nullable, typeParameter, newAttributes, constructor, arguments);
    }

    @Override
    public x0 Y(h0_2 newAttributes) {
        return a0_3(newAttributes);
    }

    @Override
    public boolean K() {
        return nullable;
    }

    @Override
    public boolean isTypeParameter() {
        return typeParameter;
    }

    @Override
    public String toString() {
        return name + (nullable ? "?" : "");
    }
}

// Stand-in for a shrinker-renamed kotlin-reflect class: an annotation used as an argument value.
package kotlin.reflect.jvm.internal.impl.resolve.constants;

import descriptor.AnnotationDescriptor;

/**
 * An argument value that is itself an annotation.
 */
public final class a_2 {
    public final AnnotationDescriptor value;

    public a_2(AnnotationDescriptor value) {
        this.value = value;
    }
}

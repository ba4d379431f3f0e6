/*
 * Pairs a target object and a FloatPropertyCompat with a SpringForce. Each value the animation
 * produces reaches the target through applyValue, which calls the property's setValue.
 */
package animation;

import androidx.dynamicanimation.animation.FloatPropertyCompat;

/**
 * A value animation driven by a spring that sets a property of its target; pendingTarget is
 * Float.MAX_VALUE when no new final position waits, and firstFrame makes the next frame jump to
 * the final position.
 */
public final class SpringAnimation extends ValueAnimation {
    public final Object target;
    public final FloatPropertyCompat property;
    /**
     * The spring is not final and may be replaced. velocity starts at zero.
     */
    public SpringForce spring;
    public float velocity;
    public float pendingTarget = Float.MAX_VALUE;
    public boolean firstFrame;

    public SpringAnimation(Object target, FloatPropertyCompat property, SpringForce spring) {
        this.target = target;
        this.property = property;
        this.spring = spring;
    }

    @Override
    public void applyValue(float value) {
        property.setValue(target, value);
    }
}

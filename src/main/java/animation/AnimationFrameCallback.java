package animation;

import android.os.SystemClock;
import android.view.Choreographer;

import androidx.collection.SimpleArrayMap;

import app.group.JobIdAllocator;

import java.util.ArrayList;

/**
 * Runs one animation frame for the handler it is given, then posts itself again while any
 * callbacks remain.
 */
public final class AnimationFrameCallback implements Choreographer.FrameCallback {

    public final top.zibin.luban.io.a_2 choreographer;

    public AnimationFrameCallback(top.zibin.luban.io.a_2 choreographer) {
        this.choreographer = choreographer;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        JobIdAllocator owner = (JobIdAllocator) choreographer.a;
        // Two clock reads: time drives the spring step and lastUpdateTime, while currentTime is
        // only compared against delayed start times.
        long time = SystemClock.uptimeMillis();
        AnimationHandler handler = (AnimationHandler) owner.value;
        long currentTime = SystemClock.uptimeMillis();
        ArrayList callbacks = handler.callbacks;
        for (int i = 0; i < callbacks.size(); i++) {
            AnimationTarget target = (AnimationTarget) callbacks.get(i);
            if (target == null) {
                continue;
            }
            // A delayed callback only runs once its start time has passed.
            SimpleArrayMap startTimes = handler.startTimes;
            Long startTime = (Long) startTimes.get(target);
            if (startTime != null) {
                if (startTime >= currentTime) {
                    continue;
                }
                startTimes.remove(target);
            }
            ValueAnimation valueAnim = (ValueAnimation) target;
            long lastUpdateTime = valueAnim.lastUpdateTime;
            // A zero lastUpdateTime means the animation has not stepped since it started, so there
            // is no delta yet; it only records the time and applies its current value.
            if (lastUpdateTime == 0L) {
                valueAnim.lastUpdateTime = time;
                valueAnim.applyValue(valueAnim.value);
                continue;
            }
            long timeDelta = time - lastUpdateTime;
            valueAnim.lastUpdateTime = time;
            SpringAnimation springAnim = (SpringAnimation) valueAnim;
            boolean finished;
            // When firstFrame is set, the spring jumps straight to its final position with zero
            // velocity and finishes in this same frame.
            if (springAnim.firstFrame) {
                float pendingTarget = springAnim.pendingTarget;
                // Float.MAX_VALUE marks "no pending target".
                if (pendingTarget != Float.MAX_VALUE) {
                    springAnim.spring.finalPosition = pendingTarget;
                    springAnim.pendingTarget = Float.MAX_VALUE;
                }
                springAnim.value = (float) springAnim.spring.finalPosition;
                springAnim.velocity = 0.0f;
                springAnim.firstFrame = false;
                finished = true;
            } else {
                if (springAnim.pendingTarget != Float.MAX_VALUE) {
                    // A pending target is applied midway through the frame: the first half-step
                    // runs toward the old final position, the second toward the new one. For
                    // example, a 16 ms delta becomes two 8 ms steps.
                    long j = timeDelta / 2L;
                    FloatPair updateValues = springAnim.spring.updateState(springAnim.value, springAnim.velocity, j);
                    springAnim.spring.finalPosition = springAnim.pendingTarget;
                    springAnim.pendingTarget = Float.MAX_VALUE;
                    FloatPair updateValues2 = springAnim.spring.updateState(updateValues.first, updateValues.second, j);
                    springAnim.value = updateValues2.first;
                    springAnim.velocity = updateValues2.second;
                } else {
                    FloatPair updateValues3 = springAnim.spring.updateState(springAnim.value, springAnim.velocity, timeDelta);
                    springAnim.value = updateValues3.first;
                    springAnim.velocity = updateValues3.second;
                }
                springAnim.value = Math.max(springAnim.value, springAnim.minValue);
                springAnim.value = Math.min(springAnim.value, Float.MAX_VALUE);
                float f = springAnim.value;
                float f2 = springAnim.velocity;
                SpringForce springForce = springAnim.spring;
                // The spring finishes only when both speed and distance to the final position are
                // under their thresholds. It then snaps exactly onto the final position.
                if (!(Math.abs(f2) < springForce.velocityThreshold) || !(Math.abs(f - (float) springForce.finalPosition) < springForce.valueThreshold)) {
                    finished = false;
                } else {
                    springAnim.value = (float) springAnim.spring.finalPosition;
                    springAnim.velocity = 0.0f;
                    finished = true;
                }
            }
            valueAnim.value = Math.min(valueAnim.value, Float.MAX_VALUE);
            valueAnim.value = Math.max(valueAnim.value, valueAnim.minValue);
            valueAnim.applyValue(valueAnim.value);
            // The finished entry is nulled rather than removed, so the index loop above does not
            // shift and skip the next callback. needsCleanup defers the removal until after the
            // loop.
            if (finished) {
                valueAnim.animating = false;
                ThreadLocal currentHandler = AnimationHandler.currentHandler;
                if (currentHandler.get() == null) {
                    currentHandler.set(new AnimationHandler());
                }
                AnimationHandler animationHandler = (AnimationHandler) currentHandler.get();
                animationHandler.startTimes.remove(valueAnim);
                ArrayList handlerCallbacks = animationHandler.callbacks;
                int indexOf = handlerCallbacks.indexOf(valueAnim);
                if (indexOf >= 0) {
                    handlerCallbacks.set(indexOf, null);
                    animationHandler.needsCleanup = true;
                }
                // Resetting to 0 makes the next start take the first-frame path above.
                valueAnim.lastUpdateTime = 0L;
                valueAnim.running = false;
                ArrayList listeners = valueAnim.listeners;
                for (int i3 = 0; i3 < listeners.size(); i3++) {
                    if (listeners.get(i3) != null) {
                        // A registered end listener cannot be cast to the listener type.
                        throw new ClassCastException();
                    }
                }
                // Walks backwards so that removals do not shift indices that have not been visited
                // yet.
                for (int i3 = listeners.size() - 1; i3 >= 0; i3--) {
                    if (listeners.get(i3) == null) {
                        listeners.remove(i3);
                    }
                }
            }
        }
        // Compacts the null slots left by finished animations, once per frame after iteration.
        if (handler.needsCleanup) {
            for (int i = callbacks.size() - 1; i >= 0; i--) {
                if (callbacks.get(i) == null) {
                    callbacks.remove(i);
                }
            }
            handler.needsCleanup = false;
        }
        // When no callbacks remain, nothing is posted and frames stop until something re-posts.
        if (callbacks.size() > 0) {
            // The scheduler is created lazily once and then reused.
            if (handler.frameScheduler == null) {
                handler.frameScheduler = new top.zibin.luban.io.a_2(handler.frameCallback);
            }
            top.zibin.luban.io.a_2 frameScheduler = handler.frameScheduler;
            AnimationFrameCallback frameCallback = (AnimationFrameCallback) frameScheduler.c;
            ((Choreographer) frameScheduler.b).postFrameCallback(frameCallback);
        }
    }
}

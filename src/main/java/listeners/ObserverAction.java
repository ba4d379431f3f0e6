package listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Run with an observer's value after the observer was told an event.
 */
public interface ObserverAction extends Function1<Object, Unit> {
}

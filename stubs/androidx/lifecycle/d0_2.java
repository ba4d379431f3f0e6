// Stand-in for a shrinker-renamed androidx.lifecycle class: LiveData, extending the served MutableLiveData.
package androidx.lifecycle;

/** Observable data; f is the value waiting to be posted (k when none), guarded by a. */
public class d0_2 extends MutableLiveData<Object> {
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;

    /** Sets the value and tells the observers. */
    public void j(Object value) {
        setValue(value);
    }

    /** Adds an observer that stays until removed. */
    public void f(Object observer) {
        observeForever((Observer<Object>) observer);
    }

    public void i(Object observer) {
        removeObserver((Observer<Object>) observer);
    }
}

package androidx.databinding;

/**
 * The app's binding component (what data binding generates for an app without binding
 * adapters): an empty type passed through to the bindings.
 */
public interface DataBindingComponent {
}

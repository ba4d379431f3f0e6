/*
 * Holds the Application passed at construction in a final field.
 */
package q9;

import android.app.Application;

/**
 * What a float icon window works for: the application it opens pages in.
 */
public class FloatHost {
    public final Application application;

    public FloatHost(Application application) {
        this.application = application;
    }
}

/*
 * Holds one constant tag; the private constructor stops instantiation.
 */
package workers;

/**
 * Log tags of the workers.
 */
public final class WorkerTags {
    public static final String TAG = "WM-ConstraintTrkngWrkr";

    private WorkerTags() {
    }
}

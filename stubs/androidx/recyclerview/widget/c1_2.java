// Stand-in for a shrinker-renamed RecyclerView class: RecyclerView.Adapter, extending the served one.
package androidx.recyclerview.widget;

/** A list adapter. */
public abstract class c1_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}

// Stand-in for a RecyclerView class renamed by the shrinker: a scroll listener of the chat screen
// that keeps its screen (b).
package androidx.recyclerview.widget;

public class p_2 {
    public Object b;
}

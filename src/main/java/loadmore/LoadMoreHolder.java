/*
 * State of a list's load-more footer: its status, the adapter it ends, and the listener that loads
 * the next page.
 */
package loadmore;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;

/**
 * The load-more footer of a list: its state, the list it ends, and who loads the next page.
 */
public class LoadMoreHolder {
    /**
     * Starts as Complete, so no load runs until the status changes.
     */
    public LoadMoreStatus loadMoreStatus = LoadMoreStatus.Complete;
    public final BaseQuickAdapter<?, ?> adapter;
    public OnLoadMoreListener listener;

    public LoadMoreHolder(BaseQuickAdapter<?, ?> adapter) {
        this.adapter = adapter;
    }

    /** The footer is the list's last row. */
    public int getLoadMoreViewPosition() {
        // With 5 rows the footer is at 4; an empty adapter gives -1, which is no valid position.
        return adapter.getItemCount() - 1;
    }
}

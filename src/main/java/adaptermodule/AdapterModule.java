package adaptermodule;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;

/**
 * The load-more part of a list adapter: pages in more rows when the list's end is reached.
 */
public class AdapterModule extends BaseLoadMoreModule {
    public AdapterModule(BaseQuickAdapter<?, ?> adapter) {
        super(adapter);
    }
}

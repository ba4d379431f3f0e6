package adaptermodule;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * A list adapter that pages: it builds its load-more part, which the adapter then uses.
 */
public interface AdapterModuleFactory extends LoadMoreModule {
    AdapterModule createAdapterModule(BaseQuickAdapter<?, ?> baseQuickAdapter);

    @Override
    default BaseLoadMoreModule addLoadMoreModule(BaseQuickAdapter<?, ?> baseQuickAdapter) {
        return createAdapterModule(baseQuickAdapter);
    }
}

/*
 * Binds each PopupMenuItem's text into the name view of item_popup_menu_layout rows. The list
 * passed in is handed to the base class as its data.
 */
package menu;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.base.R;
import com.chat.base.entity.PopupMenuItem;
import java.util.List;

/**
 * Items of a popup menu: the text of each.
 */
public class PopupMenuAdapter extends com.chad.library.adapter.base.e {
    public PopupMenuAdapter(List<PopupMenuItem> items) {
        super(R.layout.item_popup_menu_layout, items);
    }

    @Override
    public void j(BaseViewHolder holder, Object item) {
        holder.setText(R.id.nameTv, ((PopupMenuItem) item).text);
    }
}

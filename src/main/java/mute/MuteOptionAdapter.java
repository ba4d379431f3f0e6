/*
 * Binds MuteOption labels into item_single_mute_layout rows and shows the check mark only on the
 * selected option.
 */
package mute;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.chat.uikit.R;
import java.util.List;

/**
 * Mute durations; the selected one is marked.
 */
public class MuteOptionAdapter extends com.chad.library.adapter.base.e {
    public Object selected;

    public MuteOptionAdapter(List<MuteOption> options) {
        super(R.layout.item_single_mute_layout, options);
    }

    @Override
    public void j(BaseViewHolder holder, Object item) {
        MuteOption option = (MuteOption) item;
        holder.setText(R.id.nameTv, option.text);
        // Compared by identity, so selected must be the very object held in the list; an equal
        // copy stays unchecked.
        holder.setGone(R.id.checkIv, item != selected);
    }
}

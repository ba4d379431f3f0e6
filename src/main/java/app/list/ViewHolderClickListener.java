package app.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One instance per view holder, forwarding clicks to the adapter's click handler.
 */
public final class ViewHolderClickListener implements View.OnClickListener
{

    /**
     * My parent.
     */
    public final ItemAdapter host;

    /**
     * My view holder.
     */
    public final RecyclerView.ViewHolder holder;

    /**
     * Creates a new instance of this class.
     *
     * @param parent The parent.
     * @param vh     The view holder.
     */
    public ViewHolderClickListener(final ItemAdapter parent, final RecyclerView.ViewHolder vh)
    {
        super();

        this.host = parent;
        this.holder = vh;
    }

    @Override
    public final void onClick(final View view)
    {
        // The position is read at click time rather than stored at bind time, so it follows later
        // moves and removals; it may be RecyclerView.NO_POSITION while a change is pending.
        this.host.clickHandler.onItemClick(view, this.holder.getAdapterPosition());
    }
}

/*
 * Builds a platform popup menu from a list of items and runs the tapped item's click action.
 */
package app.captcha;

import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;

import com.chat.base.entity.PopupMenuItem;

import java.util.List;

/**
 * Holds the shared dialog helper and shows long-press popup menus: one row per item, a tap runs
 * the item's action.
 */
public final class PopupMenuHelper {
    public static final ContactSelectItem instance = new ContactSelectItem();

    private PopupMenuHelper() {
    }

    public static void show(View anchor, List<PopupMenuItem> items) {
        PopupMenu popupMenu = new PopupMenu(anchor.getContext(), anchor);
        for (int i = 0; i < items.size(); i++) {
            // Each row's id and order are its list index, so the click maps straight back to its
            // item; the list must not change while the menu is open.
            popupMenu.getMenu().add(Menu.NONE, i, i, items.get(i).text);
        }
        popupMenu.setOnMenuItemClickListener(menuItem -> {
            items.get(menuItem.getItemId()).getIClick().onClick();
            return true;
        });
        popupMenu.show();
    }
}

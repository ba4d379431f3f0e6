package app.contacts.ui;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.chat.uikit.contacts.FriendUIEntity;

public final class BackspaceKeyListener implements View.OnKeyListener {
    public final ProxyDecoder adapter;
    public final EditText searchInput;

    public BackspaceKeyListener(ProxyDecoder adapter, EditText searchInput) {
        this.adapter = adapter;
        this.searchInput = searchInput;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        ProxyDecoder adapter = this.adapter;
        // Key events arriving within 300 ms of the previous one are ignored
        if (System.currentTimeMillis() - adapter.lastKeyTime < 300L) {
            return false;
        }
        // The timestamp moves on for every event that passes, including other keys, so any key
        // restarts the 300 ms window.
        adapter.lastKeyTime = System.currentTimeMillis();
        // Backspace in an empty search box acts on index size - 2. Needs more than one entry so
        // that index is valid; with 3 entries, index 1 goes to onRemove and then to removeAt.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN && TextUtils.isEmpty(searchInput.getText().toString()) && adapter.getData().size() > 1) {
            adapter.removeListener.onRemove(((FriendUIEntity) androidx.viewpager.widget.e.h(2, adapter.getData())).channel.channelID);
            adapter.removeAt(adapter.getData().size() - 2);
            return true;
        }
        return false;
    }
}

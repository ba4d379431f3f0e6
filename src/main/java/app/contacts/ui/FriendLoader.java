/*
 * Builds the contacts list from the IM channel store. Each friend channel becomes a FriendUIEntity
 * whose pying key comes from its remark, or from its name when the remark is empty, and "#" for
 * empty or digit-first names. The whole list is sorted once by ListSorter, then split by the key's
 * first character into letter, digit and other buckets, which are joined in that order.
 */
package app.contacts.ui;

import android.text.TextUtils;

import com.chat.uikit.contacts.FriendUIEntity;
import com.lorvevan.wukongim.WKIM;
import com.lorvevan.wukongim.entity.WKChannel;

import java.util.ArrayList;
import java.util.List;

import sorting.ListSorter;
import utils.PinyinUtil;

/**
 * Reads the friends stored in the IM database as contacts rows, sorted by pinyin, names that start
 * with a letter first, then those with a digit, then the others.
 */
public final class FriendLoader {
    private FriendLoader() {
    }

    public static ArrayList<FriendUIEntity> load() {
        List<WKChannel> channels = WKIM.getInstance().getChannelManager().getWithFollowAndStatus((byte) 1, 1, 1);
        ArrayList<FriendUIEntity> letters = new ArrayList<>();
        ArrayList<FriendUIEntity> others = new ArrayList<>();
        ArrayList<FriendUIEntity> all = new ArrayList<>();
        for (WKChannel channel : channels) {
            FriendUIEntity entity = new FriendUIEntity(channel);
            // The remark wins over the channel name, so the key follows what the user chose, e.g.
            // remark "Bob" on channel "Robert" gives a key from "Bob".
            String name = TextUtils.isEmpty(channel.channelRemark) ? channel.channelName : channel.channelRemark;
            // An empty name or one starting with a digit gets "#" instead of pinyin, e.g. "9lives"
            // becomes "#", which sends it to the others bucket below.
            entity.pying = TextUtils.isEmpty(name) || Character.isDigit(name.charAt(0)) ? "#" : PinyinUtil.toPinyin(name);
            all.add(entity);
        }
        ListSorter.sort(all);
        ArrayList<FriendUIEntity> digits = new ArrayList<>();
        // Walking the already sorted list keeps the sorted order inside each bucket; only whole
        // buckets are reordered.
        for (FriendUIEntity entity : all) {
            char first = entity.pying.charAt(0);
            (Character.isLetter(first) ? letters : Character.isDigit(first) ? digits : others).add(entity);
        }
        // letters is reused as the result, so it ends up holding letters, then digits, then
        // others.
        letters.addAll(digits);
        letters.addAll(others);
        return letters;
    }
}

/*
 * Sorts a list of FriendUIEntity rows in place by their pying string, ignoring letter case.
 */
package sorting;

import com.chat.uikit.contacts.FriendUIEntity;

import java.util.Collections;
import java.util.List;

/**
 * Sorts contact rows by their pinyin key, ignoring case.
 */
public final class ListSorter {
    private ListSorter() {
    }

    public static void sort(List list) {
        List<FriendUIEntity> friends = list;
        // The sort is stable, so rows with equal keys keep their order: "b", "A" and "a" sort to
        // "A", "a", "b"; a null pying throws.
        Collections.sort(friends, (a, b) -> a.pying.compareToIgnoreCase(b.pying));
    }
}

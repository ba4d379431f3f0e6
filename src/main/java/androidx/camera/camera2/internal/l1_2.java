/*
 * One Comparator sorts many unrelated kinds of values. The kind fixed in the constructor picks a
 * branch of compare, and that branch casts both arguments to the type it expects, so a comparator
 * must only be given matching values or the cast throws ClassCastException. Kinds 0 to 24 each
 * have their own branch, and any other kind falls to the byte-array ordering. Kind 12 builds new
 * instances of kinds 15 and 16 to pick each list's best Candidate and compare the two.
 */
package androidx.camera.camera2.internal;

import android.util.Size;

import com.chat.uikit.enity.ChatConversationMsg;
import com.google.common.collect.Ordering;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;
import com.lorvevan.wukongim.db.MsgDbManager;
import com.lorvevan.wukongim.entity.WKMsg;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import common.Comparisons;
import entries.TimedEntry;
import entries.WrappedEntry;
import holders.Holder;
import kotlin.uuid.Uuid;
import records.RecordTable;
import samples.Sample;
import scoring.ScoredEntry;
import selection.Candidate;
import selection.Orderings;
import selection.PrioritizedOption;
import selection.ScoredOption;
import streaming.BaseUrl;
import tally.TallyEntry;

public final class l1_2
        implements Comparator
{
    /**
     * Selects the branch of compare; it is read on every call and never changes after
     * construction.
     */
    public final int kind;

    public l1_2(int kind)
    {
        this.kind = kind;
    }

    @Override
    public final int compare(Object left, Object right)
    {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                // Smaller area first.
                Size leftSize = (Size) left;
                Size rightSize = (Size) right;
                // Widens to long before multiplying so large areas cannot wrap, and signum turns
                // the difference into -1, 0 or 1; 1920x1080 (2073600) against 1280x720 (921600)
                // gives 1.
                return Long.signum((long) leftSize.getWidth() * leftSize.getHeight()
                        - (long) rightSize.getWidth() * rightSize.getHeight());
            }
            case 1: {
                androidx.camera.core.impl.c_2 leftOption = (androidx.camera.core.impl.c_2) left;
                androidx.camera.core.impl.c_2 rightOption = (androidx.camera.core.impl.c_2) right;
                // Orders by field a, using that field's own compareTo.
                return leftOption.a.compareTo(rightOption.a);
            }
            case 2: {
                ScoredEntry leftEntry = (ScoredEntry) left;
                ScoredEntry rightEntry = (ScoredEntry) right;
                // Taking right before left makes this descending: scores 9 and 5 put 9 first.
                return Integer.compare(rightEntry.score, leftEntry.score);
            }
            case 3: {
                ChatConversationMsg leftMsg = (ChatConversationMsg) left;
                ChatConversationMsg rightMsg = (ChatConversationMsg) right;
                // Descending by last message timestamp, so the newest conversation comes first.
                return (int) (rightMsg.uiConversationMsg.lastMsgTimestamp - leftMsg.uiConversationMsg.lastMsgTimestamp);
            }
            case 4: {
                LocalMedia leftMedia = (LocalMedia) left;
                LocalMedia rightMedia = (LocalMedia) right;
                // Newest added media first.
                return Long.compare(rightMedia.getDateAddedTime(), leftMedia.getDateAddedTime());
            }
            case 5: {
                LocalMediaFolder leftFolder = (LocalMediaFolder) left;
                LocalMediaFolder rightFolder = (LocalMediaFolder) right;
                // Folders holding more items come first.
                return Integer.compare(rightFolder.getFolderTotalNum(), leftFolder.getFolderTotalNum());
            }
            case 6: {
                WKMsg leftMsg = (WKMsg) left;
                WKMsg rightMsg = (WKMsg) right;
                return MsgDbManager.compareByOrder(leftMsg, rightMsg);
            }
            case 7: {
                WrappedEntry leftEntry = (WrappedEntry) left;
                WrappedEntry rightEntry = (WrappedEntry) right;
                // Ascending by the position of the wrapped entry.
                return Integer.compare(leftEntry.entry.position, rightEntry.entry.position);
            }
            case 8: {
                TimedEntry leftEntry = (TimedEntry) left;
                TimedEntry rightEntry = (TimedEntry) right;
                return Long.compare(leftEntry.time, rightEntry.time);
            }
            case 9: {
                com.google.android.exoplayer2.n0_2 leftItem = (com.google.android.exoplayer2.n0_2) left;
                com.google.android.exoplayer2.n0_2 rightItem = (com.google.android.exoplayer2.n0_2) right;
                // Descending by h.
                return rightItem.h - leftItem.h;
            }
            case 10: {
                // -1 sorts before every other value.
                int leftValue = (Integer) left;
                int rightValue = (Integer) right;
                // Any other pair is plain ascending: (-1, 3) gives -1, (3, -1) gives 1, (2, 5)
                // gives -3 and (-1, -1) gives 0.
                return (leftValue == -1) ? ((rightValue == -1) ? 0 : -1) : rightValue != -1 ? leftValue - rightValue : 1;
            }
            case 11: {
                Integer leftInteger = (Integer) left;
                Integer rightInteger = (Integer) right;
                Ordering order = Orderings.valueOrder;
                return 0;
            }
            case 12: {
                List leftList = (List) left;
                List rightList = (List) right;
                // Compares three keys in turn: compareBase of each list's maximum under kind 15,
                // then the two list sizes, then each list's maximum under kind 16 compared with
                // kind 16. Collections.max throws NoSuchElementException on an empty list, so both
                // lists need at least one Candidate.
                return com.google.common.collect.d1_2.h(Candidate.compareBase((Candidate) Collections.max(leftList, new l1_2(15)), (Candidate) Collections.max(rightList, new l1_2(15)))).a(leftList.size(), rightList.size()).d(new l1_2(16), (Candidate) Collections.max(leftList, new l1_2(16)), (Candidate) Collections.max(rightList, new l1_2(16))).g();
            }
            case 13: {
                List leftList = (List) left;
                List rightList = (List) right;
                // Takes each list's maximum by the elements' natural order and compares the two by
                // score; both lists must be non-empty.
                return ((ScoredOption) Collections.max(leftList)).compareScore(((ScoredOption) Collections.max(rightList)));
            }
            case 14: {
                List leftList = (List) left;
                List rightList = (List) right;
                // Only the first element of each list counts, and an empty list throws
                // IndexOutOfBoundsException.
                return ((PrioritizedOption) leftList.get(0)).comparePriority(((PrioritizedOption) rightList.get(0)));
            }
            case 15: {
                return Candidate.compareBase(((Candidate) left), (Candidate) right);
            }
            case 16: {
                Candidate leftCandidate = (Candidate) left;
                Candidate rightCandidate = (Candidate) right;
                // Both orders are chosen from the left candidate alone: when it is in range and
                // supported, the quality keys compare by valueOrder, otherwise by its reverse.
                Ordering qualityOrder = (leftCandidate.inRange && leftCandidate.supported) ? Orderings.valueOrder : Orderings.valueOrder.reverse();
                com.google.common.collect.d1_2 chain = com.google.common.collect.f1_2.a;
                // Keys in turn: primaryValue under reversed valueOrder when the left candidate's
                // settings prefer lowest, else under defaultOrder; then secondaryValue and
                // primaryValue again under the quality order.
                return chain.d((leftCandidate.settings.preferLowest ? Orderings.valueOrder.reverse() : Orderings.defaultOrder), Integer.valueOf(leftCandidate.primaryValue), Integer.valueOf(rightCandidate.primaryValue)).d(qualityOrder, Integer.valueOf(leftCandidate.secondaryValue), Integer.valueOf(rightCandidate.secondaryValue)).d(qualityOrder, Integer.valueOf(leftCandidate.primaryValue), Integer.valueOf(rightCandidate.primaryValue)).g();
            }
            case 17: {
                Uuid leftUuid = (Uuid) left;
                Uuid rightUuid = (Uuid) right;
                return leftUuid.compareTo(rightUuid);
            }
            case 18: {
                RecordTable.Row leftRow = (RecordTable.Row) left;
                RecordTable.Row rightRow = (RecordTable.Row) right;
                return RecordTable.Row.compareRows(leftRow, rightRow);
            }
            case 19: {
                TallyEntry leftEntry = (TallyEntry) left;
                TallyEntry rightEntry = (TallyEntry) right;
                // Descending by secondaryCount, then ascending by key and then subKey; counts 4
                // and 7 put the 7 first, and equal counts fall back to key order.
                int result = Integer.compare(rightEntry.secondaryCount, leftEntry.secondaryCount);
                if (result == 0) {
                    result = leftEntry.key.compareTo(rightEntry.key);
                    if (result == 0) {
                        result = leftEntry.subKey.compareTo(rightEntry.subKey);
                    }
                }
                return result;
            }
            case 20: {
                TallyEntry leftEntry = (TallyEntry) left;
                TallyEntry rightEntry = (TallyEntry) right;
                // Descending by primaryCount; unlike kind 19, the key and subKey tie-breaks here
                // are descending too.
                int result = Integer.compare(rightEntry.primaryCount, leftEntry.primaryCount);
                if (result == 0) {
                    result = rightEntry.key.compareTo(leftEntry.key);
                    if (result == 0) {
                        result = rightEntry.subKey.compareTo(leftEntry.subKey);
                    }
                }
                return result;
            }
            case 21: {
                Sample leftSample = (Sample) left;
                Sample rightSample = (Sample) right;
                // Ascending by order.
                return leftSample.order - rightSample.order;
            }
            case 22: {
                Sample leftSample = (Sample) left;
                Sample rightSample = (Sample) right;
                // Float.compare puts NaN after every other value and -0.0 before 0.0.
                return Float.compare(leftSample.value, rightSample.value);
            }
            case 23: {
                BaseUrl leftItem = (BaseUrl) left;
                BaseUrl rightItem = (BaseUrl) right;
                int result = Integer.compare(leftItem.priority, rightItem.priority);
                // Lower priority number first, with ties broken on serviceLocation.
                return (result != 0) ? result : leftItem.serviceLocation.compareTo(rightItem.serviceLocation);
            }
            case 24: {
                Holder leftHolder = (Holder) left;
                Holder rightHolder = (Holder) right;
                // Compares the sort keys of the held entries through the shared key comparison.
                return Comparisons.compareKeys(leftHolder.entry.sortKey, rightHolder.entry.sortKey);
            }
            default: {
                // Shorter arrays sort first; equal lengths compare byte by byte.
                byte[] leftBytes = (byte[]) left;
                byte[] rightBytes = (byte[]) right;
                if(leftBytes.length != rightBytes.length) {
                    // Length is checked before content, so [1, 2] sorts before [0, 0, 0].
                    return leftBytes.length - rightBytes.length;
                }
                for(int index = 0; index < leftBytes.length; ++index) {
                    byte leftByte = leftBytes[index];
                    byte rightByte = rightBytes[index];
                    if(leftByte != rightByte) {
                        // Bytes compare as signed values, so (byte) 0x80, which is -128, sorts
                        // before 0x01.
                        return leftByte - rightByte;
                    }
                }
                return 0;
            }
        }
    }
}

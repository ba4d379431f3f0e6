/*
 * Writes received content into a TextView's editable text. The first clip item that yields text
 * replaces the current selection, and each later item is appended after a newline at the cursor.
 * The view must be a TextView whose text is Editable, or the casts fail.
 */
package app.richinput;

import android.content.ClipData;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spanned;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.c0_2;

/**
 * 富内容接收器：把收到的 {@link androidx.core.view.i_2} 中的每一项内容按文本插入到 TextView 的当前选区位置。
 * 来源为 2 的内容不处理，原样返回。
 */
public final class RichContentReceiver implements c0_2 {

    @Override
    public androidx.core.view.i_2 a(View view, androidx.core.view.i_2 payload) {
        if (Log.isLoggable("ReceiveContent", Log.DEBUG)) {
            Log.d("ReceiveContent", "onReceive: " + payload);
        }
        // Content from this source is handed back unconsumed.
        if (payload.a.c() == 2) {
            return payload;
        } else {
            androidx.core.view.h_2 contentInfo = payload.a;
            ClipData clip = contentInfo.d();
            int flags = contentInfo.M();
            TextView textView = (TextView) view;
            Editable editable = (Editable) textView.getText();
            Context context = textView.getContext();
            boolean contentWasInserted = false;
            for (int i = 0; i < clip.getItemCount(); i++) {
                ClipData.Item item = clip.getItemAt(i);
                CharSequence text;
                // When flag bit 1 is set, each item is turned into plain text and any spans are
                // dropped through toString. Otherwise the styled text is kept.
                if ((flags & 1) != 0) {
                    text = item.coerceToText(context);
                    text = text instanceof Spanned ? text.toString() : text;
                } else {
                    text = item.coerceToStyledText(context);
                }
                // Items with no text are skipped, and they do not count as the first insertion.
                if (text == null) {
                    continue;
                }
                if (!contentWasInserted) {

                    // Start and end are ordered and clamped to 0, so a reversed selection from 5
                    // to 2 replaces the range 2 to 5, and a missing selection of -1 inserts at the
                    // start. The cursor is collapsed to the end before replacing, which leaves it
                    // after the new text.
                    int selectionStart = Math.max(0,
                            Math.min(Selection.getSelectionStart(editable), Selection.getSelectionEnd(editable)));
                    int selectionEnd = Math.max(0,
                            Math.max(Selection.getSelectionStart(editable), Selection.getSelectionEnd(editable)));
                    Selection.setSelection(editable, selectionEnd);
                    editable.replace(selectionStart, selectionEnd, text);
                    contentWasInserted = true;
                } else {

                    // Later items go in at the cursor that the earlier insertions left, each after
                    // its own newline.
                    editable.insert(Selection.getSelectionEnd(editable), "\n");
                    editable.insert(Selection.getSelectionEnd(editable), text);
                }
            }
            // Null means nothing is left to pass on. This holds even when no item produced text.
            return null;
        }
    }
}

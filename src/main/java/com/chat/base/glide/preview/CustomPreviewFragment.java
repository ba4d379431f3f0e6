/*
 * Extends the picker library's preview fragment with a public holder field and a static close
 * handler that sends a back press through the activity's dispatcher.
 */
package com.chat.base.glide.preview;

import com.luck.picture.lib.PictureSelectorPreviewFragment;

import holders.RefTriple;

/**
 * The picker's preview page for the chat; holder keeps the chat the picked media goes to.
 */
public class CustomPreviewFragment extends PictureSelectorPreviewFragment {
    public RefTriple holder;

    /** The preview's close button: leaves the preview. */
    public static void handleClick(CustomPreviewFragment fragment) {
        // A fragment that is no longer attached has no activity, so the click is ignored in that
        // case.
        if (fragment.getActivity() != null) {
            fragment.getActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }
}

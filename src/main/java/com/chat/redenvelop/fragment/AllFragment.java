package com.chat.redenvelop.fragment;

import com.chat.velmetix.fragment.EnvelopeRecordsFragment;

/**
 * The wallet's "All" tab: every bill (the records list's type 0).
 */
public class AllFragment extends EnvelopeRecordsFragment {
}

/*
 * Reuses EnvelopeRecordsFragment unchanged, except that its constructor presets the "type"
 * argument to 1, so the argument is in place before the fragment is attached.
 */
package com.chat.redenvelop.fragment;

import android.os.Bundle;

import com.chat.velmetix.fragment.EnvelopeRecordsFragment;

/**
 * The wallet's "Income" tab: the red envelopes the user received (the records list's type 1).
 */
public class IncomeFragment extends EnvelopeRecordsFragment {
    public IncomeFragment() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        setArguments(bundle);
    }
}

/*
 * Hand-built binding for the group envelope form: each field is resolved once with findViewById on
 * the inflated root, and getRoot hands that root back to the caller.
 */
package h6;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.chat.velmetix.R;

/**
 * Views of the group red-envelope form.
 */
public final class FragmentGroupSendEnvelopBinding implements ViewBinding {
    public final View rootView;
    public final EditText edtAmount;
    public final EditText edtCount;
    public final EditText edtGreeting;
    /**
     * ivClear is typed as plain View, so only View methods such as setVisibility are available
     * without a cast.
     */
    public final View ivClear;
    public final TextView tvSend;
    public final TextView tvAmountLabel;
    public final TextView tvTotalAmount;
    public final TextView tvMaxCount;
    public final TextView tvErrorTip;

    public FragmentGroupSendEnvelopBinding(View rootView) {
        this.rootView = rootView;
        // Lookups happen only once, here; a missing id leaves its field null rather than throwing.
        this.edtAmount = rootView.findViewById(R.id.edtAmount);
        this.edtCount = rootView.findViewById(R.id.edtCount);
        this.edtGreeting = rootView.findViewById(R.id.edtGreeting);
        this.ivClear = rootView.findViewById(R.id.ivClear);
        this.tvSend = rootView.findViewById(R.id.tvSend);
        this.tvAmountLabel = rootView.findViewById(R.id.tvAmountLabel);
        this.tvTotalAmount = rootView.findViewById(R.id.tvTotalAmount);
        this.tvMaxCount = rootView.findViewById(R.id.tvMaxCount);
        this.tvErrorTip = rootView.findViewById(R.id.tvErrorTip);
    }

    public static FragmentGroupSendEnvelopBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout root unattached, and its
        // layout_ attributes get no LayoutParams until a container adds it.
        return new FragmentGroupSendEnvelopBinding(
                inflater.inflate(R.layout.fragment_group_send_envelop, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

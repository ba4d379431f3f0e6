/*
 * Hand-built view binding: the constructor looks up the list and the two summary TextViews under
 * the inflated root once, and getRoot returns that root.
 */
package h6;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.chat.velmetix.R;

/**
 * Views of the records list: the list, and the received count and total above it.
 */
public final class FragmentEnvelopeRecodersBinding implements ViewBinding {
    public final View rootView;
    public final RecyclerView rv;
    public final TextView receivedNumTv;
    public final TextView totalAmountTv;

    public FragmentEnvelopeRecodersBinding(View rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id the layout lacks, which leaves that field null.
        this.rv = rootView.findViewById(R.id.rv);
        this.receivedNumTv = rootView.findViewById(R.id.receivedNumTv);
        this.totalAmountTv = rootView.findViewById(R.id.totalAmountTv);
    }

    public static FragmentEnvelopeRecodersBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root's layout_ attributes get no
        // LayoutParams, so whatever container adds the root decides its sizing.
        return new FragmentEnvelopeRecodersBinding(
                inflater.inflate(R.layout.fragment_envelope_recoders, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}

package loading;

import com.google.android.exoplayer2.upstream.TransferListener;

/**
 * Follows the transfers a data source makes.
 */
public interface TransferObserver extends TransferListener {
}

// Stand-in for CameraX's PreviewStreamStateObserver, renamed by the shrinker: posts stream state
// changes and holds the pending future that waits for the first frame.
package androidx.camera.view;

import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.Future;

public class a_2 {
    public final MutableLiveData<PreviewView.StreamState> state = new MutableLiveData<>();
    public Future<?> e;

    public void a(PreviewView.StreamState streamState) {
        // Posts even an unchanged state; CameraX skips repeats.
        state.postValue(streamState);
    }
}

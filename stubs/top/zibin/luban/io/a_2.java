// Stand-in for a shrinker-merged class kept in Luban's package. Three of its forms are used here: the
// avatar-upload listener of the profile screen, which reports the upload's outcome to the screen's
// result dispatcher (b); the animation handler's frame scheduler, which posts its frame callback
// (c) on the thread's Choreographer (b) for the handler's callback holder (a); and WorkManager's
// constraint tracker of a ConstraintTrackingWorker (trackers a, worker b, watched work specs c).
package top.zibin.luban.io;

import android.view.Choreographer;

import com.chat.base.base.WKBaseModel;
import com.google.android.material.internal.CallbackDispatcher;

import java.util.ArrayList;
import java.util.List;

import animation.AnimationFrameCallback;
import app.upload.UploadCallback;

public final class a_2 implements UploadCallback {
    public final Object a;
    public final Object b;
    public final Object c;

    /** The frame scheduler of an animation handler's callback holder. */
    public a_2(Object owner) {
        this.a = owner;
        this.b = Choreographer.getInstance();
        this.c = new AnimationFrameCallback(this);
    }

    /** The upload listener of the avatar of user uid. */
    public a_2(WKBaseModel api, String uid, CallbackDispatcher callback) {
        this.a = api;
        this.c = uid;
        this.b = callback;
    }

    /** The constraint tracker of a worker, over the app's constraint trackers. */
    public a_2(Object trackers, work.ConstraintTrackingWorker worker) {
        this.a = trackers;
        this.b = worker;
        this.c = new ArrayList<Object>();
    }

    /** Watches these work specs in place of the ones watched before. */
    @SuppressWarnings("unchecked")
    public void A(List specs) {
        // Only stores the list; WorkManager's tracker also hands the specs to its constraint
        // controllers, which start tracking them.
        List<Object> watched = (List<Object>) c;
        watched.clear();
        watched.addAll(specs);
    }

    /**
     * Whether every constraint of the work with this id is met: true unless a constraint
     * controller holds it back, and the trackers here carry no controllers.
     */
    public boolean j(String workSpecId) {
        return true;
    }

    @Override
    public void onSuccess(String url, Object payload, int index) {
        onResult(200, "");
    }

    @Override
    public void onError(String msg) {
        onResult(0, msg);
    }

    public void onResult(int code, String msg) {
        ((CallbackDispatcher) b).onResult(code, msg);
    }
}

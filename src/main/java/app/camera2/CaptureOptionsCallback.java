/*
 * Bridges a CallbackToFutureAdapter future to an options update on the session's executor. Kind 0
 * schedules an OptionsUpdateTask with flag 1, any other kind one with flag 0.
 */
package app.camera2;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CaptureOptionsCallback implements CallbackToFutureAdapter.Resolver {

    public final CameraOptionsSession owner;

    public final int kind;

    public CaptureOptionsCallback(CameraOptionsSession session, int kind) {
        this.kind = kind;
        this.owner =session;
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        switch (kind) {
            case 0:
                CameraOptionsSession session = owner;
                // Throws NullPointerException here if owner is null, before anything is queued.
                session.getClass();
                final OptionsUpdateTask task=new OptionsUpdateTask(owner, completer, 1);
                session.executor.execute(task);
                return "addCaptureRequestOptions";
            default:
                CameraOptionsSession session1 = owner;
                session1.getClass();
                final OptionsUpdateTask task1=new OptionsUpdateTask(owner, completer, 0);
                session1.executor.execute(task1);
                return "clearCaptureRequestOptions";
        }
    }
}

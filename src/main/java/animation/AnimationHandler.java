package animation;

import androidx.collection.SimpleArrayMap;

import app.group.JobIdAllocator;

import java.util.ArrayList;

public final class AnimationHandler {
    /**
     * There is one handler per thread, created on first use by callers such as doFrame.
     */
    public static final ThreadLocal currentHandler = new ThreadLocal();
    public top.zibin.luban.io.a_2 frameScheduler;
    public final SimpleArrayMap startTimes;
    /**
     * Entries may be null until the next frame compacts them (needsCleanup).
     */
    public final ArrayList callbacks;
    public final JobIdAllocator frameCallback;
    public boolean needsCleanup;

    public AnimationHandler() {
        SimpleArrayMap hashMap = new SimpleArrayMap(0);
        this.startTimes = hashMap;
        ArrayList arrayList = new ArrayList();
        this.callbacks = arrayList;
        JobIdAllocator callbackHolder = new JobIdAllocator(this, 13);
        this.frameCallback = callbackHolder;
        this.needsCleanup = false;
    }
}

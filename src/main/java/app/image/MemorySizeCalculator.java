/*
 * Gathers the context, the ActivityManager and a ResourceHolder built from display metrics, and
 * sets a memory cache scale: 4 before Android O, 1 from O on, and 0 on low-RAM devices from O on.
 */
package app.image;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import resource.ResourceHolder;

public final class MemorySizeCalculator {
    public static final int MEMORY_SCALE_FACTOR = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? 4 : 1;
    public final Context context;
    public final ActivityManager activityManager;
    public final ResourceHolder sizeCalculator;
    public float memoryCacheScale = MEMORY_SCALE_FACTOR;

    public MemorySizeCalculator(Context context) {
        this.context = context;
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        sizeCalculator = new ResourceHolder(context.getResources().getDisplayMetrics(), 2);

        // Only O and later can zero the scale; earlier low-RAM devices keep 4.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && activityManager.isLowRamDevice()) {
            memoryCacheScale = 0;
        }
    }
}

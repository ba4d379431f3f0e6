/*
 * Blurs bitmaps with the RenderScript intrinsic blur. prepare lazily creates the RenderScript
 * context and script, then sizes an input and output allocation from the given bitmap. blur reuses
 * those allocations for each call, and release destroys everything so a later prepare starts over.
 * The mode only picks which static field caches the app's debuggable flag; the rest of each branch
 * runs the same steps.
 */
package app.blur;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RSRuntimeException;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

public final class RenderScriptBlurer implements BitmapBlurer {

    /**
     * Created on the first prepare; null means not prepared or released, which makes prepare
     * create it again.
     */
    public RenderScript renderScript;

    public ScriptIntrinsicBlur blurScript;

    public Allocation inputAllocation;

    public Allocation outputAllocation;

    /**
     * Debuggable flag cached across instances for mode 0, read once from the application info on
     * the first creation failure.
     */
    public static Boolean rsDebuggable = null;

    /**
     * Same cached flag, used by every mode other than 0.
     */
    public static Boolean rsDebuggableFallback = null;

    public final int mode;

    public RenderScriptBlurer(int mode) {
        this.mode = mode;
    }

    @Override
    public final void blur(Bitmap input, Bitmap output) {
        switch (mode) {
            case 0:
                inputAllocation.copyFrom(input);
                blurScript.setInput(inputAllocation);
                blurScript.forEach(outputAllocation);
                outputAllocation.copyTo(output);
                return;
            default:
                inputAllocation.copyFrom(input);
                blurScript.setInput(inputAllocation);
                blurScript.forEach(outputAllocation);
                outputAllocation.copyTo(output);
                return;
        }
    }

    @Override
    public final boolean prepare(Context context, android.graphics.Bitmap output, float radius) {
        switch (mode) {
            case 0: {
                if (renderScript == null) {
                    try {
                        renderScript = RenderScript.create(context);
                        blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
                    } catch (RSRuntimeException e) {
                        // Rethrow only for debuggable apps (FLAG_DEBUGGABLE)
                        if (rsDebuggable == null && context != null) {
                            rsDebuggable = (context.getApplicationInfo().flags & 2) != 0;
                        }
                        if (rsDebuggable.equals(Boolean.TRUE)) {
                            throw e;
                        }
                        // Destroys whatever was already created, for example a context whose
                        // script creation failed, and nulls the fields so the next prepare tries
                        // creation again.
                        release();
                        return false;
                    }
                }
                // The intrinsic blur accepts a radius above 0 and up to 25; other values make
                // setRadius throw.
                blurScript.setRadius(radius);
                // The input allocation wraps the bitmap for script use, and the output gets the
                // same type, hence the same dimensions and element format.
                android.renderscript.Allocation bitmapAllocation = inputAllocation = Allocation.createFromBitmap(renderScript, output, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
                outputAllocation = Allocation.createTyped(renderScript, bitmapAllocation.getType());
                return true;
            }
            default: {
                if (renderScript == null) {
                    try {
                        renderScript = RenderScript.create(context);
                        blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
                    } catch (RSRuntimeException e) {
                        if (rsDebuggableFallback == null && context != null) {
                            rsDebuggableFallback = (context.getApplicationInfo().flags & 2) != 0;
                        }
                        if (rsDebuggableFallback.equals(Boolean.TRUE)) {
                            throw e;
                        }
                        release();
                        return false;
                    }
                }
                blurScript.setRadius(radius);
                android.renderscript.Allocation bitmapAllocation = inputAllocation = Allocation.createFromBitmap(renderScript, output, Allocation.MipmapControl.MIPMAP_NONE, Allocation.USAGE_SCRIPT);
                outputAllocation = Allocation.createTyped(renderScript, bitmapAllocation.getType());
                return true;
            }
        }
    }

    @Override
    public final void release() {
        switch (mode) {
            case 0:
                if (inputAllocation != null) {
                    inputAllocation.destroy();
                    inputAllocation = null;
                }
                if (outputAllocation != null) {
                    outputAllocation.destroy();
                    outputAllocation = null;
                }
                if (blurScript != null) {
                    blurScript.destroy();
                    blurScript = null;
                }
                if (renderScript != null) {
                    renderScript.destroy();
                    renderScript = null;
                }
                return;
            default:
                if (inputAllocation != null) {
                    inputAllocation.destroy();
                    inputAllocation = null;
                }
                if (outputAllocation != null) {
                    outputAllocation.destroy();
                    outputAllocation = null;
                }
                if (blurScript != null) {
                    blurScript.destroy();
                    blurScript = null;
                }
                if (renderScript != null) {
                    renderScript.destroy();
                    renderScript = null;
                }
                return;
        }
    }
}

/*
 * Robolectric tests that drive camera set-up and option classes, the RenderScript blur, and
 * several image and page caches through their public fields and calls only. CameraInitializer,
 * ResourceCache and AppConfig keep static state, so tests wait on it, clear it or restore it
 * themselves. The memory cache test idles the main looper before checking which resources were
 * recycled.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.camera.camera2.internal.m1_2;
import androidx.camera.camera2.internal.n1_2;
import androidx.camera.camera2.internal.p_2;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.UseCaseConfigFactory;
import androidx.camera.core.impl.p0_2;
import androidx.camera.core.impl.utils.executor.l_2;
import androidx.camera.core.impl.y0_2;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.bumptech.glide.load.engine.m_2;
import com.bumptech.glide.load.engine.Resource;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;

import app.blur.RenderScriptBlurer;
import app.camera.CameraInitializer;
import app.camera2.CameraConfigHolder;
import app.camera2.CameraOptionsSession;
import app.camera2.CaptureOptionsCallback;
import app.camera2.ForwardingCameraConfig;
import app.image.DurationFormatter;
import app.image.GlideMemoryCache;
import app.image.MemorySizeCalculator;
import app.util.MixedHandler;
import cache.ResourceCache;
import common.TargetOptions;
import config.AppConfig;
import image.cache.DiskCacheSupplier;
import image.cache.ValueSupplier;
import page.PageData;
import resource.ResourceHolder;
import sticker.StickerStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Area 12: camera set-up and options, the blur, and the image caches, through their public calls. */
@RunWith(RobolectricTestRunner.class)
public class CameraAndImageTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void cameraInitializerLoadsTheDeviceQuirksOnTheCameraExecutor() throws Exception {
        // Polls every 10 ms for at most 500 rounds, about 5 seconds, because the config is filled
        // in asynchronously.
        for (int i = 0; CameraInitializer.cameraConfig == null && i < 500; i++) {
            Thread.sleep(10);
        }
        assertNotNull(CameraInitializer.cameraConfig);
    }

    @Test
    public void meteringConfigHasItsDefaultsAndAHolderCopiesThemReadOnly() {
        m1_2 config = new m1_2();
        // A new m1_2 must report 34 from n() and the METERING_REPEATING capture type.
        assertEquals(34, config.n());
        assertEquals(UseCaseConfigFactory.CaptureType.METERING_REPEATING, config.F());
        // The name is n1_2's canonical name plus "-" and a suffix, which must differ from that of
        // a second new m1_2.
        assertTrue(config.H().startsWith(n1_2.class.getCanonicalName() + "-"));
        assertNotEquals(config.H(), new m1_2().H());
        // Unset options read as null, but r() has no default and must throw
        // IllegalArgumentException.
        assertNull(config.l());
        assertNull(config.y());
        try {
            config.r();
            fail();
        } catch (IllegalArgumentException expected) {
        }
        // The read-only copy built from the holder must keep both values: 34 under p0_2.g0 and the
        // name under the target-name option.
        ForwardingCameraConfig copy = CameraConfigHolder.create(config).toReadOnly();
        assertEquals(34, copy.p(p0_2.g0));
        assertEquals(config.H(), copy.p(TargetOptions.targetNameOption));
    }

    @Test
    public void captureOptionsAreAddedAndClearedOnTheSessionExecutorAndAPendingUpdateFailsWhenReplaced() throws Exception {
        // Runnable::run as the executor runs session work at once on the test thread, so each
        // future is already done when get is called.
        CameraOptionsSession session = new CameraOptionsSession(new p_2(), new l_2(Runnable::run));
        ((y0_2) session.options.target).f(p0_2.g0, 35);
        // With kind 0 the future completes with null. The session's 35 is then applied over the
        // request's OPTIONAL 1.
        assertNull(CallbackToFutureAdapter.getFuture(new CaptureOptionsCallback(session, 0)).get());
        ResourceHolder request = new ResourceHolder(1);
        ((y0_2) request.target).e(p0_2.g0, Config.OptionPriority.OPTIONAL, 1);
        session.applyOptions(request);
        assertEquals(35, ((y0_2) request.target).p(p0_2.g0));

        // Kind 1 clears the session's options, so a later request receives none.
        CallbackToFutureAdapter.getFuture(new CaptureOptionsCallback(session, 1)).get();
        ResourceHolder cleared = new ResourceHolder(1);
        session.applyOptions(cleared);
        assertTrue(((y0_2) cleared.target).q().isEmpty());

        // With cancelled set, a second callback replaces the first pending one, whose future must
        // then fail with ExecutionException.
        session.cancelled = true;
        ListenableFuture<Object> pending = CallbackToFutureAdapter.getFuture(new CaptureOptionsCallback(session, 0));
        CallbackToFutureAdapter.getFuture(new CaptureOptionsCallback(session, 0));
        try {
            pending.get();
            fail();
        } catch (ExecutionException expected) {
        }
    }

    @Test
    public void blurPreparesItsScriptForTheBitmapBlursAndReleasesAll() {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        RenderScriptBlurer blurer = new RenderScriptBlurer(0);
        // An 8x8 bitmap with radius 10 must prepare successfully and size the output allocation to
        // the bitmap's width of 8.
        assertTrue(blurer.prepare(app, bitmap, 10f));
        assertEquals(8, blurer.outputAllocation.getType().getX());
        blurer.blur(bitmap, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        // release must set all three fields to null, so a later prepare starts from nothing.
        blurer.release();
        assertNull(blurer.renderScript);
        assertNull(blurer.blurScript);
        assertNull(blurer.outputAllocation);
    }

    /**
     * A minimal Resource: get returns the name, the size is fixed, and recycle appends the name to
     * recycled, so tests can see which entries were evicted.
     */
    static Resource<Object> resource(int size, String name, List<String> recycled) {
        return new Resource<Object>() {
            @Override public Class<Object> getResourceClass() { return Object.class; }
            @Override public Object get() { return name; }
            @Override public int getSize() { return size; }
            @Override public void recycle() { recycled.add(name); }
        };
    }

    @Test
    public void memoryCacheHandsEvictedResourcesToTheEngineAndTrimsOnMemoryPressure() {
        List<String> recycled = new ArrayList<>();
        GlideMemoryCache cache = new GlideMemoryCache(100);
        cache.engine = new m_2();
        // 60 + 30 + 30 = 120 exceeds the limit of 100, so the oldest entry, a, is evicted and 60
        // remains.
        cache.put("a", resource(60, "a", recycled));
        cache.put("b", resource(30, "b", recycled));
        cache.put("c", resource(30, "c", recycled));
        // Recycling is checked only after the main looper has run its queued work.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("a"), recycled);
        // UI_HIDDEN trims only part of the cache: from 60, one 30-unit entry goes, leaving 30.
        cache.trimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN);
        assertEquals(30, cache.getCurrentSize());
        // BACKGROUND empties the cache completely.
        cache.trimMemory(ComponentCallbacks2.TRIM_MEMORY_BACKGROUND);
        assertEquals(0, cache.getCurrentSize());
    }

    @Test
    public void memorySizeCalculatorTurnsTheCacheOffOnLowRamDevices() {
        // A new calculator has scale 1 by default. Once the shadow marks the device low on RAM,
        // the next one gets 0, which turns the memory cache off.
        assertEquals(1f, new MemorySizeCalculator(app).memoryCacheScale, 0f);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setIsLowRamDevice(true);
        assertEquals(0f, new MemorySizeCalculator(app).memoryCacheScale, 0f);
    }

    @Test
    public void safeKeysAreTheSha256OfTheKeyFromPooledDigests() {
        // The expected string is a 64-character hex digest. The second identical call checks that
        // a digest taken again from the pool starts clean and gives the same result.
        MixedHandler keys = new MixedHandler(10);
        String abc = "ba7816bf8f01cfea414140de5dae2223b00361a396177a9cb410ff61f20015ad";
        assertEquals(abc, keys.getOrComputeMd5(digest -> digest.update("abc".getBytes())));
        assertEquals(abc, keys.getOrComputeMd5(digest -> digest.update("abc".getBytes())));
    }

    @Test
    public void diskCacheLivesInTheCacheFolderOrFallsBackAndASupplierRetriesAfterNull() throws Exception {
        File folder = new File(app.getCacheDir(), "image_manager_disk_cache");
        // The first supplier must create the image_manager_disk_cache folder in the cache dir and
        // return a b_2.
        assertTrue(new DiskCacheSupplier(new DurationFormatter(app)).getDiskCache() instanceof com.dianping.logan.b_2);
        assertTrue(folder.isDirectory());
        // Replacing the folder with a plain file of the same name makes the directory unusable, so
        // the next supplier must fall back to StickerStore.
        assertTrue(folder.delete() && folder.createNewFile());
        assertTrue(new DiskCacheSupplier(new DurationFormatter(app)).getDiskCache() instanceof StickerStore);

        Object[] value = {null};
        DiskCacheSupplier supplier = new DiskCacheSupplier((ValueSupplier) () -> value[0]);
        try {
            // A null from the wrapped supplier surfaces as a NullPointerException.
            supplier.get();
            fail();
        } catch (NullPointerException expected) {
        }
        value[0] = "cache";
        // The null was not kept: once value holds "cache", get returns it.
        assertEquals("cache", supplier.get());
    }

    @Test
    public void fullPageCacheEvictsItsOldestKeyAndATurnedOffCacheEmpties() {
        // Clears the shared static caches so pages from earlier tests don't count.
        AppConfig.getCacheManager().clearAll();
        // Stores 101 pages, k0 to k100, into a cache that holds at most 100, so the first one, k0,
        // is evicted.
        for (int i = 0; i <= 100; i++) {
            ResourceCache.storePage("k" + i, new PageData());
        }
        assertEquals(100, ResourceCache.cacheMap.size());
        assertFalse(ResourceCache.cacheMap.containsKey("k0"));
        assertTrue(ResourceCache.cacheMap.containsKey("k100"));
        // With caching turned off, a store empties the map instead of adding k101.
        AppConfig.cacheEnabled = false;
        ResourceCache.storePage("k101", new PageData());
        // Turned back on before the assertion, so later tests see caching enabled even if the
        // assertion fails.
        AppConfig.cacheEnabled = true;
        assertTrue(ResourceCache.cacheMap.isEmpty());
    }
}

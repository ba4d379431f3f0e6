// Stand-in for a shrinker-merged class: file helpers, a small object pool, an upload listener and the camera pick result listener.
package com.google.common.reflect;

import com.chat.base.glide.ChooseResult;
import com.chat.base.glide.ChooseResultModel;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.Supplier;

import app.captcha.ResultCallback;
import app.imageloader.ImageSelectCallback;

/**
 * By kind: 29 hands pictures taken with the camera to c, an ImageSelectCallback; the upload kind
 * reports an upload's outcome to b, a ResultCallback; the pool kind lends objects made by its
 * factory and takes them back (A and Z).
 */
public final class x_2 implements OnResultCallbackListener<LocalMedia> {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int kind;
    public final boolean flag;
    public final ArrayDeque<Object> pool = new ArrayDeque<>();
    public final int poolSize;
    public final Supplier<Object> factory;

    public x_2(Object a, Object b, Object c, int kind, boolean flag) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.kind = kind;
        this.flag = flag;
        this.poolSize = 0;
        this.factory = null;
    }

    /** An upload listener reporting to callback. */
    public x_2(Object owner, ResultCallback callback) {
        this(owner, callback, null, 0, false);
    }

    /** A pool keeping at most size objects made by factory. */
    public x_2(int size, Supplier<Object> factory) {
        this.a = null;
        this.b = null;
        this.c = null;
        this.kind = 1;
        this.flag = false;
        this.poolSize = size;
        this.factory = factory;
    }

    /** The size of the file at path, 0 when there is none. */
    public static long N(String path) {
        File file = new File(path);
        return file.isFile() ? file.length() : 0L;
    }

    /** Whether the file at path is a GIF image. */
    public static boolean U(String path) {
        byte[] header = new byte[4];
        try (FileInputStream in = new FileInputStream(path)) {
            return in.read(header) == 4 && header[0] == 'G' && header[1] == 'I' && header[2] == 'F' && header[3] == '8';
        } catch (IOException e) {
            return false;
        }
    }

    /** Deletes the file when it exists. */
    public static void J(File file) {
        if (file != null && file.exists()) {
            file.delete();
        }
    }

    /** Lends a pooled object, making one when the pool is empty. */
    public synchronized Object A() {
        Object item = pool.poll();
        return item != null ? item : factory.get();
    }

    /** Takes a lent object back. */
    public synchronized void Z(Object item) {
        if (pool.size() < poolSize) {
            pool.push(item);
        }
    }

    /** The upload finished; message is the file's address. */
    public void onResult(int code, String message) {
        ((ResultCallback) b).onResult(code, message);
    }

    /** Reports an outcome held as an entry of status code and message to callback. */
    public void G(ResultCallback callback, Map.Entry entry) {
        callback.onResult((Integer) entry.getKey(), (String) entry.getValue());
    }

    public void onError(String message) {
        ((ResultCallback) b).onResult(0, message);
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        ArrayList<ChooseResult> picked = new ArrayList<>();
        for (LocalMedia media : result) {
            ChooseResult choose = new ChooseResult();
            choose.path = media.getAvailablePath();
            choose.model = ChooseResultModel.image;
            picked.add(choose);
        }
        ((ImageSelectCallback) c).onChooseResult(picked);
    }

    @Override
    public void onCancel() {
    }
}

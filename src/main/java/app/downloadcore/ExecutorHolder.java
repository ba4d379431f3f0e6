/*
 * Fixed pool of three threads created with the holder; further downloads queue until a thread is
 * free.
 */
package app.downloadcore;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The threads that run the downloads, three at a time.
 */
public final class ExecutorHolder {
    public final ExecutorService pool = Executors.newFixedThreadPool(3);
}

/*
 * Starts an asynchronous download of a URL into a file. Three DownloadListener objects and a
 * DownloadTask are stored in the shared DownloadRegistry under that URL. The request is then
 * enqueued on the registry's client with a ResponseCallback.
 */
package app.upload

import app.storage.ResponseCallback
import java.io.File
import kotlin.LazyThreadSafetyMode
import okhttp3.Request

object DownloadLauncher {

    val registry by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        DownloadRegistry.instance
    }

    @JvmStatic
    fun startDownload(url: String, savePath: String, callback: DownloadCallback) {
        val downloadRegistry = DownloadRegistry.instance

        val listener0 = DownloadListener(callback, 0)
        val listener1 = DownloadListener(callback, 1)
        val listener2 = DownloadListener(callback, 2)

        // Both maps are keyed by URL, so starting the same URL again replaces the earlier
        // listeners and task.
        downloadRegistry.listeners[url] = Triple(listener0, listener1, listener2)

        val request = Request.Builder().url(url).build()
        val file = File(savePath)
        val task = DownloadTask(url, request, file)
        downloadRegistry.tasks[url] = task
        downloadRegistry.client.newCall(task.request)
            .also { task.call = it }
            .enqueue(ResponseCallback(task, downloadRegistry))
    }
}

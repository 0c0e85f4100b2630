/*
 * Downloads url to path/name, then hands the file to the listener, directly when k1.c_2.i() is
 * true and otherwise posted through listener.f; any exception goes to onFailure.
 */
package app.update.check

import C1.G_2
import api.ApiClient
import com.xuexiang.xupdate.service.DownloadService
import d1.e_2
import java.io.File

/**
 * 自定义下载协程：下载完成或失败后通知 XUpdate 的下载回调。
 */
internal class UpdateDownloadCoroutine(
    private val url: String,
    private val path: String,
    private val name: String,
    private val listener: j1.d,
) {

    suspend fun run() {
        try {
            ApiClient.download(url, path, name, G_2(2, listener))
            // The file is located by joining path and name, e.g. "/cache" and "app.apk" give
            // "/cache/app.apk".
            val file = File(path + File.separator + name)
            if (k1.c_2.i()) {
                listener.a(file)
            } else {
                listener.f.post(A2.d(listener, file, 7, false))
            }
        } catch (e: Exception) {
            onFailure(e)
        }
    }

    private fun onFailure(e: Exception) {
        e.printStackTrace()
        val downloadService = listener.g
        // When listener.e is set the failure is only printed; otherwise code 4000 is reported and
        // the service is stopped.
        if (!listener.e) {
            e_2.c(4000, e.message)
            if (k1.c_2.i()) {
                val downloadListener = listener.b
                if (downloadListener != null && downloadListener.u() != null) {
                    downloadListener.u().e()
                }
            } else {
                listener.f.post(j1.b_2(listener, e))
            }
            // Stopping has its own try so an error there is only printed.
            try {
                downloadService.b.cancel(1000)
                DownloadService.d = false
                downloadService.stopSelf()
            } catch (err: Exception) {
                err.printStackTrace()
            }
        }
    }
}

/*
 * Adapts XUpdate's callback-style service to coroutines: check and download each launch on
 * AppScope's scope and return at once, so results reach XUpdate only through the callback or
 * listener.
 */
package app.update

import N.n_2
import app.update.check.UpdateCheckCoroutine
import app.update.check.UpdateDownloadCoroutine
import com.xuexiang.xupdate.proxy.IUpdateHttpService
import coroutine.AppScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * XUpdate 的网络服务：检查与下载都在 AppScope 的协程里执行。
 */
class UpdateHttpService : IUpdateHttpService {

    /**
     * The cast is needed because AppScope.scope is typed Lazy<Any?>.
     */
    override fun check(url: String, params: Map<String, Any>, callback: n_2) {
        (AppScope.scope.value as CoroutineScope).launch {
            // 请求本身失败（连不上等）时按检查错误上报
            try {
                UpdateCheckCoroutine(url, params, callback).run()
            } catch (e: Exception) {
                callback.onError(e)
            }
        }
    }

    override fun download(url: String, path: String, name: String, listener: j1.d) {
        (AppScope.scope.value as CoroutineScope).launch {
            UpdateDownloadCoroutine(url, path, name, listener).run()
        }
    }
}

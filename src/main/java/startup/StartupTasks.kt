/*
 * Configures an update manager on the launching Activity and starts one version check; its outcome
 * arrives later through UpdateHttpService and UpdateParser, never as a return value of run.
 */
package startup

import android.app.Activity
import app.update.UpdateHttpService
import app.update.UpdateParser

/**
 * 应用启动时执行的任务：配置 XUpdate 并检查更新。
 */
object StartupTasks {

    /** 版本接口路径，UpdateCheckCoroutine 会拼到接口主机后面。 */
    const val UPDATE_PATH = "/app/version"

    fun run(activity: Activity) {
        // 自动模式：发现新版本直接下载到缓存目录
        val manager = d1.c_2(activity)
        manager.e = activity.cacheDir.path
        manager.h = true
        manager.i = UpdateHttpService()
        manager.k = UpdateParser(activity)
        manager.check(UPDATE_PATH, mapOf("appKey" to activity.packageName))
    }
}

/*
 * P decodes the endpoint's JSON with kotlinx Json, reads the installed versionCode from
 * PackageManager and fills only the update flag, version code, name and download URL, so every
 * other UpdateEntity field keeps its default.
 */
package app.update

import android.content.Context
import com.lemon.app.version.dto.AppVersionResult
import com.xuexiang.xupdate.entity.UpdateEntity
import com.xuexiang.xupdate.proxy.IUpdateParser
import kotlinx.serialization.json.Json

/**
 * 版本信息解析：AppVersionResult 的 JSON 转为 UpdateEntity，版本号大于本机版本时为有更新。
 */
class UpdateParser(context: Context) : IUpdateParser {

    private val context = context.applicationContext

    override fun P(json: String): UpdateEntity {
        val version = Json.decodeFromString(AppVersionResult.serializer(), json)
        @Suppress("DEPRECATION")
        val current = context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        return UpdateEntity().apply {
            // Strictly greater: versionCode 1 served to an installed 1 gives no update.
            setHasUpdate(version.versionCode > current)
            setVersionCode(version.versionCode)
            setVersionName(version.versionName)
            setDownloadUrl(version.downloadUrl)
        }
    }
}

/*
 * Fetches the latest version info, turns the response into an ApiResult according to its content
 * type and status, and passes it to handle. handle sends a successful result's data, or an empty
 * version for a 502 message, to deliver as JSON; any other result is reported with code 2000.
 * deliver parses the JSON with the manager's parser, copies the manager's cache directory, auto
 * mode and HTTP service into the entity, then hands it to k1.c_2.k.
 */
package app.update.check

import N.n_2
import android.text.TextUtils
import android.util.Log
import api.ApiClient
import com.lemon.app.version.dto.AppVersionResult
import com.xuexiang.xupdate.entity.UpdateEntity
import app.http.dto.ApiResult
import app.http.dto.ErrorHttpStatusDto
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import kotlinx.serialization.json.Json

/**
 * 自定义升级检查协程：请求版本接口，并把结果交给 XUpdate 的检查回调。
 */
internal class UpdateCheckCoroutine(
    private val actionUrl: String,
    private val params: Map<String, Any>,
    private val callback: n_2,
) {

    suspend fun run() {
        val response = ApiClient.client.get("https://api.service.example$actionUrl") {
            parameter("type", "android")
            // Ktor skips a null value, so without an appKey entry no pkg parameter is sent.
            parameter("pkg", params["appKey"])
        }
        ApiClient.checkResponse(response)
        val contentType = response.contentType()
        val content: ApiResult<AppVersionResult> =
            if (contentType == null || !contentType.match(ContentType.Application.Json)) {
                // Without a JSON content type the message is the status text, e.g. "502 Bad
                // Gateway" for status 502, which handle matches below.
                ApiResult(response.status.toString(), null, null, 0)
            } else {
                when (response.status) {
                    HttpStatusCode.NotFound -> ApiResult("接口不存在", null, null, 0)
                    HttpStatusCode.Unauthorized -> {
                        val error = response.body<ErrorHttpStatusDto>()
                        ApiResult("请登录", null, error, 0)
                    }
                    HttpStatusCode.BadRequest -> {
                        val error = response.body<ErrorHttpStatusDto>()
                        ApiResult("请求错误", null, error, 0)
                    }
                    else -> runCatching {
                        response.body<ApiResult<AppVersionResult>>()
                    }.onFailure {
                        it.message?.let { message -> Log.e("Api", message) }
                    }.getOrElse {
                        val error = response.body<ErrorHttpStatusDto>()
                        ApiResult(error.message, null, error, 0)
                    }
                }
            }
        handle(content)
    }

    /** 按接口结果通知检查回调。 */
    private fun handle(result: ApiResult<AppVersionResult>) {
        // A success whose data is null falls through to the message checks.
        if (result.success) {
            val version = result.data as AppVersionResult?
            if (version != null) {
                deliver(Json.encodeToString(AppVersionResult.serializer(), version))
                return
            }
        }
        val message = result.msg
        // The test is a substring match, so it catches the non-JSON 502 message built above.
        if (message.contains("502 Bad Gateway")) {
            // 当发生502的时候，返回一个空的版本信息
            val empty = AppVersionResult("", 0, "", "", false, 0L, "")
            deliver(Json.encodeToString(AppVersionResult.serializer(), empty))
            return
        }

        val error = Throwable(message)

        d1.e_2.d(callback.b as String, false)
        d1.e_2.c(2000, error.message)
    }

    /** 解析版本信息 JSON 为 UpdateEntity 并交给 [k1.c_2.k] 处理。 */
    private fun deliver(jsonString: String) {
        d1.e_2.d(callback.b as String, false)
        val manager = callback.c as d1.c_2
        val parser = manager.k
        // An empty string reports code 2005, and a parse or handling exception reports 2006 with
        // its message.
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                a.a_2.L("服务端返回的最新版本信息:$jsonString")
                val updateEntity: UpdateEntity? = parser.P(jsonString)
                manager.a_3 = updateEntity
                if (updateEntity != null) {
                    updateEntity.setApkCacheDir(manager.e)
                    updateEntity.setIsAutoMode(manager.h)
                    updateEntity.setIUpdateHttpService(manager.i)
                }
                manager.a_3 = updateEntity
                k1.c_2.k(updateEntity, jsonString, manager)
            } catch (e: Exception) {
                e.printStackTrace()
                d1.e_2.c(2006, e.message)
            }
        } else {
            d1.e_2.b(2005)
        }
    }
}

/*
 * One CIO client, built when the object is first used, carries the shared config(), so JSON bodies
 * and the lemon.api.url redirect apply to every call; logging and downloads go straight to
 * FileDownloader.
 */
package api

import app.download.FileDownloader
import app.download.config
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.statement.HttpResponse

/**
 * 接口客户端：请求接口，并把文件下载交给 FileDownloader。
 */
object ApiClient {

    val client = HttpClient(CIO) {
        config()
    }

    /** 打印响应；状态码由调用方自行处理（404、401、502 等），这里不抛出。 */
    suspend fun checkResponse(response: HttpResponse) {
        FileDownloader.logResponse(response)
    }

    /** 下载 url 到 dir/name，支持断点续传，listener 回调进度。 */
    suspend fun download(url: String, dir: String, name: String, listener: (Float, Long) -> Unit) {
        FileDownloader.download(url, dir, name, listener)
    }
}

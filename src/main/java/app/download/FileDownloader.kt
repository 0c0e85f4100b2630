/*
 * Downloads a URL into dirPath/fileName and resumes from whatever the local file already holds.
 * Each download call builds its own client and sends a GET, adding a Range header when the file is
 * non-empty. It then hands the streamed response to DownloadJob, which checks the status and
 * writes the body in chunks while reporting progress. logResponse separately logs a response's
 * request line, status and full text body.
 */
package app.download

import android.util.Log
import io.ktor.client.HttpClient
import io.ktor.client.request.header
import io.ktor.client.request.prepareGet
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.contentType
import java.io.File
import java.io.IOException

/**
 * 文件下载器。
 *
 * <p>自动断点续传
 *
 */
object FileDownloader {

    private val httpClient = HttpClient {
        config()
    }


    /**
     * 下载文件到指定目录
     * @param url 下载链接
     * @param dirPath 下载目录
     * @param fileName 文件名
     * @param listener 进度回调（0.0 ~ 1.0）
     */
    @Throws(IOException::class)
    suspend fun download(
        url: String,
        dirPath: String,
        fileName: String,
        listener: (Float, Long) -> Unit
    ) {


        //use{} 是针对 Closeable 类型的扩展函数。
        // Kotlin 会帮你在块结束后自动调用 close()关闭资源，类似 Java 的 try-with-resources。
        HttpClient {
            config()
        }.use { c ->
            //本地文件，作为下载的开始点
            val localFile = File("$dirPath${File.separator}$fileName")
            // A 4 MiB local file gives an offset of 4194304 and the header "bytes=4194304-". A
            // missing or empty file gives 0 and no header, so the whole file is requested and
            // written from the start.
            val offset = if (localFile.exists()) localFile.length() else 0L
            var resume = false
            c.prepareGet(url) {
                if (offset > 0L) {
                    resume = true
                    header("Range", "bytes=$offset-")
                }
            }.execute {
                // The response stays open only inside this block, so DownloadJob must finish
                // reading the body here.
                DownloadJob(resume, listener, offset, dirPath, fileName).invoke(it)
            }
        }
    }

    /**
     * 打印响应的请求信息、状态和正文
     */
    suspend fun logResponse(response: HttpResponse) {
        val method = response.request.method
        val url = response.request.url
        val contentType = response.contentType()
        val status = response.status
        Log.d("Api", "[$method] $url $contentType => $status : ${response.bodyAsText(Charsets.UTF_8)}")
    }
}

package app.download

import android.util.Log
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.bodyAsChannel
import io.ktor.client.statement.request
import io.ktor.http.HttpStatusCode
import io.ktor.http.contentType
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.m
import java.io.File
import java.io.IOException

/**
 *
 * 执行具体下载逻辑的Job类：检查响应状态，把响应数据分块写入文件并回调进度
 * */
internal class DownloadJob(
    private var resume: Boolean,
    private val listener: (Float, Long) -> Unit,
    private val rangeStart: Long,
    private val dirPath: String,
    private val fileName: String
) {
    private var totalLength = 0L
    private var downloaded = 0L
    private var remaining = 0L
    private var chunkSize = 0
    private var channel: ByteReadChannel? = null

    suspend operator fun invoke(response: HttpResponse) {

        //打印响应信息
        val method = response.request.method
        val url = response.request.url
        val contentType = response.contentType()
        val status = response.status
        Log.d("Api", "[$method] $url $contentType => $status")

        when {
            //已经续传过且服务器返回416，说明本地文件已完整，直接跳过
            resume && status == HttpStatusCode.RequestedRangeNotSatisfiable -> {
                // The local length is reported as the total.
                listener(1f, rangeStart)
                Log.d("Api", "已经下载直接跳过: ${rangeStart / 1024 / 1024}MB")
                return
            }

            //如果http返回200，说明请求的资源是整个资源文件
            //如果http返回206，说明服务器返回的资源是被分割过得
            status == HttpStatusCode.OK || status == HttpStatusCode.PartialContent -> {}
            else -> throw IOException("下载失败: $status")
        }
        // A 200 is the whole file even after a range request, so it replaces what is on disk.
        if (status == HttpStatusCode.OK) resume = false

        // On a 206 this is the length of the requested range, not the whole file. For example, a
        // 10 MB file with 4 MB on disk gives 6 MB, so progress covers only this request. A missing
        // header gives 0, and the body is then read to its end.
        totalLength = response.headers["Content-Length"]?.toLong() ?: 0L
        Log.d("Api", "本次下载文件大小：${totalLength / 1024 / 1024} MB（${totalLength} KB）")

        downloaded += 0L
        chunkSize = 1024 * 1024
        remaining = totalLength
        channel = response.bodyAsChannel()

        // The request is capped at the bytes left, so 2.5 MiB is read as 1, 1, then 0.5 MiB.
        // Without a length, whole chunks are read until the body ends.
        var chunk = channel!!.m(if (totalLength > 0) remaining.coerceAtMost(chunkSize.toLong()).toInt() else chunkSize)


        //Kotlin 的 while (it.isNotEmpty()) 本质就是在读：“直到读不到更多数据为止”。
        while (chunk.isNotEmpty()) {
            // Only the first chunk of a fresh download truncates the file. After it, resume is
            // true and every later chunk appends.
            val append = resume
            File("$dirPath${File.separator}$fileName").apply {
                parentFile?.mkdirs()
            }.let {
                if (append) it.appendBytes(chunk) else it.writeBytes(chunk)
            }

            resume = true
            downloaded += chunk.size
            remaining = totalLength - downloaded
            //文件总长度为0的话这里的进度会是NaN
            listener(
                downloaded.toFloat() / totalLength,
                totalLength
            )
            Log.d(
                "Api",
                "已下载: ${(downloaded.toFloat() / totalLength) * 100}%，剩余: ${(remaining / 1024) / 1024}MB"
            )
            chunk = channel!!.m(if (totalLength > 0) remaining.coerceAtMost(chunkSize.toLong()).toInt() else chunkSize)
        }
    }
}

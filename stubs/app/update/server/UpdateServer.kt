// Stand-in for the update server, which can't be had: on 127.0.0.1 it answers the version check with the given version and serves the file with Range requests.
package app.update.server

import com.lemon.app.version.dto.AppVersionResult
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import java.io.File
import java.net.InetSocketAddress
import java.security.MessageDigest
import java.util.Collections

/**
 * 升级服务器：checkPath 返回 ApiResult 包装的 AppVersionResult（下载地址为本服务器上的 file），
 * /files/文件名 提供 file 本身，支持 Range 续传。
 */
class UpdateServer(
    private val file: File,
    private val versionCode: Int,
    private val versionName: String,
    checkPath: String = "/app/version",
) {
    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    /** 本服务器的地址，如 http://127.0.0.1:PORT */
    val url = "http://127.0.0.1:${http.address.port}"
    val downloadUrl = "$url/files/${file.name}"

    /** 每次文件请求的 Range 头（没有时为 null）。 */
    val ranges: MutableList<String?> = Collections.synchronizedList(mutableListOf())

    init {
        http.createContext(checkPath) { exchange -> exchange.use { check(it) } }
        http.createContext("/files/${file.name}") { exchange -> exchange.use { serve(it) } }
    }

    fun start(): UpdateServer = apply { http.start() }

    fun stop() = http.stop(0)

    private fun check(exchange: HttpExchange) {
        val bytes = file.readBytes()
        val md5 = MessageDigest.getInstance("MD5").digest(bytes).joinToString("") { "%02x".format(it) }
        val version = AppVersionResult(versionName, versionCode, downloadUrl, "", false, bytes.size.toLong(), md5)
        val body = buildJsonObject {
            put("success", true)
            put("msg", "ok")
            put("data", Json.encodeToJsonElement(AppVersionResult.serializer(), version))
        }.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.write(body)
    }

    private fun serve(exchange: HttpExchange) {
        val range = exchange.requestHeaders.getFirst("Range")
        ranges.add(range)
        if (!file.exists()) {
            exchange.sendResponseHeaders(404, -1)
            return
        }
        val bytes = file.readBytes()
        val length = bytes.size
        exchange.responseHeaders.add("Content-Type", "application/vnd.android.package-archive")
        exchange.responseHeaders.add("Accept-Ranges", "bytes")
        val match = range?.let { Regex("bytes=(\\d+)-(\\d*)").matchEntire(it.trim()) }
        if (match == null) {
            exchange.sendResponseHeaders(200, if (length == 0) -1 else length.toLong())
            exchange.responseBody.write(bytes)
            return
        }
        val start = match.groupValues[1].toLong()
        if (start >= length) {
            exchange.responseHeaders.add("Content-Range", "bytes */$length")
            exchange.sendResponseHeaders(416, -1)
            return
        }
        val end = match.groupValues[2].toLongOrNull()?.coerceAtMost(length - 1L) ?: (length - 1L)
        exchange.responseHeaders.add("Content-Range", "bytes $start-$end/$length")
        exchange.sendResponseHeaders(206, end - start + 1)
        exchange.responseBody.write(bytes, start.toInt(), (end - start + 1).toInt())
    }
}

/*
 * Pins the wire format of ApiResult and ErrorHttpStatusDto from both sides: direct kotlinx Json
 * decoding and encoding, and a real CIO client with config() against a local HttpServer. The body
 * and version fixtures describe the same data, so a renamed field has to change in both.
 */
package app.http.dto

import app.download.config
import com.lemon.app.version.dto.AppVersionResult
import com.sun.net.httpserver.HttpServer
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.engine.cio.CIO
import io.ktor.client.request.get
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.InetSocketAddress
import kotlin.reflect.typeOf

/**
 * ApiResult 与 ErrorHttpStatusDto 经手写序列化器与 JSON 互转：kotlinx Json 与 ktor 内容协商。
 * 序列化器按运行时类型查找（ktor 亦然）：编译器插件会把 serializer<T>() 直接换成“未找到”，因为它看不到 Java 类的 Companion。
 * ktor 的日志在类路径上有 android.os.Build 时要用它，故用 Robolectric 运行。
 */
@RunWith(RobolectricTestRunner::class)
@OptIn(ExperimentalSerializationApi::class)
class ApiResultJsonTest {
    /**
     * Must equal body's data object field by field; assertVersionResult compares with equals, so a
     * mismatch fails every test that decodes body.
     */
    private val version = AppVersionResult("1.2.0", 12, "https://x.example/app.apk", "fixes", false, 2048L, "abc")
    private val body = """{"success":true,"msg":"ok","data":{"versionName":"1.2.0","versionCode":12,""" +
        """"downloadUrl":"https://x.example/app.apk","desc":"fixes","updateForce":false,"apkSize":2048,"md5":"abc"}}"""

    @Suppress("UNCHECKED_CAST")
    private inline fun <reified T> lookUp(): KSerializer<T> = serializer(typeOf<T>()) as KSerializer<T>

    private inline fun <reified T> decode(json: String): T = Json.decodeFromString(lookUp<T>(), json)

    /**
     * code and errorHttpStatusDto must come back null because body has neither key, which means
     * both are optional on decoding.
     */
    private fun assertVersionResult(result: ApiResult<AppVersionResult>) {
        assertTrue(result.success)
        assertEquals("ok", result.msg)
        assertNull(result.code)
        assertNull(result.errorHttpStatusDto)
        assertEquals(version, result.data)
    }

    /**
     * Passes only if decoding throws MissingFieldException naming exactly that one field; a
     * successful decode hits fail, whose AssertionError is not caught here.
     */
    private fun assertMissing(field: String, decoding: () -> Unit) {
        try {
            decoding()
            fail("$field is required")
        } catch (e: MissingFieldException) {
            assertEquals(listOf(field), e.missingFields)
        }
    }

    @Test
    fun apiResultRoundTripsThroughJson() {
        val result = decode<ApiResult<AppVersionResult>>(body)
        assertVersionResult(result)
        val encoded = Json.encodeToString(lookUp<ApiResult<AppVersionResult>>(), result)
        // The null fields must be left out of the output rather than written as null; the encoded
        // text is the assertion message if they appear.
        assertFalse(encoded, encoded.contains("\"code\"") || encoded.contains("errorHttpStatusDto"))
        // Decoding the re-encoded text must give an equal object, so encoder and decoder agree on
        // every field.
        assertEquals(result, decode<ApiResult<AppVersionResult>>(encoded))
    }

    @Test
    fun errorHttpStatusDtoDecodesWithoutError() {
        val dto = decode<ErrorHttpStatusDto>("""{"message":"x","statusCode":401}""")
        assertEquals("x", dto.message)
        assertEquals(401, dto.statusCode)
        // error is absent from the input and must default to null, while statusCode is required,
        // as missingRequiredFieldIsReported checks.
        assertNull(dto.error)
    }

    @Test
    fun missingRequiredFieldIsReported() {
        // success alone is not enough: msg is required even on a failed result, and it must be the
        // only field named.
        assertMissing("msg") { decode<ApiResult<AppVersionResult>>("""{"success":false}""") }
        assertMissing("statusCode") { decode<ErrorHttpStatusDto>("""{"message":"x"}""") }
    }

    @Test
    fun apiResultIsAKtorResponseBody() {
        // Port 0 lets the system pick a free port, read back from server.address; a backlog of 0
        // takes the system default.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/version") { exchange ->
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The JSON content type lets ContentNegotiation pick its converter; the length given
            // is the byte count of the encoded body.
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            val url = "http://127.0.0.1:${server.address.port}/version"
            // The client gets the same config() that ApiClient uses, and use closes it after the
            // single request.
            val result = runBlocking { HttpClient(CIO) { config() }.use { it.get(url).body<ApiResult<AppVersionResult>>() } }
            assertVersionResult(result)
        } finally {
            // Stopping in finally frees the port even when an assertion fails; 0 means no wait for
            // open exchanges.
            server.stop(0)
        }
    }
}

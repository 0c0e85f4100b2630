/*
 * Runs the update path end to end under Robolectric: each launch of MainActivity runs
 * StartupTasks, whose check goes through the lemon.api.url redirect either to UpdateServer serving
 * a real file or to a per-test HttpServer scripted by answer. Results are watched only from
 * outside: the reports in e_2.reports, the DownloadService start the app asks for, the file in the
 * cache directory and the Range headers the server saw. Static state is reset before each test and
 * the property and servers are cleared after, so tests do not leak into each other.
 */
package app.update

import android.app.Activity
import android.os.Looper
import app.update.server.UpdateServer
import com.lemon.app.MainActivity
import com.sun.net.httpserver.HttpServer
import com.xuexiang.xupdate.service.DownloadService
import d1.e_2
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.InetSocketAddress
import kotlin.random.Random

/** 从启动开始的升级检查与下载：经替代升级服务器或每个用例的小服务器。 */
@RunWith(RobolectricTestRunner::class)
class UpdateFlowTest {

    /**
     * Both are kept so tearDown can stop whichever one a test started.
     */
    private var server: UpdateServer? = null
    private var tiny: HttpServer? = null

    @Before
    fun setUp() {
        // These statics outlive a test, so a report or pending download left by one test would
        // otherwise be seen by the next.
        e_2.reports.clear()
        DownloadService.pending = null
        DownloadService.d = false
    }

    @After
    fun tearDown() {
        // The property is global to the JVM and would redirect the next test's requests.
        System.clearProperty("lemon.api.url")
        server?.stop()
        tiny?.stop(0)
    }

    @Test
    fun newerVersionIsDownloadedThenFoundWholeThenResumed() {
        // Seeded so every run downloads the same 2101473 bytes.
        val apk = Random(7).nextBytes(2 * 1024 * 1024 + 4321)
        val served = File.createTempFile("served", ".apk").apply { writeBytes(apk) }
        // Version 2 is served to an app at 1, so the check treats it as newer and asks for a
        // download.
        val server = UpdateServer(served, 2, "2.0").start().also { server = it }
        System.setProperty("lemon.api.url", server.url)

        // 新下载：进度到 1，文件逐字节一致
        val activity = launch()
        // Named after the served file and placed in cacheDir, whose path StartupTasks hands to the
        // manager.
        val file = File(activity.cacheDir, served.name)
        val fresh = download()
        assertEquals(file.path, fresh.done!!.path)
        assertArrayEquals(apk, file.readBytes())
        assertTrue(fresh.progress.size >= 3)
        assertEquals(1f, fresh.progress.last(), 0f)
        assertEquals(apk.size.toLong(), fresh.total)
        // A first download sends no Range header, since no partial file exists yet.
        assertNull(server.ranges.last())
        assertFalse(DownloadService.d)

        // 文件已完整：416，报告完成，不追加
        launch()
        val whole = download()
        // The request starts at the full length, bytes=2101473- here; the server's 416 counts as
        // done, with a single progress of 1 and the file untouched.
        assertEquals("bytes=${apk.size}-", server.ranges.last())
        assertEquals(listOf(1f), whole.progress)
        assertEquals(apk.size.toLong(), whole.total)
        assertArrayEquals(apk, file.readBytes())

        // 部分文件：从其长度续传
        file.writeBytes(apk.copyOf(1000))
        launch()
        val resumed = download()
        // The request resumes at the partial file's length, 1000, and total counts only the
        // remaining 2100473 bytes.
        assertEquals("bytes=1000-", server.ranges.last())
        assertArrayEquals(apk, file.readBytes())
        assertEquals(apk.size - 1000L, resumed.total)
        // None of the three rounds may report an error.
        assertTrue(e_2.reports.isEmpty())
    }

    @Test
    fun versionNotNewerOrBadGatewayEndsWith2004() {
        val served = File.createTempFile("served", ".apk").apply { writeBytes(ByteArray(10)) }
        server = UpdateServer(served, 1, "1.0").start()
        System.setProperty("lemon.api.url", server!!.url)
        launch()
        // Version 1 is not newer than the installed app, so the check ends with code 2004 and no
        // download.
        assertEquals(2004, awaitReport().code)

        // 502 且非 JSON：空版本信息，不是新版本
        answer(502, "text/html") { "<html>bad gateway</html>" }
        launch()
        assertEquals(2004, awaitReport().code)
        // Neither case may ask for DownloadService to start.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedService)
    }

    @Test
    fun checkErrorsReport2000WithTheirMessage() {
        answer(404, "application/json") { "{}" }
        launch()
        // A report prints as its code, a space, then its message, as these expectations show.
        assertEquals("2000 接口不存在", awaitReport().toString())

        answer(401, "application/json") { """{"message":"x","statusCode":401}""" }
        launch()
        // The body's message x is not used: a 401 always reports the login message.
        assertEquals("2000 请登录", awaitReport().toString())

        // 200 但不是 ApiResult：按 ErrorHttpStatusDto 解析，报告其 message
        answer(200, "application/json") { """{"message":"服务异常","statusCode":500}""" }
        launch()
        // With status 200 the message comes from the body.
        assertEquals("2000 服务异常", awaitReport().toString())
    }

    @Test
    fun aWholeFileWithoutLengthReplacesThePartialOne() {
        val apk = Random(8).nextBytes(1024 * 1024 + 321)
        answer(200, "application/json") { base -> newVersionAt("$base/plain.apk") }
        // This server ignores the Range header and streams the whole file without a length.
        tiny!!.createContext("/plain.apk") { exchange ->
            exchange.sendResponseHeaders(200, 0)
            // The length 0 given above makes HttpServer send the body chunked, so the client gets
            // no Content-Length.
            exchange.responseBody.use { it.write(apk) }
        }
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "plain.apk")
        // With this 1000-byte partial file the client asks for a range; the whole-file reply must
        // replace it, not be appended, which would leave 1000 extra bytes.
        file.writeBytes(apk.copyOf(1000))
        launch()
        download()
        assertArrayEquals(apk, file.readBytes())
    }

    @Test
    fun failedDownloadReports4000AndStopsTheService() {
        answer(200, "application/json") { base -> newVersionAt("$base/missing.apk") }
        launch()
        // Robolectric only records the start request, so the service is built and started here.
        val controller = startDownloadService()
        val report = awaitReport()
        assertEquals(4000, report.code)
        // The report message carries the HTTP status of the failed download.
        assertTrue(report.message.contains("404"))
        // Polling idles the main looper until the shadow sees the service stop itself.
        await { shadowOf(controller.get()).isStoppedBySelf }
        assertFalse(DownloadService.d)
        assertNull(controller.get().c.done)
    }

    /** 启动应用（StartupTasks.run 随之执行一次）。 */
    private fun launch(): Activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /** 等检查启动 DownloadService，运行它直到下载完成，返回下载回调。 */
    private fun download(): j1.d {
        // The listener comes from the service started on the app's request; completion sets its
        // done field, which the loop below polls.
        val listener = startDownloadService().get().c
        await { listener.done != null }
        return listener
    }

    /**
     * Waits for the app to ask for DownloadService, then builds it from that very intent and runs
     * create and onStartCommand once with flags 0 and startId 1, as the system would.
     */
    private fun startDownloadService() = run {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        await { app.peekNextStartedService() != null }
        Robolectric.buildService(DownloadService::class.java, app.nextStartedService).create().startCommand(0, 1)
    }

    private fun awaitReport(): e_2.Report {
        // Reports are taken from the front, so a test expecting several gets them in order.
        await { e_2.reports.isNotEmpty() }
        return e_2.reports.removeAt(0)
    }

    /**
     * A minimal ApiResult with versionCode 2, enough for the check to see a newer version and
     * download from url.
     */
    private fun newVersionAt(url: String) =
        """{"success":true,"msg":"ok","data":{"versionName":"2.0","versionCode":2,""" +
            """"downloadUrl":"$url","desc":"","updateForce":false,"apkSize":1,"md5":""}}"""

    /** 每个用例的小服务器：版本接口按给定状态、类型与内容回答，其余路径 404。 */
    private fun answer(status: Int, type: String, body: (base: String) -> String) {
        // Only one scripted server runs at a time, so calling answer again within a test replaces
        // the previous one.
        tiny?.stop(0)
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        val base = "http://127.0.0.1:${http.address.port}"
        // The body lambda receives base, so a version answer can point its download URL back at
        // this same server.
        http.createContext("/app/version") { exchange ->
            val bytes = body(base).toByteArray()
            exchange.responseHeaders.add("Content-Type", type)
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        tiny = http.apply { start() }
        System.setProperty("lemon.api.url", base)
    }

    /**
     * Polls for up to 15 seconds, idling the main looper each round so posted callbacks run while
     * the download works on background threads.
     */
    private fun await(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!condition()) {
            if (System.currentTimeMillis() > deadline) fail("timed out")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}

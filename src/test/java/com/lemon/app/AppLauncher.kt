/*
 * Brings the app up once against a local UpdateServer and reports the outcome as printed lines,
 * not assertions: what the screen holds, toasts, update reports and the downloaded file.
 * lemon.api.url points the version check at that server and lemon.ping.host is the same property
 * MainActivityTest sets for the connectivity check; both are cleared in finally with the temp file
 * and the server.
 */
package com.lemon.app

import android.os.Looper
import app.update.server.UpdateServer
import com.xuexiang.xupdate.service.DownloadService
import d1.e_2
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import kotlin.random.Random

/**
 * The app's start, not a test: does the host's part the way Android would (builds MainActivity
 * through its lifecycle, runs the loopers, starts the service the app asks for) with the
 * replacement update server on 127.0.0.1, then prints what the screen holds and what the app did.
 * Run: mvn -B -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {

    /**
     * Returns the first non-null value, or null after the deadline; the main looper is idled
     * before each try so queued callbacks can produce it.
     */
    private fun <T> waitFor(seconds: Int, value: () -> T?): T? {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun start() {
        // Random content is enough, since only its length and byte equality with the download are
        // printed.
        val apk = File.createTempFile("lemon-", ".apk").apply { writeBytes(Random.nextBytes(1_500_000)) }
        val server = UpdateServer(apk, 2, "1.1").start()
        System.setProperty("lemon.api.url", server.url)
        System.setProperty("lemon.ping.host", "127.0.0.1")
        try {
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            val app = shadowOf(activity.application)
            // A service start or an early report both end the wait, so a check that ends without
            // downloading does not cost the full 10 seconds.
            waitFor(10) { app.peekNextStartedService() ?: e_2.reports.firstOrNull() }
            // Null when the app asked for no service; every later use of service is null-safe for
            // that case.
            val service = app.nextStartedService?.let { Robolectric.buildService(DownloadService::class.java, it).create().startCommand(0, 1).get() }
            waitFor(20) { service?.c?.done ?: e_2.reports.firstOrNull() }
            // Always runs its full second, idling the looper so late callbacks such as toasts
            // settle before printing.
            waitFor(1) { null }

            val webView = activity.webView!!
            val bar = activity.binding!!.rootView
            println("== screen")
            println("loaded URL: ${shadowOf(webView).lastLoadedUrl}")
            // The class names of both parents show where the top bar was placed in the view tree.
            println("top bar in ${bar.parent.javaClass.simpleName}, inside ${webView.parent.javaClass.simpleName}:")
            for (i in 0 until bar.childCount) {
                val view = bar.getChildAt(i)
                println("  ${activity.resources.getResourceEntryName(view.id)} ${view.javaClass.simpleName} shown=${view.isShown}")
            }
            println("== app")
            println("toasts: ${ShadowToast.shownToastCount()}, last: ${ShadowToast.getTextOfLatestToast()}")
            println("update server: ${server.url}, version 2 (app: 1), file ${apk.length()} bytes")
            println("update reports: ${e_2.reports}")
            val download = service?.c
            if (download != null) {
                // Comparing the bytes with the served file shows whether the download is complete
                // and unaltered.
                println("download: ${download.done} (${download.done?.length()} bytes, same as served: ${download.done?.readBytes()?.contentEquals(apk.readBytes())}), ${download.progress.size} progress reports, last ${download.progress.lastOrNull()}")
            }
            println("service running: ${DownloadService.d}")
        } finally {
            server.stop()
            System.clearProperty("lemon.api.url")
            System.clearProperty("lemon.ping.host")
            apk.delete()
        }
    }
}

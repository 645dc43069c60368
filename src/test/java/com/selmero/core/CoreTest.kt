/*
 * Runs Api calls under Robolectric against a local HttpServer on a free port. The request.host
 * property sends the stubbed requests there. Each test sets the served bytes, calls Api, then
 * checks the last recorded path and body or the AppSetting flags.
 */
package com.selmero.core

import android.app.Activity
import android.os.Bundle
import android.widget.ImageView
import com.selmero.core.bean.UpdateData
import com.selmero.core.extension.Environment
import com.selmero.core.extension.load
import com.selmero.core.net.Api
import com.selmero.core.utils.AppSetting
import com.sun.net.httpserver.HttpServer
import org.junit.*
import org.junit.Assert.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.shadows.ShadowLooper
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class CoreTest {
    private var response = "{}".toByteArray()
    private var request = ""
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") {
            // Overwritten on every request, so asserts see only the latest call.
            request = it.requestURI.path + " " + String(it.requestBody.readBytes())
            // Length 0 makes HttpServer send a chunked body of any size.
            it.sendResponseHeaders(200, 0)
            it.responseBody.use { out -> out.write(response) }
        }
        start()
        // Port 0 picks a free port; the property is read when a request object is built.
        System.setProperty("request.host", "http://127.0.0.1:${address.port}")
    }
    private val info = RuntimeEnvironment.getApplication().let {
        Environment.APP_CONTEXT = it
        Shadows.shadowOf(it.packageManager).getInternalMutablePackageInfo(it.packageName)
    }.apply { applicationInfo!!.metaData = Bundle().apply { putString("CHANNEL", "c") } }

    @After
    fun stop() = server.stop(0)

    /**
     * Sets the version code and serves {"data":...}, then reports the flags as "closeAd
     * bannerIsFollow privacyCanShow".
     */
    private fun config(versionCode: Int, data: String): String {
        info.versionCode = versionCode
        response = """{"data":$data}""".toByteArray()
        Api.config()
        return AppSetting.run { "$closeAd $bannerIsFollow $privacyCanShow" }
    }

    @Test
    fun configAppliesServerSettings() {
        val data = """"close_channel":["c"],"show_privacy_channel":["c"],"bannerAd":1"""
        assertEquals("true true true", config(3, """{$data,"reward_close_version":3}"""))
        assertEquals("/api/Common/config data=", request)
        // A null data leaves the flags from the previous call unchanged.
        assertEquals("true true true", config(4, "null"))
        // Version 4 above reward_close_version 3 expects closeAd false.
        assertEquals("false true true", config(4, """{$data,"reward_close_version":3}"""))
        // Without bannerAd and show_privacy_channel, the last two flags are expected false.
        assertEquals("true false false", config(0, """{"close_channel":["c"]}"""))
    }

    @Test
    fun updateAndFeedBackPost() {
        // The stub's observe runs its block before returning, so this assert executes.
        Api.update().observe { assertTrue(it.b is UpdateData) }
        assertEquals("/api/common/update data=", request)
        Api.updateFeedBack(2)
        // The body is {"event_type":2} form-encoded.
        assertEquals("/api/track/jrttEvent data=%7B%22event_type%22%3A2%7D", request)
    }

    @Test
    fun decodeResultOpensMapRequestData() {
        val sealed = Api.mapRequestData("x")
        assertNotEquals("x", sealed)
        assertEquals("x", Api.decodeResult(sealed))
    }

    @Test
    fun roundedLoadShowsServedImage() {
        response = javaClass.getResource("/a.png")!!.readBytes()
        val activity = Robolectric.setupActivity(Activity::class.java)
        val view = ImageView(activity).also { activity.setContentView(it) }
        view.load("http://127.0.0.1:${server.address.port}/a.png", 4f)
        // Polls up to 99 times, 50 ms apart, idling the main looper so queued callbacks can set
        // the drawable.
        repeat(99) { if (view.drawable == null) Thread.sleep(50).also { ShadowLooper.idleMainLooper() } }
        assertNotNull(view.drawable)
    }
}

/*
 * Both tests type an address into the intro screen and click save, then build the stitch activity
 * from the intent that the intro started. Each one then reads the last URL the WebView was asked
 * to load, through the WebView's shadow. A loopback server serves the page that the first test
 * types; it is made anew with each test instance and stopped after each test. The second test uses
 * no server.
 */
package com.media.images

import android.widget.EditText
import com.media.images.features.stitch.web.WebStitchActivity
import com.media.images.features.stitch.web.WebStitchIntroActivity
import com.sun.net.httpserver.HttpServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.InetSocketAddress

/**
 * Robolectric's WebView neither fetches nor renders a page, so this follows the typed address of a
 * page served on this machine from the intro screen into the stitch screen's WebView.
 */
@RunWith(RobolectricTestRunner::class)
class WebStitchActivityTest {
    /**
     * Port 0 lets the system pick a free port, which is read back later through
     * server.address.port; a backlog of 0 takes the system default.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/page.html") { exchange ->
            val body = "<html><body style='height:2000px'>page</body></html>".toByteArray()
            // Sending the exact byte count gives a fixed-length response; a length of 0 would
            // switch it to chunked encoding instead.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        start()
    }

    /**
     * JUnit makes a new instance for each test, so each test gets its own server, and stop(0)
     * closes it without waiting for open exchanges.
     */
    @After
    fun stop() = server.stop(0)

    @Test
    fun theTypedAddressOpensInTheStitchScreen() {
        val url = "http://localhost:${server.address.port}/page.html"
        val intro = Robolectric.buildActivity(WebStitchIntroActivity::class.java).setup().get()

        intro.findViewById<EditText>(R.id.et_edit).setText(url)
        intro.findViewById<android.view.View>(R.id.bt_save).performClick()
        val started = shadowOf(intro).nextStartedActivity
        val stitch = Robolectric.buildActivity(WebStitchActivity::class.java, started).setup().get()

        assertEquals(WebStitchActivity::class.java.name, started.component!!.className)
        // Since the WebView never fetches, this checks only that the typed URL reached loadUrl
        // unchanged.
        assertEquals(url, shadowOf(stitch.findViewById<android.webkit.WebView>(R.id.web_view)).lastLoadedUrl)
    }

    @Test
    fun anAddressTypedWithoutItsSchemeOpensOverHttp() {
        val intro = Robolectric.buildActivity(WebStitchIntroActivity::class.java).setup().get()

        intro.findViewById<EditText>(R.id.et_edit).setText("www.example.com")
        intro.findViewById<android.view.View>(R.id.bt_save).performClick()
        val stitch = Robolectric.buildActivity(WebStitchActivity::class.java, shadowOf(intro).nextStartedActivity).setup().get()

        assertEquals("http://www.example.com/", shadowOf(stitch.findViewById<android.webkit.WebView>(R.id.web_view)).lastLoadedUrl)
    }
}

/*
 * Runs under Robolectric to check the request helper against a local echo server and both payment
 * paths, Alipay and WeChat. All tests share one set-up Activity and a callback that queues each
 * result with the thread it arrived on. A test can therefore wait for an answer and check where it
 * was delivered.
 */
package com.bribevex.protectorysbhq.wxapi

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import com.bribevex.protectorysbhq.net.ext.buildMyParams
import com.bribevex.protectorysbhq.net.ext.requestData
import com.bribevex.protectorysbhq.utils.Constant
import com.bribevex.protectorysbhq.utils.PayUtils
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric.buildActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubs.startServiceServer
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit.SECONDS

@RunWith(RobolectricTestRunner::class)
class JobsTest {
    private val activity = buildActivity(Activity::class.java).setup().get()
    private val results = LinkedBlockingQueue<Pair<Map<String, String>, Thread>>()
    private val callback = PayCallback { results.add(it to Thread.currentThread()) }

    @Test
    fun requestDataPostsFormAndParsesAnswer() {
        val server = startServiceServer(0)
        // Port 0 lets the system pick a free port, and the property must be set before Net is
        // first used, since its base URL is read only once.
        System.setProperty("mUrl", "http://127.0.0.1:${server.address.port}/")
        val data = runBlocking { requestData("getNews", mapOf("page" to 2, "type" to "top")).first() }.data as Map<*, *>
        assertEquals(listOf("getNews", "YOUR_APP_KEY", "json", "1.0"), listOf("method", "appKey", "format", "v").map(data::get))
        // Gson reads JSON numbers as doubles, so page 2 comes back as 2.0, and the echoed myParams
        // also holds appPkgs.
        assertEquals(mapOf("appPkgs" to Constant.appPkgs, "page" to 2.0, "type" to "top"), data["myParams"])
        assertEquals(Constant.myParams, buildMyParams(null))
        server.stop(0)
    }

    @Test
    fun alipayAnswersUnpaidOffTheMainThread() {
        PayUtils.doAlipay(activity, "order", callback)
        // Waits up to nine seconds; a null poll fails the test on destructuring.
        val (result, thread) = results.poll(9, SECONDS)
        assertEquals("6001", result["resultStatus"])
        assertNotEquals(Thread.currentThread(), thread)
    }

    @Test
    fun wxPayNeedsWeChatAndAnswersThroughEntryActivity() {
        PayUtils.doWXPay(activity, mapOf(), callback)
        assertEquals("请检查微信是否安装", ShadowToast.getTextOfLatestToast())
        // Without WeChat installed, nothing is started and no callback is kept.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNull(IWXPayEntryActivity.callback)
        shadowOf(activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        PayUtils.doWXPay(activity, mapOf(), callback)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WXPayEntryActivity::class.java.name, activity.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)
        // An intent with no errCode is not handled, yet the activity still finishes without
        // calling back.
        assertTrue(buildActivity(WXPayEntryActivity::class.java, Intent()).create().get().isFinishing)
        assertTrue(results.isEmpty())
        assertTrue(buildActivity(WXPayEntryActivity::class.java, intent).create().get().isFinishing)
        // Type 5 is COMMAND_PAY_BY_WX, carried over from the pay request.
        assertEquals(mapOf("errStr" to "cancelled", "errCode" to "-2", "type" to "5"), results.poll()!!.first)
        // The callback is cleared once it has answered.
        assertNull(IWXPayEntryActivity.callback)
    }
}

/*
 * Starts Alipay or WeChat payments from an Activity and reports the outcome through a PayCallback.
 * The Alipay path blocks on a new thread and calls back from that thread. The WeChat path sends a
 * PayReq and leaves the callback in IWXPayEntryActivity's companion object, where the entry
 * activity delivers the result later.
 */
package com.bribevex.protectorysbhq.utils

import android.app.Activity
import android.widget.Toast
import com.alipay.sdk.app.PayTask
import com.bribevex.protectorysbhq.wxapi.IWXPayEntryActivity
import com.bribevex.protectorysbhq.wxapi.PayCallback
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object PayUtils {
    fun doAlipay(activity: Activity, orderInfo: String?, mCallback: PayCallback) {
        val payRunnable = Runnable {
            val task = PayTask(activity)
            // payV2 blocks until the user finishes, so it runs off the main thread, and onResp is
            // invoked on that worker thread.
            val result = task.payV2(orderInfo, true)
            mCallback.onResp(result)
        }

        // 必须异步调用
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    fun doWXPay(activity: Activity, params: Map<String, String>, mCallback: PayCallback) {
        val api = WXAPIFactory.createWXAPI(activity, Constant.appId)
        api.registerApp(Constant.appId)
        // If WeChat is not installed, a toast is shown and the callback is never invoked.
        if (!api.isWXAppInstalled) {
            Toast.makeText(activity, "请检查微信是否安装", Toast.LENGTH_SHORT).show()
            return
        }
        val req = PayReq()
        // A key missing from params leaves that request field null.
        req.appId = params["appId"]
        req.partnerId = params["partnerId"]
        req.prepayId = params["prepayId"]
        req.packageValue = params["packageValue"]
        req.nonceStr = params["nonceStr"]
        req.timeStamp = params["timeStamp"]
        req.sign = params["sign"]
        api.registerApp(Constant.appId)
        // Stored before sendReq so the entry activity can find it when WeChat returns; a newer
        // payment overwrites any pending one.
        IWXPayEntryActivity.callback = mCallback
        api.sendReq(req)
    }
}

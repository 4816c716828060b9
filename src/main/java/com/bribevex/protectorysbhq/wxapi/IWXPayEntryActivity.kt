/*
 * Receives WeChat SDK responses in an empty activity and hands pay results to the callback that
 * PayUtils.doWXPay stored in the companion object. onCreate and onNewIntent pass the launching
 * intent to the SDK, which then calls onReq or onResp on this handler. The callback is used only
 * once: after a pay response it is cleared and the activity finishes.
 */
package com.bribevex.protectorysbhq.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.FrameLayout
import com.bribevex.protectorysbhq.utils.Constant
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

abstract class IWXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private lateinit var api:IWXAPI


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(FrameLayout(this));

        api = WXAPIFactory.createWXAPI(this, Constant.appId)
        api.registerApp(Constant.appId)

        try {
            // An intent the SDK does not handle closes the activity at once; an exception is only
            // printed and leaves it open.
            if(!api.handleIntent(intent,this)) finish()
        } catch (e:Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent current when an existing instance is reused.
        setIntent(intent)
        api.handleIntent(intent,this)//必须调用此句话
    }


//    当微信向第三方应用请求数据，或第三方应用响应微信请求返回数据时触发。
    override fun onReq(req: BaseReq) {
        Log.e("IWXPayEntryActivity",  "onReq: ${req.type}" )
    }

    //    第三方向微信发送请求之后，微信发送回来的响应。
    override fun onResp(resp: BaseResp) {
        Log.e("IWXPayEntryActivity",  "onResp: ${resp.type}" )
        Log.e("IWXPayEntryActivity",  "onResp: $callback" )
        // Responses other than payment are only logged and leave the activity open.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX){
            if(callback!=null) {
                var map = HashMap<String, String>()
                map.put("errStr",resp.errStr)
                map.put("errCode","${resp.errCode}")
                map.put("type","${resp.type}")
                callback?.onResp(map)
            }
            // Cleared even when nothing was delivered, so a stale callback cannot receive a later
            // result.
            callback = null
            finish()
        }
    }


    companion object {
        var callback: PayCallback? = null
    }
}

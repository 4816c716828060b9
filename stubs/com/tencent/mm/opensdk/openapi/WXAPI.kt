// Stand-in for the WeChat OpenSDK: sendReq plays WeChat and answers unpaid (errCode -2).
package com.tencent.mm.opensdk.openapi

import android.content.Context
import android.content.Intent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp

interface IWXAPIEventHandler {
    fun onReq(req: BaseReq)
    fun onResp(resp: BaseResp)
}

class IWXAPI(private val context: Context) {
    val isWXAppInstalled get() = runCatching { context.packageManager.getPackageInfo("com.tencent.mm", 0) }.isSuccess

    fun registerApp(appId: String) = true

    /**
     * This starts this app's WXPayEntryActivity directly with errCode -2, unlike the OpenSDK,
     * which hands the request to WeChat.
     */
    fun sendReq(req: BaseReq) = context.startActivity(Intent().setClassName(context, context.packageName + ".wxapi.WXPayEntryActivity")
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("type", req.type).putExtra("errCode", -2))

    fun handleIntent(intent: Intent, handler: IWXAPIEventHandler): Boolean {
        if (!intent.hasExtra("errCode")) return false
        handler.onResp(BaseResp(intent.getIntExtra("type", 0), intent.getIntExtra("errCode", 0), "cancelled"))
        return true
    }
}

object WXAPIFactory {
    fun createWXAPI(context: Context, appId: String) = IWXAPI(context)
}

// Stand-in for the WeChat OpenSDK: the pay request.
package com.tencent.mm.opensdk.modelpay

import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq

/**
 * Unlike the WeChat SDK's PayReq, this stub has no checkArgs validation and no extData or signType
 * fields.
 */
class PayReq : BaseReq(ConstantsAPI.COMMAND_PAY_BY_WX) {
    var appId: String? = null
    var partnerId: String? = null
    var prepayId: String? = null
    var packageValue: String? = null
    var nonceStr: String? = null
    var timeStamp: String? = null
    var sign: String? = null
}

// Stand-in for the Alipay SDK: answers unpaid (6001, cancelled).
package com.alipay.sdk.app

import android.app.Activity

class PayTask(activity: Activity) {
    /**
     * This ignores orderInfo and always answers unpaid, unlike Alipay's SDK, which runs the
     * payment.
     */
    fun payV2(orderInfo: String?, showLoading: Boolean) = mapOf("resultStatus" to "6001", "memo" to "cancelled", "result" to "")
}

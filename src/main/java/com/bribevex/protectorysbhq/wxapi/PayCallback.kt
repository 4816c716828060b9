/*
 * Receives a payment's outcome as a map of string fields.
 */
package com.bribevex.protectorysbhq.wxapi

fun interface PayCallback {
    fun onResp(result: Map<String, String>)
}

/*
 * Holds compile-time settings shared by the network and payment code: the server base URL, request
 * field defaults, the WeChat app id and AES cipher parameters.
 */
package com.bribevex.protectorysbhq.utils

object Constant {

    //域名地址
    const val mUrl = "http://203.0.113.10/"


    const val appId = "YOUR_WECHAT_APP_ID" //微信支付appId
    const val appPkgs = "zjinjingjishitikutong"
    const val version = "1.0"
    const val format = "json"
    const val AES_KEY = "YOUR_AES_KEY"
    const val AES_IV = "YOUR_AES_IV"
    const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
    const val ALGORITHM = "AES"
    const val appKey = "YOUR_APP_KEY"
    const val appSecret = "YOUR_APP_SECRET"
    /**
     * Matches what buildMyParams returns when no extra params are given.
     */
    const val myParams = "{\"appPkgs\":\"zjinjingjishitikutong\"}"

}

/*
 * Builds the myParams JSON and makes the shared service request. requestData merges the caller's
 * entries into a base package map, serialises the map with Gson, and passes the string to
 * ApiService.getService.
 */
package com.bribevex.protectorysbhq.net.ext

import com.bribevex.protectorysbhq.net.Net
import com.bribevex.protectorysbhq.net.api.ApiService
import com.bribevex.protectorysbhq.net.model.ResultModel
import com.bribevex.protectorysbhq.utils.Constant
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow

/**
 * 通用请求，appendParams 会合并进 myParams
 */
fun requestData(
    method: String,
    appendParams: Map<String, Any>? = mapOf()
): Flow<ResultModel> {
    val myParams: String = buildMyParams(appendParams)
    return Net.retrofit.create(ApiService::class.java).getService(method, myParams = myParams)
}

fun buildMyParams(appendParams: Map<String, Any>? = null): String {
    val map: MutableMap<String, Any> = mutableMapOf(
        "appPkgs" to Constant.appPkgs,
    )
    // Caller entries are added after the default, so an appPkgs key in appendParams replaces
    // Constant.appPkgs; null adds nothing.
    if (appendParams != null) {
        map.putAll(appendParams)
    }
    return Gson().toJson(map)
}

/*
 * Holds a service answer's status code, optional message and untyped payload.
 */
package com.bribevex.protectorysbhq.net.model

data class ResultModel(val code: Int, val msg: String?, val data: Any?)

// Stand-in for the WeChat OpenSDK: requests and answers.
package com.tencent.mm.opensdk.modelbase

open class BaseReq(val type: Int)

class BaseResp(val type: Int, val errCode: Int, val errStr: String)

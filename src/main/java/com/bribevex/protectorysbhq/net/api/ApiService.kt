/*
 * Declares one form-encoded POST endpoint returning a Flow of ResultModel. Each call names a
 * service method, and the app key, format, myParams JSON and version fields default to values from
 * Constant.
 */
package com.bribevex.protectorysbhq.net.api

import com.bribevex.protectorysbhq.net.model.ResultModel
import com.bribevex.protectorysbhq.utils.Constant
import kotlinx.coroutines.flow.Flow
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiService {
    @FormUrlEncoded
    @POST("smtplearn/service")
    fun getService(
        @Field("method") method: String,
        @Field("appKey") appKey: String = Constant.appKey,
        @Field("format") format: String = Constant.format,
        @Field("myParams") myParams: String = Constant.myParams,
        @Field("v") v: String = Constant.version,
    ): Flow<ResultModel>




}

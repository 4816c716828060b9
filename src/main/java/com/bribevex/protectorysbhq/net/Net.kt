/*
 * Builds one shared Retrofit client that decodes JSON with Gson and lets service methods return
 * Flow, where each collection of that Flow sends the request and emits the decoded body once.
 */
package com.bribevex.protectorysbhq.net

import com.bribevex.protectorysbhq.utils.Constant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.await
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object Net {
    /**
     * The base URL is read once, when Net is first touched, from the mUrl system property, falling
     * back to Constant.mUrl.
     */
    val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("mUrl", Constant.mUrl))
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(FlowCallAdapterFactory)
        .build()
}

object FlowCallAdapterFactory : CallAdapter.Factory() {
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Flow::class.java) return null
        return object : CallAdapter<Any, Flow<Any>> {
            override fun responseType() = getParameterUpperBound(0, returnType as ParameterizedType)
            override fun adapt(call: Call<Any>) = flow<Any> {
                // A Call can run only once, so cloning gives every collection of the Flow a fresh
                // request.
                val request: Call<Any> = call.clone()
                emit(request.await())
            }
        }
    }
}

// Stand-in for the server that Constant.mUrl names: POST /smtplearn/service echoes the form it got.
package stubs

import com.bribevex.protectorysbhq.net.model.ResultModel
import com.google.gson.Gson
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

fun startServiceServer(port: Int): HttpServer = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
    createContext("/smtplearn/service") { exchange ->
        val form = exchange.requestBody.reader().readText().split('&').associate {
            val (key, value) = URLDecoder.decode(it, "UTF-8").split('=', limit = 2)
            key to value
        }
        val data = form + ("myParams" to Gson().fromJson(form["myParams"], Map::class.java))
        val body = Gson().toJson(ResultModel(200, "success", data)).toByteArray()
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }
    start()
}

fun main(args: Array<String>) {
    startServiceServer(args[0].toInt())
}

/*
 * Holds the HttpClient setup shared by every client built with config(): JSON content negotiation,
 * and an ApiUrl plugin that retargets requests aimed at API_HOST.
 */
package app.download

import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.http.Url
import io.ktor.serialization.kotlinx.json.json

/** 接口服务的主机；系统属性 lemon.api.url 设置时，发往它的请求改发到该地址。 */
const val API_HOST = "api.service.example"

/**
 * ApiClient 与 FileDownloader 共用的客户端配置：JSON 内容协商。
 */
fun HttpClientConfig<*>.config() {
    install(ContentNegotiation) {
        json()
    }
    install(createClientPlugin("ApiUrl") {
        onRequest { request, _ ->
            val base = System.getProperty("lemon.api.url")
            // The property is read on every request, so setting or clearing it while running, as
            // the tests do, takes effect at once; path and query are left untouched.
            if (base != null && request.url.host == API_HOST) {
                val target = Url(base)
                request.url.protocol = target.protocol
                request.url.host = target.host
                request.url.port = target.port
            }
        }
    })
}

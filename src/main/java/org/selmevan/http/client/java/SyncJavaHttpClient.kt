/*
 * Adapts the JDK HttpClient to the SyncHttpClient interface. execute turns a RequestDsl into an
 * HttpRequest, sends it blocking with a String body handler, then copies status, body and headers
 * into a new ResponseDsl.
 */
package org.selmevan.http.client.java

import java.net.URI
import java.net.http.HttpClient
import java.net.http.HttpRequest
import java.net.http.HttpResponse
import org.selmevan.dsl.RequestDsl
import org.selmevan.dsl.ResponseDsl
import org.selmevan.dsl.SyncHttpClient

class SyncJavaHttpClient : SyncHttpClient {

    /**
     * Created once per instance and reused by every execute call.
     */
    private val client: HttpClient = HttpClient.newHttpClient()

    override fun execute(request: RequestDsl): ResponseDsl {
        // The ofString handler yields a String body, which the response mapper's cast depends on.
        return client.send(map(request), HttpResponse.BodyHandlers.ofString()).let {
            map(it)
        }
    }

    private fun map(dsl: RequestDsl): HttpRequest {
        val builder = HttpRequest.newBuilder()
            .uri(URI.create(dsl.url))
            .method(
                dsl.method.name,
                dsl.body?.let { HttpRequest.BodyPublishers.ofString(it) }
                    ?: HttpRequest.BodyPublishers.noBody()
            )

        // Each value is added with its own header call, so a name with several values is sent as
        // repeated header lines.
        for ((key, values) in dsl.headers) {
            values.forEach { value ->
                builder.header(key, value)
            }
        }

        return builder.build()
    }

    private fun <T> map(response: HttpResponse<T>) = ResponseDsl()
        .apply {
            this.statusCode = response.statusCode()
            this.body = response.body() as String
            this.headers = response.headers().map()
        }
}

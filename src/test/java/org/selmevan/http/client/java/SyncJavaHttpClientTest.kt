/*
 * Starts a local HTTP server that echoes the method, the X-Tag header and the body. It then checks
 * that SyncJavaHttpClient sends a POST and maps the status, body and headers back.
 */
package org.selmevan.http.client.java

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Test
import org.selmevan.dsl.HttpMethod
import org.selmevan.dsl.RequestDsl

class SyncJavaHttpClientTest {

    @Test
    fun sendsRequestAndMapsResponse() {
        // Port 0 lets the system pick a free port, which is read back through server.address.port.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") {
            // The header list's toString gives the bracketed "[a, b]" in the expected echo.
            val echo = "${it.requestMethod} ${it.requestHeaders["X-Tag"]} ${it.requestBody.reader().readText()}"
            it.responseHeaders.add("X-Reply", "yes")
            // A length of 0 makes the server stream the body chunked, since its size is not
            // declared.
            it.sendResponseHeaders(201, 0)
            it.responseBody.use { out -> out.write(echo.toByteArray()) }
        }
        server.start()
        try {
            val response = SyncJavaHttpClient().execute(RequestDsl().apply {
                url = "http://127.0.0.1:${server.address.port}/"
                method = HttpMethod.POST
                body = "hello"
                headers = mapOf("X-Tag" to listOf("a", "b"))
            })
            assertEquals(201, response.statusCode)
            assertEquals("POST [a, b] hello", response.body)
            // The key is looked up in lower case as x-reply, not as X-Reply.
            assertEquals(listOf("yes"), response.headers["x-reply"])
        } finally {
            // Sits in finally so the server stops even when an assertion fails.
            server.stop(0)
        }
    }
}

/*
 * Fetches the URL in the first argument with the default GET method and prints the status, headers
 * and body.
 */
package org.selmevan.http.client.java

import org.selmevan.dsl.RequestDsl

fun main(args: Array<String>) {
    // Running with no argument makes args[0] throw.
    val response = SyncJavaHttpClient().execute(RequestDsl().apply { url = args[0] })
    println(response.statusCode)
    println(response.headers)
    println(response.body)
}

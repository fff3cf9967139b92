/*
 * Maps one RequestDsl to one ResponseDsl, returned directly to the caller.
 */
package org.selmevan.dsl

interface SyncHttpClient {
    fun execute(request: RequestDsl): ResponseDsl
}

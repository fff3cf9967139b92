/*
 * Mutable request settings; url is lateinit, so reading it before assignment throws.
 */
package org.selmevan.dsl

class RequestDsl {
    lateinit var url: String
    var method: HttpMethod = HttpMethod.GET
    var body: String? = null
    var headers: Map<String, List<String>> = emptyMap()
}

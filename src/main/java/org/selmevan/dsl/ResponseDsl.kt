/*
 * Mutable response holder, with status 0 and a null body until set.
 */
package org.selmevan.dsl

class ResponseDsl {
    var statusCode: Int = 0
    var body: String? = null
    var headers: Map<String, List<String>> = emptyMap()
}

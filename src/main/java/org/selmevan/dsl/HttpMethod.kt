/*
 * Lists the request methods a RequestDsl can carry; GET is its default.
 */
package org.selmevan.dsl

enum class HttpMethod { GET, POST, PUT, PATCH, DELETE, HEAD, OPTIONS }

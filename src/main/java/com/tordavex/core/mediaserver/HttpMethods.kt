/*
 * The request verbs the media-server clients name as upper-case constants on unnamed.HttpMethod
 * (ktor's HttpMethod): the same three as the VPN sign-ins' and MediaServerHttp's.
 */
package com.tordavex.core.mediaserver

import io.ktor.http.HttpMethod

val HttpMethod.Companion.GET: HttpMethod get() = Get
val HttpMethod.Companion.POST: HttpMethod get() = Post
val HttpMethod.Companion.DELETE: HttpMethod get() = Delete

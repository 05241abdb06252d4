package app.core

import okhttp3.Request

// Stand-in for OkHttp's Request.Builder under the shrunk names OembedUrlResolver.kt calls: e = url, c = header,
// a = build.

fun Request.Builder.e(url: String): Request.Builder = url(url)

fun Request.Builder.c(name: String, value: String): Request.Builder = header(name, value)

fun Request.Builder.a(): Request = build()

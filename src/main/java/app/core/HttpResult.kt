package app.core

/** One HTTP answer: status code, body text ("" when there is none) and the Retry-After seconds, if given as a number. */
data class HttpResult(val code: Int, val body: String, val retryAfter: Long?)

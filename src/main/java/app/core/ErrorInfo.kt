package app.core

import android.os.Bundle

/** A value with the failure that stands in its place, if any (CatchLambda emits one with neither failure nor detail). */
class ErrorInfo(val value: Any?, val error: Any?, val detail: Any?) {
    /** As a controller is sent it (MediaClientCallback): value "0", failure "1" and detail "2" as text, each when there is one. */
    fun toBundle(): Bundle {
        val bundle = Bundle()
        value?.let { bundle.putString("0", it.toString()) }
        error?.let { bundle.putString("1", it.toString()) }
        detail?.let { bundle.putString("2", it.toString()) }
        return bundle
    }
}

package app.core

import okhttp3.OkHttpClient

/** Applies the app's certificate pins (CertificatePinning) to this builder and returns it, for chained building. */
fun OkHttpClient.Builder.applyPinning(): OkHttpClient.Builder {
    CertificatePinning.applyPinning(this)
    return this
}

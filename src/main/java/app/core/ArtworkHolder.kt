package app.core

import kotlinx.coroutines.flow.MutableStateFlow

/** The artwork an [ArtworkFetchJob] publishes: the first bitmap it obtains (null until then). */
class ArtworkHolder {
    val artworkFlow = MutableStateFlow<BitmapHolder?>(null)
}

/** What a request's image is transformed with, as the artwork job hands it to ImageUtils.buildRequest. */
typealias FetchOptions = coil3.transform.Transformation

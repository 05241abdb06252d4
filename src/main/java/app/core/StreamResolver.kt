package app.core

/** The stream resolver CastRouteResolver's lookup runs over: the InnerTube player client. */
typealias StreamResolver = InnerTubePlayerClient

/** The format a stream was picked in: the itag that ends its cache key ("ytm:<id>:<itag>"). */
val StreamInfo.source: String?
    get() = cacheKey.substringAfterLast(':')

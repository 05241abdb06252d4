// Stand-in for coil3.transform.Transformation: a change made to a loaded image, known by its cache key.
package coil3.transform

abstract class Transformation {
    abstract val cacheKey: String
}

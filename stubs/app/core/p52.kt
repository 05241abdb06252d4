// Stand-in for Compose's FlingBehavior type under its raw name: animate (performFling) flings a velocity through
// a scroll scope and answers the velocity it leaves.
package app.core

interface p52 {
    suspend fun animate(scope: ArtistState, initialVelocity: Float): Float

    /** The fling a scrollable gets here: the runtime has no decay animation, so nothing scrolls and all of it is left. */
    object Unanimated : p52 {
        override suspend fun animate(scope: ArtistState, initialVelocity: Float): Float = initialVelocity
    }
}

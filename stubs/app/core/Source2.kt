// Stand-in for Compose's clickable node (AbstractClickableNode) under the name the press jobs take it by: the
// interaction source its presses, releases and cancels are reported to (fetcher; null when it has none).
package app.core

open class Source2 {
    @JvmField var fetcher: Fetcher? = null
}

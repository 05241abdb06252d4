// Stand-in for coil3.SingletonImageLoader: the one image loader of the app, made by the Application when it is a Factory.
package coil3

object SingletonImageLoader {
    @Volatile
    private var loader: ImageLoader? = null

    fun interface Factory {
        fun newImageLoader(context: PlatformContext): ImageLoader
    }

    @JvmStatic
    fun get(context: PlatformContext): ImageLoader {
        loader?.let { return it }
        synchronized(this) {
            loader?.let { return it }
            val app = context.applicationContext ?: context
            val made = (app as? Factory)?.newImageLoader(app) ?: ImageLoader.Builder(app).build()
            loader = made
            return made
        }
    }
}

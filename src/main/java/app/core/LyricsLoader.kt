package app.core

/**
 * The lyrics of one track as the player screen holds them (one loader per key, "lyrics:<track id>"): the
 * result once loaded (null before, or when the track has none) and whether a load runs. [produce] starts the
 * loader's producer once it may load; it is not asked again for the same key.
 */
class LyricsLoader(@JvmField val key: String) {
    @JvmField val result: ParcelableState = StateFactory.mutableStateOf(null)
    @JvmField val loading: ParcelableState = StateFactory.mutableStateOf(false)
    @JvmField var loaded = false

    val value: Any? get() = result.value

    companion object {
        @JvmStatic
        fun produce(key: String, load: Boolean, producer: Function1<Any?, Any?>, composer: Composer): LyricsLoader {
            val c = composer as ComposerImpl
            val changed = c.changed(key)
            var remembered = c.rememberedValue()
            if (changed || remembered === EmptyValues.EMPTY) {
                remembered = LyricsLoader(key)
                c.updateRememberedValue(remembered)
            }
            val loader = remembered as LyricsLoader
            val body = object : EffectBody() {
                override suspend fun run(receiver: Any?) {
                    if (!load || loader.loaded) return
                    loader.loading.value = true
                    try {
                        @Suppress("UNCHECKED_CAST")
                        loader.result.value = (producer as suspend () -> Any?).invoke()
                        loader.loaded = true
                    } finally {
                        loader.loading.value = false
                    }
                }
            }
            c.launchedEffect(body, key, load)
            return loader
        }
    }
}

package app.core

import kotlinx.coroutines.CoroutineScope
import org.json.JSONArray
import org.json.JSONObject
import kotlin.coroutines.Continuation

/**
 * When a home feed arrives, keeps its filter chips: in the filter state, in the memory cache under
 * "home:filters" and in the settings under "home_filters_cache" (a JSON array of {t, s, k, p}, as
 * the home page reads them back). A feed without chips (a chip's own page) leaves them as they are.
 * No code in the build shows how [moreState] under [feedKey] gets the feed's further sections, so
 * it is not filled here.
 */
class CollectionCallback(
    val feed: Feed?,
    val container: AppContainer,
    val moreState: SettableValue,
    val feedKey: String,
    val filters: SettableValue,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val chips = feed?.filters ?: return
        if (chips.isEmpty()) return
        filters.value = chips
        container.clock.putCached(chips, "home:filters")
        val array = JSONArray()
        for (chip in chips) {
            val item = chip as FilterItem
            val entry = JSONObject()
            entry.put("t", item.label)
            entry.put("s", item.destination.source)
            entry.put("k", item.destination.key)
            if (item.destination.params != null) {
                entry.put("p", item.destination.params)
            }
            array.put(entry)
        }
        container.mediaStore.preferences.edit().putString("home_filters_cache", array.toString()).apply()
    }
}

package app.core

import java.util.ArrayList
import java.util.Collections

class ChartController(
    val context: AppContainer,
    @JvmField val eventSink: PagerState,
    val primaryPanel: SwipeAnimationState,
    val secondaryPanel: SwipeAnimationState,
    val navigator: MessageQueue,
    @JvmField val logger: OfflineStorageManager,
    @JvmField
    val analytics: PlayerStateHolder,
    @JvmField val clickHandler: (Any?) -> Any?,
    val playback: ClickAction,


    ) {
    @JvmField
    val queue = context.playerController

    // The Java files read these both as fields and through their getters.
    fun getEventSink() = eventSink
    fun getLogger() = logger

    /** The container under the name AutomixLambda kind 2 stores the queued tracks through. */
    val database: AppContainer get() = context

    /** The player controller under the name the shuffle toggle reads (DispatchThunk kind 8). */
    @JvmField
    val playerController: PlayerController = context.playerController


    val pool: Pool = Pool(0)


    val cache: ToggleState = ToggleState(1)


    val buffer: ChartBuffer = ChartBuffer(16)

    // The player pill's bounds source (PillLayout reads it). No code shows what registers element
    // bounds, so none are known and PillLayout falls back to its own bounds.
    @JvmField
    val tabState: BoundsProvider = BoundsProvider { _, _ -> null }

    fun dispatchAndReset(event: KeyedEntity) {
        // Both panels are hidden before the event is sent.
        if (secondaryPanel.isOpen()) secondaryPanel.animateToStart()
        if (primaryPanel.isOpen()) primaryPanel.animateToStart()
        eventSink.send(event)
    }

    /** Opens the search page on [query] (the Discover page reads the pager's asked search). */
    fun search(query: String) {
        eventSink.searchQuery.value = query
        dispatchAndReset(SearchDestination)
    }

    /** Sends a page event (SwitchTask kind 20). */
    fun post(event: KeyedEntity) = dispatchAndReset(event)

    /** Opens a page target. */
    fun open(target: KeyedEntity) = dispatchAndReset(target)

    suspend fun loadNext(entry: Track, list: ArrayList<Track>) {
        // Only incomplete entries are filled. A complete entry returns at once.
        if (!isEmptyItem(entry)) return

        // Find a complete entry with the same id in the list
        val match = list.firstOrNull { LayoutHelper.equalsNullSafe(it.trackId, entry.trackId) && !isEmptyItem(it) }
            ?: return

        val title = entry.title
        // The entry's own title is kept unless it is blank. Artists always come from the match.
        val newTitle = if (StringOpsKt.isBlank(title)) match.title else title
        val artists = match.artists
        val album = entry.album
        val filled = entry.copy(
            title = newTitle,
            artists = artists,
            album = album ?: match.album,
        )

        // The filled entry is stored before the queue action is posted.
        context.trackDao.upsertTracks(CollectionUtils.listOfOne(filled))
        queue.runOrQueue(QueueAction(filled, 2))
    }

    fun enqueueAt(i: Int, list: List<Track>) {
        // An empty list starts no job and leaves the queue unchanged.
        if (list.isEmpty()) return
        @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
        CollectionUtils.startJob(context.appScope, null, AutomixLambda(this, list, null, 2) as Function2<Any?, Any?, Any?>, 3)
        PlayerController.setQueueAt(queue, list, i, 4)
        val entry = ListUtils.itemAt(i, list)
        // A fill job starts only when there is an item at i.
        if (entry != null) {
            // Only incomplete entries need to be filled in
            val incomplete = if (isEmptyItem(entry)) entry else null
            if (incomplete == null) return
            CollectionUtils.startJob(
                context.appScope, null,
                EntryFillTask(this, incomplete),
                3
            )
        }
    }

    fun handleEvent(item: TitledItem) {
        when {
            item is Track -> enqueueAt(0, CollectionUtils.listOfOne(item))
            item is SongCollection -> dispatchAndReset(Album(item.id))
            item is MediaId -> dispatchAndReset(MediaRef(item.id))
            item is ExternalRef -> dispatchAndReset(PodcastRef2(item.id))
            item is ResourceRef -> {
                val ref = item.id
                val destination = Destination2(
                    StringOpsKt.substringBefore(':', ref, ref),
                    StringOpsKt.substringAfter(':', ref, ref),
                    null,
                )
                dispatchAndReset(
                    Navigate(destination, null)
                )
            }
            item is Link -> {
                val str = item.destination.key
                // Two link keys open fixed targets. Any other key navigates to its destination.
                val z = str == "FEmusic_charts"
                if (z) dispatchAndReset(ChartsTarget)
                else if (str == "FEmusic_moods_and_genres") dispatchAndReset(MoodsTarget)
                else dispatchAndReset(Navigate(item.destination, item.color))
            }
            else -> Logger3.unexpectedCase()
        }
    }

    fun enqueueOne(entry: Track) {
        // The entry is queued as a copy (a Track carries no selected flag to clear).
        enqueueAt(0, CollectionUtils.listOfOne(entry.copy()))
    }

    fun enqueueShuffled(list: List<Track>) {
        if (list.isEmpty()) return
        val list2 = ListUtils.mutableCopy(list)
        Collections.shuffle(list2)
        enqueueAt(0, list2)
    }

    companion object {
        fun isEmptyItem(entry: Track): Boolean {
            // An entry is incomplete when it has no artists or its title is blank.
            return entry.artists.isEmpty() || StringOpsKt.isBlank(entry.title)
        }
    }
}

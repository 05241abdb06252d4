package app.core

// The destination kinds NavTreeKt.DrawIcon dispatches on, besides those that stand under other names
// (Album, MediaRef for an artist, EqualiserEffect). A kind without a value is one object; the others
// compare by value.

object HomeDestination : KeyedEntity {
    @JvmField val instance = this
    override fun getKey() = "Listen"
}

object SearchDestination : KeyedEntity {
    @JvmField val instance = this
    override fun getKey() = "Discover"
}

object LibraryDestination : KeyedEntity {
    @JvmField val instance = this
    override fun getKey() = "Library"
}

object HistoryDestination : KeyedEntity {
    @JvmField val instance = this
    override fun getKey() = "History"
}

object QueueDestination : KeyedEntity {
    @JvmField val instance = this
    override fun getKey() = "Queue"
}

object DownloadsDestination : KeyedEntity {
    @JvmField val instance = this
    override fun getKey() = "Downloads"
}

object FavoritesDestination : KeyedEntity {
    @JvmField val instance = this
    override fun getKey() = "Favorites"
}

object RecentDestination : KeyedEntity {
    @JvmField val instance = this
    override fun getKey() = "Recent"
}

object SettingsDestination : KeyedEntity {
    @JvmField val instance = this
    override fun getKey() = "Settings"
}

object AboutDestination : KeyedEntity {
    @JvmField val instance = this
    override fun getKey() = "About"
}

object StatsDestination : KeyedEntity {
    @JvmField val instance = this
    override fun getKey() = "Stats"
}

object AccountDestination : KeyedEntity {
    @JvmField val instance = this
    override fun getKey() = "Account"
}

object ThemeDestination : KeyedEntity {
    @JvmField val instance = this
    override fun getKey() = "Theme"
}

object StorageDestination : KeyedEntity {
    @JvmField val instance = this
    override fun getKey() = "Storage"
}

/** A destination that carries a value: equal to another of the same class with an equal value. */
abstract class ValueDestination(private val shown: Any?) : KeyedEntity {
    override fun equals(other: Any?) = other != null && other.javaClass == javaClass && (other as ValueDestination).shown == shown
    override fun hashCode() = javaClass.hashCode() * 31 + (shown?.hashCode() ?: 0)
}

/** A playlist's page, by the playlist's id. */
open class PlaylistDestination(@JvmField val value: String) : ValueDestination(value) {
    override fun getKey() = "playlist:$value"
}

/** The moods and genres page (value null), or one mood or genre's page by its browse link. */
open class GenreDestination(@JvmField val value: Destination2?) : ValueDestination(value) {
    override fun getKey() = if (value == null) "moods" else "genre:${value.key}"
}

/** A folder of music on the phone: its path and the name it is shown under. */
class FolderDestination(@JvmField val value: String, @JvmField val extra: String?) : ValueDestination(value) {
    override fun getKey() = "folder:$value"
}

/** The charts page, for a country (null: the source's default). */
open class ChartDestination(@JvmField val value: String?) : ValueDestination(value) {
    override fun getKey() = "charts"
}

/** A browse page of the source, by its link. */
open class CategoryDestination(@JvmField val value: Destination2) : ValueDestination(value) {
    override fun getKey() = "browse:${value.source}:${value.key}"
}

/** The Profile tab's page, for the account it shows (null: the user's own). */
class ProfileDestination(@JvmField val value: String?) : ValueDestination(value) {
    override fun getKey() = "Profile"
}

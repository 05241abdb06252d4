package app.core

/*
 * The music service's response pieces as EntityMapper's kinds map them into the app's models (the service's client,
 * which would parse them, is not in the tree): a page's item, channel, destination and next-page token, the
 * drafts of the service's pages, and what the mapping makes of them.
 */

/** An item of a result list or shelf as the service sends it (ItemRef is one). */
interface ItemRaw

/** An item as the app shows it once mapped (a titled item: TitledItem). */
interface MappedItem

/** A channel (link button) as the service sends it (ChannelRef is one). */
interface ChannelRaw

/** A destination as the service sends it (Destination is one). */
interface DestinationRaw

/** A page's token for the next page (ContinuationToken, PageToken): its value, and whether it continues a browse. */
interface TextRaw {
    fun tokenValue(): String

    fun browse(): Boolean
}

/** A list of entries with the encoded token of its next page (null at the end). */
class ActionSection(@JvmField val continuation: String?, @JvmField val items: List<*>)

/** An artist's name with its channels. */
class ArtistDraft(@JvmField val name: String?, @JvmField val channels: ArrayList<*>)

/** An artist's name with its mapped channels (links). */
class ArtistGroup(@JvmField val name: String?, @JvmField val channels: List<*>)

/** A collection's labels (its chips) and items. */
class CollectionDraft(@JvmField val labels: List<*>, @JvmField val items: ArrayList<*>)

/** A collection's labels and its mapped items. */
class LabeledCollection(@JvmField val labels: List<*>, @JvmField val items: List<*>)

/** An album page's channels and shelves. */
class AlbumDraft(@JvmField val channels: ArrayList<*>, @JvmField val shelves: ArrayList<*>)

/** Mapped channels (links) beside mapped shelves. */
class DualSection(@JvmField val channels: List<*>, @JvmField val shelves: List<*>)

/** The signed-in account as the service sends it: its name, handle and thumbnails. */
class AccountRaw(@JvmField val title: String, @JvmField val subtitle: String?, @JvmField val thumbnails: List<*>)

/** A shelf's items with the token of its next page. */
class ShelfDraft(@JvmField val items: ArrayList<*>, @JvmField val continuation: TextRaw?)

/** The up-next list mapped: its tracks, the encoded token of its next page, and its lyrics and related tabs. */
class UpNextResult(
    @JvmField val tracks: List<*>,
    @JvmField val continuation: String?,
    @JvmField val lyrics: Destination2?,
    @JvmField val related: Destination2?,
)

/** A search filter chip as the service sends it: its label and the params that apply it. */
class FilterRaw(@JvmField val label: String, @JvmField val params: String?)

/** A video's page: its endpoint, the endpoints of related videos, and its shelves. */
class VideoPage(@JvmField val endpoint: EndpointRef?, @JvmField val relatedEndpoints: ArrayList<*>, @JvmField val shelves: ArrayList<*>)

/** An endpoint as the service sends it: a video id and its params. */
class EndpointRef(@JvmField val id: String, @JvmField val params: String?)

/** An endpoint the app plays: a video id and its params. */
class Endpoint(@JvmField val id: String, @JvmField val params: String?)

/** A video's page mapped: its endpoint, the related endpoints and the mapped shelves. */
class VideoResult(@JvmField val endpoint: Endpoint?, @JvmField val related: List<*>, @JvmField val shelves: List<*>)

/** A playlist page: its shelves, title and the token of its next page. */
class PlaylistDraft(@JvmField val shelves: ArrayList<*>, @JvmField val title: String?, @JvmField val continuation: TextRaw?)

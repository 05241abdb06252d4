/*
 * Value object for a playlist: id, title, optional description, artwork and folder, position,
 * update time and count. The title must be non-null, and equals, hashCode and toString each cover
 * all eight fields in declaration order.
 */
package app.core;

public final class PlaylistSummary {
    public final long id;
    public final String title;
    public final String description;
    public final String artworkUri;
    public final Long folderId;
    public final int position;
    public final long updatedAt;
    public final int count;

    public PlaylistSummary(long id, String title, String description, String artworkUri, Long folderId, int position, long updatedAt, int count) {
        // getClass() throws NullPointerException on a null title before any field is set.
        title.getClass();
        this.id = id;
        this.title = title;
        this.description = description;
        this.artworkUri = artworkUri;
        this.folderId = folderId;
        this.position = position;
        this.updatedAt = updatedAt;
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlaylistSummary)) {
            return false;
        }
        PlaylistSummary playlistSummary = (PlaylistSummary) obj;
        // Reference fields are compared with equalsNullSafe, primitive fields with ==.
        if (this.id == playlistSummary.id && LayoutHelper.equalsNullSafe(this.title, playlistSummary.title) && LayoutHelper.equalsNullSafe(this.description, playlistSummary.description) && LayoutHelper.equalsNullSafe(this.artworkUri, playlistSummary.artworkUri) && LayoutHelper.equalsNullSafe(this.folderId, playlistSummary.folderId) && this.position == playlistSummary.position && this.updatedAt == playlistSummary.updatedAt && this.count == playlistSummary.count) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash is built field by field in declaration order with multiplier 31; a null
        // description, artworkUri or folderId counts as 0.
        int hash = Formatter.mixHash(Long.hashCode(this.id) * 31, 31, this.title);
        String description = this.description;
        int withDescription = (hash + (description == null ? 0 : description.hashCode())) * 31;
        String artworkUri = this.artworkUri;
        int withArtwork = (withDescription + (artworkUri == null ? 0 : artworkUri.hashCode())) * 31;
        Long folderId = this.folderId;
        // count is added last, with no further multiply.
        return Integer.hashCode(this.count) + Formatter.mixHashLong(MessageFormat2.mixHashInt(this.position, (withArtwork + (folderId != null ? folderId.hashCode() : 0)) * 31, 31), 31, this.updatedAt);
    }

    @Override
    public final String toString() {
		StringBuilder sb = new StringBuilder("PlaylistSummary(id=");
		sb.append(this.id);
		sb.append(", title=");
		sb.append(this.title);
		sb.append(", description=");
		sb.append(this.description);
		sb.append(", artworkUri=");
		sb.append(this.artworkUri);
		sb.append(", folderId=");
		sb.append(this.folderId);
		sb.append(", position=");
		sb.append(this.position);
		sb.append(", updatedAt=");
		sb.append(this.updatedAt);
		sb.append(", count=");
		return Formatter.appendIntAndClose(this.count, ")", sb);
    }
}

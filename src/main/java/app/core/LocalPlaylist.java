/*
 * Describes a playlist as a value with structural equality, hashing and a readable string over all
 * eight fields.
 */
package app.core;

import java.util.List;

public final class LocalPlaylist {

    public final long playlistId;
    public final String title;
    public final String description;
    public final String artworkUri;
    public final Long folderId;
    public final int count;
    public final long updatedAt;
    /**
     * Dereferenced directly in equals and hashCode, so it must not be null.
     */
    public final List preview;

    public LocalPlaylist(long playlistId, String title, String description, String artworkUri, Long folderId, int count, long updatedAt, List preview) {
        // Calling getClass on a null title throws NullPointerException; description, artworkUri
        // and folderId may be null.
        title.getClass();
        this.playlistId = playlistId;
        this.title = title;
        this.description = description;
        this.artworkUri = artworkUri;
        this.folderId = folderId;
        this.count = count;
        this.updatedAt = updatedAt;
        this.preview = preview;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LocalPlaylist)) return false;
        LocalPlaylist other = (LocalPlaylist) o;
        // Every field takes part: nullable ones go through equalsNullSafe, while preview uses List
        // equality, so two lists with the same elements in the same order compare equal.
        if (this.playlistId == other.playlistId && LayoutHelper.equalsNullSafe(this.title, other.title) && LayoutHelper.equalsNullSafe(this.description, other.description) && LayoutHelper.equalsNullSafe(this.artworkUri, other.artworkUri) && LayoutHelper.equalsNullSafe(this.folderId, other.folderId) && this.count == other.count && this.updatedAt == other.updatedAt && this.preview.equals(other.preview)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order equals compares them, multiplying the running value by 31
        // between steps; a null description, artworkUri or folderId adds 0, and preview's hash is
        // added last with no final multiply.
        int result2 = HashUtil.hashWithString(Long.hashCode(this.playlistId) * 31, 31, this.title);
        String str = this.description;
        int result3 = (result2 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.artworkUri;
        int result4 = (result3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Long l = this.folderId;
        int result5 = (result4 + (l == null ? 0 : l.hashCode())) * 31;
        int result6 = HashUtil.hashWithLong(MessageFormat2.combineInt(this.count, result5, 31), 31, this.updatedAt);
        return this.preview.hashCode() + result6;
    }

    @Override
    public final String toString() {
        // Builds LocalPlaylist(id=..., title=..., ...) with fields in declaration order.
        StringBuilder sb = new StringBuilder("LocalPlaylist(id=");
        sb.append(this.playlistId);
        sb.append(", title=");
        sb.append(this.title);
        CanvasState.appendFields(sb, ", description=", this.description, ", artworkUri=", this.artworkUri);
        sb.append(", folderId=");
        sb.append(this.folderId);
        sb.append(", count=");
        sb.append(this.count);
        sb.append(", updatedAt=");
        sb.append(this.updatedAt);
        sb.append(", preview=");
        sb.append(this.preview);
        sb.append(")");
        return sb.toString();
    }
}

/*
 * Holds one page of playlist IDs plus the URL of the next page, and compares and hashes by both
 * fields.
 */
package app.core;

import java.util.List;

public final class UserPlaylistsPage {

    public final List<String> playlistIds;
    public final String nextUrl;

    public UserPlaylistsPage(List<String> playlistIds, String nextUrl) {
        this.playlistIds = playlistIds;
        this.nextUrl = nextUrl;
    }

    

    @Override
    public final boolean equals(Object o) {
        // playlistIds is dereferenced directly, so it must be non-null here, while nextUrl may be
        // null.
        return this == o || o instanceof UserPlaylistsPage && playlistIds.equals(((UserPlaylistsPage) o).playlistIds) && Equality.equalsNullSafe(nextUrl, ((UserPlaylistsPage) o).nextUrl);
    }

    @Override
    public final int hashCode() {
        // For example, a list hash of 2 with a null URL gives 31 * 2 + 0 = 62.
        return 31 * playlistIds.hashCode() + (nextUrl == null ? 0 : nextUrl.hashCode());
    }

    @Override
    public final String toString() {
        return "UserPlaylistsPage(playlistIds=" + playlistIds + ", nextUrl=" + nextUrl + ")";
    }

}

package app.core;

import java.util.Objects;

/**
 * The signed-in account as shown: its name, its handle and its picture.
 */
public final class AccountInfo {
    public final String displayName;
    public final String handle;
    public final ArtworkSource artwork;

    public AccountInfo(String displayName, String handle, ArtworkSource artwork) {
        this.displayName = displayName;
        this.handle = handle;
        this.artwork = artwork;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountInfo)) {
            return false;
        }
        AccountInfo other = (AccountInfo) obj;
        return Objects.equals(this.displayName, other.displayName) && Objects.equals(this.handle, other.handle)
                && Objects.equals(this.artwork, other.artwork);
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.displayName, this.handle, this.artwork);
    }

    @Override
    public String toString() {
        return "AccountInfo(displayName=" + this.displayName + ", handle=" + this.handle + ", artwork=" + this.artwork + ')';
    }
}

package app.core;

/**
 * One published release as the update check reads it: its version, tag, notes, web page and the
 * installable file (null when it has none).
 */
public final class ReleaseInfo {
    public final Version version;
    public final String tagName;
    public final String notes;
    public final String htmlUrl;
    public final ReleaseAsset asset;

    public ReleaseInfo(Version version, String tagName, String notes, String htmlUrl, ReleaseAsset asset) {
        this.version = version;
        this.tagName = tagName;
        this.notes = notes;
        this.htmlUrl = htmlUrl;
        this.asset = asset;
    }
}

package app.core;

/**
 * The installable file of a published release: its size in bytes, file name, https download
 * address, sha256 digest (64 lowercase hex digits, or null) and signature (or null).
 */
public final class ReleaseAsset {
    public final long size;
    public final String fileName;
    public final String downloadUrl;
    public final String digest;
    public final String signature;

    public ReleaseAsset(long size, String fileName, String downloadUrl, String digest, String signature) {
        this.size = size;
        this.fileName = fileName;
        this.downloadUrl = downloadUrl;
        this.digest = digest;
        this.signature = signature;
    }
}

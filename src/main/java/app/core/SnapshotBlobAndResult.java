/*
 * Pairs a snapshot blob with an item position as a single value.
 */
package app.core;

public final class SnapshotBlobAndResult {
    public final SnapshotBlob snapshotBlob;
    public final ItemPosition snapshotResult;

    public SnapshotBlobAndResult(SnapshotBlob snapshotBlob, ItemPosition snapshotResult) {
        this.snapshotBlob = snapshotBlob;
        this.snapshotResult = snapshotResult;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SnapshotBlobAndResult) {
            SnapshotBlobAndResult other = (SnapshotBlobAndResult) obj;
            // Fields match only when they are the very same objects, not merely equal ones;
            // hashCode stays consistent with this because identical objects hash alike.
            if (this.snapshotBlob != other.snapshotBlob || this.snapshotResult != other.snapshotResult) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // snapshotBlob may be null and then hashes as 0, but snapshotResult is dereferenced, so
        // hashCode and toString need it to be non-null.
        return (((this.snapshotBlob == null ? 0 : this.snapshotBlob.hashCode()) ^ 1000003) * 1000003) ^ this.snapshotResult.hashCode();
    }

    @Override
    public final String toString() {
        String blob = String.valueOf(this.snapshotBlob);
        String result = this.snapshotResult.toString();
        int length = blob.length();
        // 52 is the length of the two literal labels (35 plus 17) and the 1 is the closing brace,
        // so the builder never has to grow.
        StringBuilder sb = new StringBuilder(length + 52 + result.length() + 1);
        sb.append("SnapshotBlobAndResult{snapshotBlob=");
        sb.append(blob);
        sb.append(", snapshotResult=");
        sb.append(result);
        sb.append("}");
        return sb.toString();
    }
}

/*
 * Holds an immutable triple of architecture, library name and build id, and gives it value
 * equality, hashing and a readable string, all built from the three fields.
 */
package app.core;

public final class BuildIdMapping extends BuildIdMappingForArch {
    public final String arch;

    public final String libraryName;

    public final String buildId;

    public BuildIdMapping(String arch, String libraryName, String buildId) {
        this.arch = arch;
        this.libraryName = libraryName;
        this.buildId = buildId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof BuildIdMappingForArch) {
            BuildIdMapping other = (BuildIdMapping) ((BuildIdMappingForArch) obj);
            // Two mappings are equal only when all three strings match, each compared with its own
            // equals.
            if (this.arch.equals(other.arch) && this.libraryName.equals(other.libraryName) && this.buildId.equals(other.buildId)) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds the three field hashes in a fixed order, multiplying by 1000003 and XORing in the
        // next hash. The same strings placed in different fields therefore usually hash
        // differently.
        return ((((this.arch.hashCode() ^ 1000003) * 1000003) ^ this.libraryName.hashCode()) * 1000003) ^ this.buildId.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BuildIdMappingForArch{arch=");
        sb.append(this.arch);
        sb.append(", libraryName=");
        sb.append(this.libraryName);
        sb.append(", buildId=");
        sb.append(this.buildId);
        sb.append("}");
        return sb.toString();
    }
}

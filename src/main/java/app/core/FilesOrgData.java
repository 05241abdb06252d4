package app.core;

import java.util.List;

/** A report's files and the organisation id they belong to (FilesOrgEncoder). */
public final class FilesOrgData extends EncodedObject {
    public final List files;
    public final String orgId;

    public FilesOrgData(List files, String orgId) {
        this.files = files;
        this.orgId = orgId;
    }
}

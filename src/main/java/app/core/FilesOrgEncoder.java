package app.core;

import java.io.IOException;
import java.util.List;

/**
 * Writes files and then orgId under fixed keys. The arguments must be a FilesOrgData and a
 * DataWriter, or the casts throw.
 */
public final class FilesOrgEncoder implements Visitor {

  public static final FilesOrgEncoder INSTANCE = new FilesOrgEncoder();
  public static final FieldKey FILES_KEY = FieldKey.of("files");
  public static final FieldKey ORG_ID_KEY = FieldKey.of("orgId");

  @Override
  public final void encode(Object data, Object imageResident) throws IOException {
    EncodedObject obj = (EncodedObject) data;
    DataWriter writer = (DataWriter) imageResident;
    List files = ((FilesOrgData) obj).files;
    {
      writer.add(FILES_KEY, files);
    }
    String orgId = ((FilesOrgData) obj).orgId;
    {
      writer.add(ORG_ID_KEY, orgId);
    }
  }
}

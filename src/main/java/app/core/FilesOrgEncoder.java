package app.core;

import java.io.IOException;
import java.util.List;

/**
 * Writes files and then orgId under fixed keys. The arguments must be a FilesOrgData and a
 * ObjectEncoderContext, or the casts throw.
 */
public final class FilesOrgEncoder implements ObjectEncoder {

  public static final FilesOrgEncoder INSTANCE = new FilesOrgEncoder();
  public static final FieldDescriptor FILES_KEY = FieldDescriptor.of("files");
  public static final FieldDescriptor ORG_ID_KEY = FieldDescriptor.of("orgId");

  @Override
  public final void encode(Object data, Object imageResident) throws IOException {
    EncodedObject obj = (EncodedObject) data;
    ObjectEncoderContext writer = (ObjectEncoderContext) imageResident;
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

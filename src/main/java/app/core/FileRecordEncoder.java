/*
 * Writes a record's filename and contents into an encoder context under two fixed field names,
 * through one shared stateless instance.
 */
package app.core;

import java.io.IOException;

public final class FileRecordEncoder implements ObjectEncoder {
    public static final FileRecordEncoder INSTANCE = new FileRecordEncoder();
    public static final FieldDescriptor FILENAME_KEY = FieldDescriptor.of("filename");
    public static final FieldDescriptor CONTENTS_KEY = FieldDescriptor.of("contents");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // obj must be a BaseTrigger that is also a Record, and obj2 an ObjectEncoderContext, or
        // the casts throw ClassCastException; filename is added before contents.
        BaseTrigger record = (BaseTrigger) obj;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
        objectEncoderContext.add(FILENAME_KEY, ((Record) record).filename);
        objectEncoderContext.add(CONTENTS_KEY, ((Record) record).contents);
    }
}

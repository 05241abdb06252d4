/*
 * Serializes an assignments object by writing its list of assignments as the single "assignments"
 * field of the given encoder context.
 */
package app.core;

import java.io.IOException;
import java.util.List;

public final class AssignmentsEncoder implements ObjectEncoder {

    public static final AssignmentsEncoder INSTANCE = new AssignmentsEncoder();

    public static final FieldDescriptor assignmentsKey = FieldDescriptor.of("assignments");

    @Override // app.core.ObjectEncoder
    public final void encode(Object obj, Object obj2) throws IOException {
        // Both arguments are cast without checks, so a value of any other type fails with
        // ClassCastException before anything is written.
        AssignmentsImpl assignments = (AssignmentsImpl) obj;
        ObjectEncoderContext context = (ObjectEncoderContext) obj2;
        List list = ((AssignmentsValue) assignments).assignments;
        context.add(assignmentsKey, list);
    }
}

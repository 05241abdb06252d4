/*
 * Keeps protocol-buffer fields that a message does not recognise. getUnknownFields swaps the
 * shared DEFAULT store for a fresh mutable one before anything is added, and parseField reads the
 * field at the reader's current tag into a store, recursing for groups up to a depth of 100.
 */
package app.core;

import java.io.IOException;

public final class WireFieldUtil {
	public static UnknownFieldStore getUnknownFields(Object obj) {
		MessageBase message = (MessageBase) obj;
		UnknownFieldStore fields = message.unknownFields;
		// DEFAULT is shared, so it is replaced by a new store of capacity 8, assigned to the
		// message before callers add to it.
		if (fields == UnknownFieldStore.DEFAULT) {
			int[] tags = new int[8];
			Object[] values = new Object[8];
			fields = new UnknownFieldStore(0, tags, values, true);
			message.unknownFields = fields;
		}
		return fields;
	}

	// Stores the current field as an unknown field; returns false at the end tag of a group.
	public static boolean parseField(int depth, FieldReader reader, Object unknownFields) throws IOException {
		int tag = reader.tag;
		CodedInputReader input = (CodedInputReader) reader.input;
		// Tag 26 splits into field 3 and wire type 2; each store key rebuilds the tag as (field <<
		// 3) | wire type.
		int fieldNumber = tag >>> 3;
		int wireType = tag & 7;
		if (wireType == 0) {
			reader.requireWireType(0);
			long value = input.readVarint64();
			((UnknownFieldStore) unknownFields).put(fieldNumber << 3, Long.valueOf(value));
			return true;
		} else if (wireType == 1) {
			reader.requireWireType(1);
			long value = input.readFixed64();
			((UnknownFieldStore) unknownFields).put((fieldNumber << 3) | 1, Long.valueOf(value));
			return true;
		} else if (wireType == 2) {
			ByteBlock bytes = reader.readBytes();
			((UnknownFieldStore) unknownFields).put((fieldNumber << 3) | 2, bytes);
			return true;
		} else if (wireType == 3) {
			// Group members go into their own store, which then becomes a single entry under the
			// group's tag.
			UnknownFieldStore group = new UnknownFieldStore(0, new int[8], new Object[8], true);
			int endTag = (fieldNumber << 3) | 4;
			int nextDepth = depth + 1;
			if (nextDepth >= 100) {
				throw new ProtoParseException("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.");
			}
			// Reads fields until parseField returns false on an end-group tag or nextTag returns
			// Integer.MAX_VALUE; the last tag must then be this group's end tag, e.g. 28 for field
			// 3.
			while (reader.nextTag() != Integer.MAX_VALUE && parseField(nextDepth, reader, group)) {
			}
			if (endTag != reader.tag) {
				throw new ProtoParseException("Protocol message end-group tag did not match expected tag.");
			}
			// The finished group store is made immutable before it is stored.
			if (group.mutable) {
				group.mutable = false;
			}
			((UnknownFieldStore) unknownFields).put((fieldNumber << 3) | 3, group);
			return true;
		} else if (wireType == 4) {
			return false;
		} else {
			if (wireType == 5) {
				reader.requireWireType(5);
				int value = input.readFixed32();
				((UnknownFieldStore) unknownFields).put((fieldNumber << 3) | 5, Integer.valueOf(value));
				return true;
			}
			// Wire types 6 and 7 are not valid and throw.
			throw ProtoParseException.invalidWireType();
		}
	}
}

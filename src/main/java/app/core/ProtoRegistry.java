/*
 * REGISTRY is a single static instance that uses EntryMessage's default instance as the default
 * map value.
 */
package app.core;

import com.google.protobuf.WireFormat;

/**
 * 默认映射条目：字符串键、消息值
 */
public abstract class ProtoRegistry {
    public static final MapEntryDefaults REGISTRY = new MapEntryDefaults(
            WireFormat.FieldType.STRING,
            WireFormat.FieldType.MESSAGE,
            EntryMessage.defaultInstance()
    );
}

/*
 * Builds one reflection-based schema per message class, cached in a concurrent map, that merges,
 * freezes and checks messages through their own declared instance fields.
 */
package app.core;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

// Stand-in for protobuf-lite's Protobuf schema registry. The messages' own schema strings are hidden
// (empty) in the code, so each class's schema works on its declared fields by reflection.
public final class SchemaRegistry {
    public static final SchemaRegistry INSTANCE = new SchemaRegistry();

    private final ConcurrentHashMap<Class, Schema> schemas = new ConcurrentHashMap<>();

    public Schema schemaFor(Class messageClass) {
        return schemas.computeIfAbsent(messageClass, FieldSchema::new);
    }

    /** The schema of one message class: its instance fields, each copied when set. */
    static final class FieldSchema implements Schema {
        private final List<Field> fields = new ArrayList<>();

        FieldSchema(Class messageClass) {
            for (Field field : messageClass.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }

        @Override
        public void mergeMessages(Object target, Object source) {
            try {
                for (Field field : fields) {
                    Object value = field.get(source);
                    if (value instanceof List && !((List) value).isEmpty()) {
                        List merged = new ArrayList((List) field.get(target));
                        merged.addAll((List) value);
                        ObjectArrayList list = new ObjectArrayList(merged.toArray(), merged.size(), true);
                        field.set(target, list);
                    } else if (value != null && !(value instanceof List) && !isUnset(value)) {
                        field.set(target, value);
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        private static boolean isUnset(Object value) {
            return value.equals(0) || value.equals(0L) || value.equals(0.0) || value.equals(0.0f)
                    || value.equals(Boolean.FALSE) || value.equals("");
        }

        @Override
        public void makeImmutable(Object message) {
            try {
                for (Field field : fields) {
                    Object value = field.get(message);
                    if (value instanceof BaseMutableList) {
                        ((BaseMutableList) value).mutable = false;
                    }
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public boolean isInitialized(Object message) {
            // The lite messages here declare no required fields.
            return true;
        }
    }
}

package com.google.firebase.database;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

/** Stand-in for the Realtime Database's DataSnapshot: a child's value as the tree held it, and its reference. */
public final class DataSnapshot {
    private final DatabaseReference ref;
    private final Object value;

    public DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public DatabaseReference getRef() {
        return ref;
    }

    /**
     * The value as an object of the class: a map of children is made into one through its
     * no-argument constructor and public fields of the same names. Children without a field are
     * left out.
     */
    public <T> T getValue(Class<T> type) {
        if (!(value instanceof Map)) {
            // A leaf is cast as it is, so asking a stored Long for Integer throws
            // ClassCastException; the real mapper converts numbers.
            return type.cast(value);
        }
        try {
            T object = type.getDeclaredConstructor().newInstance();
            for (Field field : type.getFields()) {
                Object child = ((Map<?, ?>) value).get(field.getName());
                if (child == null || Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                Class<?> fieldType = field.getType();
                if (fieldType == long.class || fieldType == Long.class) {
                    child = ((Number) child).longValue();
                } else if (fieldType == int.class || fieldType == Integer.class) {
                    child = ((Number) child).intValue();
                } else if (fieldType == double.class || fieldType == Double.class) {
                    child = ((Number) child).doubleValue();
                } else if (fieldType == String.class) {
                    // Any child becomes its string here; the real mapper throws DatabaseException
                    // for a value that is not a string.
                    child = String.valueOf(child);
                }
                field.set(object, child);
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Can't convert to " + type.getName() + ": " + e);
        }
    }
}

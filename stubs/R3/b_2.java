package R3;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

/**
 * Stand-in for the Realtime Database's CustomClassMapper: b = a value read from the database
 * (a map of children) as an object of the class, through its no-argument constructor and public
 * fields of the same names. Children without a field are left out.
 */
public final class b_2 {
    private b_2() {
    }

    public static <T> T b(Object value, Class<T> type) {
        if (!(value instanceof Map)) {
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
                    child = String.valueOf(child);
                }
                field.set(object, child);
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new I3.c_2("Can't convert to " + type.getName() + ": " + e);
        }
    }
}

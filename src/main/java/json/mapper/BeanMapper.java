/*
 * Maps plain Java objects field by field through reflection. supports accepts every class, and the
 * mapper sits last in both the JsonConverter and JsonSerializer chains. convert fills a new
 * instance from a b_2 value, converting each field through JsonConverter. serialize collects
 * non-null field values into a sorted map through JsonSerializer.
 */
package json.mapper;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.TreeMap;

public final class BeanMapper implements Deserializer, Serializer {

    @Override
    public final boolean supports(Class<?> type) {
        return true;
    }

    @Override
    public final Object convert(Object obj, Type type) {
        // Any input other than b_2 returns null. Because this mapper is last in the chain,
        // JsonConverter then returns null too.
        if (!obj.getClass().equals(org.json.alipay.b_2.class)) {
            return null;
        }
        org.json.alipay.b_2 map = (org.json.alipay.b_2) obj;
        Class<?> rawType = (Class<?>) type;
        Object object = null;
        try {
            // This needs an accessible no-argument constructor. A failure here or in field.set is
            // rethrown unchanged through sneakyThrow.
            object = rawType.newInstance();
            // Walks from the class up through its superclasses, stopping before Object, so
            // inherited fields are filled as well. Fields for which map.b(name) is false keep
            // whatever the constructor gave them.
            while (!rawType.equals(Object.class)) {
                Field[] fields = rawType.getDeclaredFields();
                if (fields != null && fields.length > 0) {
                    for (Field field : fields) {
                        String keyName = field.getName();
                        Type ftype = field.getGenericType();
                        if (map.b(keyName)) {
                            field.setAccessible(true);
                            Object value = JsonConverter.convert(
                                    map.a(keyName), ftype);
                            field.set(object, value);
                        }
                    }
                }
                rawType = rawType.getSuperclass();
            }
        } catch (Throwable exception) {
            throw sneakyThrow(exception);
        }
        return object;
    }

    @Override
    public final Object serialize(Object in) {
        Object obj = in;
        // The TreeMap orders keys by field name. If a superclass declares a field with the same
        // name, its value is put later and replaces the subclass's value.
        Map<String, Object> map = new TreeMap<String, Object>();

        Field[] fields = null;
        try {
            Class<?> clazz = obj.getClass();
            while (true) {
                fields = clazz.getDeclaredFields();
                if (clazz.equals(Object.class)) {
                    break;
                }
                if (fields != null && fields.length > 0) {
                    for (Field field : fields) {
                        Object value = null;
                        // skip the outer-instance reference of inner classes
                        if (field != null
                                && !"this$0".equals(field.getName())) {
                            boolean isAccessable = field.isAccessible();
                            field.setAccessible(true);
                            Object o = field.get(obj);
                            if (o != null) {
                                field.setAccessible(isAccessable);
                                value = JsonSerializer.toSerializable(o);
                            }
                        }
                        // Null field values are left out of the map entirely.
                        if (value != null) {
                            map.put(field.getName(), value);
                        }
                    }
                }
                clazz = clazz.getSuperclass();
            }

        } catch (Throwable exception) {
            throw sneakyThrow(exception);
        }

        return map;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T is erased, so the original throwable propagates as is. The
        // RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }

}

/*
 * Turns Java objects into JSON text. toSerializable reduces a value to simple types, Lists and
 * Maps through an ordered chain of serializers that call back into it for nested values. toJson
 * then renders that result through b_2 or a_2.
 */
package json.mapper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import typeutils.TypeUtils;

public final class JsonSerializer {
	private static List<Serializer> serializers = new ArrayList<Serializer>();

	static {
		// The order matches JsonConverter's chain, but without MapConverter.
		serializers.add(new PrimitiveConverter());
		serializers.add(new NumberConverter());
		serializers.add(new BooleanConverter());
		serializers.add(new ValueConverter());
		serializers.add(new CollectionMapper());
		serializers.add(new ArrayMapper());
		serializers.add(new BeanMapper());
	}

	@SuppressWarnings("unchecked")
	public static String toJson(Object obj) {
		if (obj == null) {
			return null;
		}
		Object v = toSerializable(obj);

		if (TypeUtils.isSimpleType(v.getClass())) {
			return org.json.alipay.b_2.c(v.toString());
		} else if (Collection.class.isAssignableFrom(v.getClass())) {
			// The cast holds for the ArrayList that the collection and array mappers return.
			List<Object> list = (List<Object>) v;
			return new org.json.alipay.a_2(list).toString();
		} else if (Map.class.isAssignableFrom(v.getClass())) {
			Map<Object, Object> map = (Map<Object, Object>) v;
			// BeanMapper supplies this map, with its keys sorted by field name.
			return new org.json.alipay.b_2(map).toString();
		} else {
			throw new IllegalArgumentException("Unsupported Class : "+v.getClass());
		}
	}

	public static Object toSerializable(Object obj) {
		if (obj == null) {
			return null;
		}
		for (Serializer converter : serializers) {
			if (converter.supports(obj.getClass())) {
				Object value = converter.serialize(obj);
				if (value != null) {
					return value;
				}
			}
		}
		throw new IllegalArgumentException("Unsupported Class : "+obj.getClass());

	}

}

/*
 * Maps Java arrays for the JSON chains. convert builds a typed array from an a_2 value, converting
 * each element through JsonConverter with the array's component type; any other input returns
 * null. serialize turns an object array into a List of serializable elements.
 */
package json.mapper;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class ArrayMapper implements Deserializer, Serializer {

	@Override
	public final boolean supports(Class<?> type) {
		return type.isArray();
	}

	@Override
	public final Object convert(Object obj, Type type) {
		if (obj.getClass().equals(org.json.alipay.a_2.class)) {
			org.json.alipay.a_2 array = (org.json.alipay.a_2) obj;

			// Generic array types such as T[] are rejected, because the component class is read by
			// casting type to Class.
			if (type instanceof GenericArrayType) {
				throw new IllegalArgumentException(
						"Does not support generic array!");
			}

			Class<?> elementType = ((Class<?>) type).getComponentType();

			int len = array.a();
			Object result = Array.newInstance(elementType, len);
			for (int i = 0; i < len; ++i) {
				Array.set(result, i, JsonConverter.convert(array.a(i), elementType));
			}
			return result;
		}
		return null;
	}

	@Override
	public final Object serialize(Object value) {
		Object[] obj = (Object[]) value;

		List<Object> list = new ArrayList<Object>();

		for (Object element : obj) {
			list.add(JsonSerializer.toSerializable(element));
		}

		return list;
	}

}

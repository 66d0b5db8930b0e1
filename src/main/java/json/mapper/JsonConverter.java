/*
 * Turns JSON text, or values already parsed, into objects of a requested Type. It runs them
 * through an ordered chain of deserializers, each of which calls back here for nested values.
 */
package json.mapper;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import typeutils.TypeUtils;

public final class JsonConverter {

	static List<Deserializer> converters = new ArrayList<Deserializer>();

	static {
		converters.add(new PrimitiveConverter());
		converters.add(new NumberConverter());
		converters.add(new BooleanConverter());
		converters.add(new ValueConverter());
		converters.add(new MapConverter());
		converters.add(new CollectionMapper());
		converters.add(new ArrayMapper());
		converters.add(new BeanMapper());
	}

	@SuppressWarnings("unchecked")
	public static final <T> T convert(Object in, Type type) {
		for (Deserializer converter : converters) {
			// The first deserializer that supports the raw type and returns non-null wins, so the
			// order of the chain matters. If none does, the result is null.
			if (converter.supports(TypeUtils.getRawType(type))) {
				Object value = converter.convert(in, type);
				if (value != null) {
					return (T) value;
				}
			}
		}
		return null;
	}

	public static final Object parse(String jsonString, Type type) {
		if (jsonString == null || jsonString.length() == 0) {
			return null;
		}

		jsonString = jsonString.trim();
		Object value = null;

		// Only text bracketed by [ and ] or by { and } is wrapped in a_2 or b_2. Anything else,
		// such as a bare number, reaches convert as the trimmed string.
		if (jsonString.startsWith("[") && jsonString.endsWith("]")) {
			value = new org.json.alipay.a_2(jsonString);
		} else if (jsonString.startsWith("{") && jsonString.endsWith("}")) {
			value = new org.json.alipay.b_2(jsonString);
		} else {
			return convert(jsonString, type);
		}

		return convert(value, type);
	}

}

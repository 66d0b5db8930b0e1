/*
 * Maps Collection types. convert picks a concrete collection for the requested type, then fills it
 * from an a_2 value by converting each element with the type's first generic argument. serialize
 * copies any Iterable into an ArrayList of serializable elements.
 */
package json.mapper;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.List;

import typeutils.TypeUtils;

public final class CollectionMapper implements Deserializer, Serializer {

	private static Collection<Object> createCollection(Class<?> type,Type parameterType) {
		// This is checked first because AbstractCollection is assignable from HashSet and would
		// otherwise get a set instead of a list.
		if (type == java.util.AbstractCollection.class) {
			return new ArrayList<Object>();
		}

		// The order of checks decides the result. Set and Collection both accept HashSet and so
		// get one. List skips the three set checks and gets an ArrayList. SortedSet gets a
		// TreeSet.
		if (type.isAssignableFrom(java.util.HashSet.class)) {
			return new java.util.HashSet<Object>();
		}

		if (type.isAssignableFrom(java.util.LinkedHashSet.class)) {
			return new java.util.LinkedHashSet<Object>();
		}

		if (type.isAssignableFrom(java.util.TreeSet.class)) {
			return new java.util.TreeSet<Object>();
		}

		if (type.isAssignableFrom(java.util.ArrayList.class)) {
			return new java.util.ArrayList<Object>();
		}

		if (type.isAssignableFrom(java.util.EnumSet.class)) {
			Class<?> itemClass;
			if (parameterType instanceof ParameterizedType) {
				Type itemType = ((ParameterizedType) parameterType).getActualTypeArguments()[0];
				itemClass = (Class<?>) itemType;
			} else {
				itemClass = Object.class;
			}
			return EnumSet.noneOf((Class) itemClass);
		}

		// Any other class is instantiated through its no-argument constructor, and a failure
		// becomes an IllegalArgumentException.
		try {
			return (Collection<Object>) type.newInstance();
		} catch (Exception e) {
			throw new IllegalArgumentException(
					"create instane error, class " + type.getName());
		}

	}

	@Override
	public final boolean supports(Class<?> type) {
		return Collection.class.isAssignableFrom(type);
	}

	@Override
	public final Object serialize(Object in) {
		Iterable<?> col = (Iterable<?>) in;
		List<Object> list = new ArrayList<>();
        for(Object one : col){
        	list.add(JsonSerializer.toSerializable(one));
        }
		return list;
	}

	@Override
	public final Object convert(Object obj, Type type) {
		if (!obj.getClass().equals(org.json.alipay.a_2.class)) return null;
		Class<?> rawType = TypeUtils.getRawType(type);
		org.json.alipay.a_2 array = (org.json.alipay.a_2) obj;

		Collection<Object> collection = createCollection(rawType,type);

		
		Type itemType;
		// A raw Collection type is rejected only after the collection has been created, because
		// each item needs the element type.
		if (type instanceof ParameterizedType) {
			itemType = ((ParameterizedType) type).getActualTypeArguments()[0];
		} else {
			throw new IllegalArgumentException(
					"Does not support the implement for generics.");
		}

		for (int i = 0; i < array.a(); ++i) {			
			collection.add(JsonConverter.convert(array.a(i),itemType));	
		}

		return collection;
	}

}

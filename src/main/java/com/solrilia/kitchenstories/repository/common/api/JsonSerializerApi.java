/*
 * Turns objects into strings and back, deserialize building an instance of the given class.
 */
package com.solrilia.kitchenstories.repository.common.api;

public interface JsonSerializerApi {
  String serialize(Object serializableObject);

  <T> T deserialize(String serializedObject, Class <T> objectClass);
}

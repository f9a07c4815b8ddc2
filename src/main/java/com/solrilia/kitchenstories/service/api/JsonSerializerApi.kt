package com.solrilia.kitchenstories.service.api

/**
 * MoshiSerializer implements this, keeping callers independent of the JSON library.
 */
interface JsonSerializerApi {

    /*
     *   Converts any object to its json representation.
     */
    fun toJson(obj: Any): String


    /*
     *   Converts a json representation to instance of its class provided as param.
     *   @return: instance of class clazz
     */
    fun <T> fromJson(objString: String, clazz: Class<T>): T?
}

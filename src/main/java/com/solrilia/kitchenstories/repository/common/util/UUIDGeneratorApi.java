/*
 * Abstraction over creating unique id strings, implemented by UUIDGenerator.
 */
package com.solrilia.kitchenstories.repository.common.util;

public interface UUIDGeneratorApi {
    String generate();
}

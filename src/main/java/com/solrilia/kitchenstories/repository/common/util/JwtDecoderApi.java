/*
 * Abstraction over reading a user id from a token, implemented by JwtDecoder.
 */
package com.solrilia.kitchenstories.repository.common.util;

public interface JwtDecoderApi {
    String extractUserId(String token);
}

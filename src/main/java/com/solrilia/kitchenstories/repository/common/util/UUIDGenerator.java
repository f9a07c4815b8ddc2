/*
 * Produces a new random (version 4) UUID in its 36-character text form.
 */
package com.solrilia.kitchenstories.repository.common.util;

import java.util.UUID;

public final class UUIDGenerator implements UUIDGeneratorApi {
    @Override
    public String generate() {
        return UUID.randomUUID().toString();
    }
}

/*
 * Declares no members, so it serves only as a shared type for implementations.
 */
package com.solrilia.kitchenstories.tracking.constants;

public interface TrackEventName {
}

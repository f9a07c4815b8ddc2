/*
 * Declares no members; extending Serializable makes every implementation a Serializable type.
 */
package com.solrilia.kitchenstories.tracking.constants;

import java.io.Serializable;

public interface TrackPropertyValue extends Serializable {
}

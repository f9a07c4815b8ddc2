/*
 * Common shape of a tag choice: a label resource and a lookup id.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.tags;

import java.io.Serializable;

public interface UgcTagOption extends Serializable {
    int getTitle();

    String getId();
}

/*
 * Reports success with no result, or a failure with an optional exception.
 */
package com.solrilia.kitchenstories.model.parse.callbacks;

import android.support.annotation.Nullable;

public interface SimpleCallback {

    void onSuccess();

    void onFailure(@Nullable Exception e);

}

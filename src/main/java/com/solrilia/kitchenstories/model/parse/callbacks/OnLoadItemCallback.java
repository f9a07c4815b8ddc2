/*
 * Reports one loaded object, which may be null, or a failure.
 */
package com.solrilia.kitchenstories.model.parse.callbacks;

import android.support.annotation.Nullable;

public interface OnLoadItemCallback<T extends Object> {

    void onLoadItem(@Nullable T object);

    void onFailure(@Nullable Exception e);

}

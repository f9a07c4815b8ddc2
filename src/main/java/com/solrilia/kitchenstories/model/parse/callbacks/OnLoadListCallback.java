/*
 * Reports a non-null loaded list, or a failure whose exception may be null.
 */
package com.solrilia.kitchenstories.model.parse.callbacks;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.util.List;

public interface OnLoadListCallback<T extends Object> {

    void onLoadList(@NonNull List<T> list);

    void onFailure(@Nullable Exception e);

}

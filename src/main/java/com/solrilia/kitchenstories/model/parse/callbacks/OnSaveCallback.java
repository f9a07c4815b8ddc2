/*
 * Declares the two outcomes a save reports: success, or failure with its exception.
 */
package com.solrilia.kitchenstories.model.parse.callbacks;

public interface OnSaveCallback {

    void onSuccess();

    void onFailure(Exception e);
}

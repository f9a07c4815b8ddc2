/*
 * Checked exception that carries an UltronError in the public final field mError.
 */
package com.solrilia.kitchenstories.service.network;

import com.solrilia.kitchenstories.model.ultron.base.UltronError;

public class UltronErrorException extends Exception {

    public final UltronError mError;

    public UltronErrorException(UltronError error) {
        mError = error;
    }
}

/*
 * Checked exception that carries an integer errorCode; Cause is a source-retention marker on the
 * code argument and is not visible at run time.
 */
package com.solrilia.kitchenstories.service.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ServiceException extends Exception {
    @Retention(RetentionPolicy.SOURCE)
    public @interface Cause {
    }

    public final int errorCode;

    public ServiceException(@Cause int code) {
        errorCode = code;
    }
}

/*
 * Holds a list of error strings, which Page and UserToken inherit alongside their data.
 */
package com.solrilia.kitchenstories.model.ultron.base;

import java.util.List;

public class UltronError {
    public List<String> errors;
}

/*
 * UltronError over a string list, where a null list counts as no errors.
 */
package com.solrilia.kitchenstories.ultron.model.base;

import java.util.ArrayList;
import java.util.List;

public class UltronErrorLegacyImpl implements UltronError {
    List<String> errors;

    @Override
    public List<String> getErrors() {
        // A non-null list is returned by reference, so callers' changes affect this object.
        return errors == null ? new ArrayList<String>(0) : errors;
    }

    @Override
    public boolean hasErrors() {
        return errors != null && !errors.isEmpty();
    }
}

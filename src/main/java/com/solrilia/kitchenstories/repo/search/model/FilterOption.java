package com.solrilia.kitchenstories.repo.search.model;

import java.io.Serializable;

/**
 * Unified modelling of the different type of filters for search.
 */
public interface FilterOption extends Serializable {
    /**
     * Operator written after this option when another of its class follows.
     */
    CombineOperand getOperand();

    /**
     * Build String used inside parenthesis e.g "tag1: someValue"
     */
    String toQueryString();


}

package com.solrilia.kitchenstories.repo.search.model;

/**
 * Flexible representation of the search filter query operator AND/OR
 */
public enum CombineOperand {
    /**
     * Printed by name into query strings, so names are the operator text.
     */
    AND, OR
}

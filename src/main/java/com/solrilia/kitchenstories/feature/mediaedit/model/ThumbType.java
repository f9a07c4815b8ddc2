/*
 * Enum with exactly two constants, LEFT and RIGHT.
 */
package com.solrilia.kitchenstories.feature.mediaedit.model;

public enum ThumbType {
    LEFT,
    RIGHT
}

/*
 * Declares an empty class with no fields or methods; nothing is bound.
 */
package com.solrilia.kitchenstories.feature.ugc.databinding;

public final class DialogUgcLegalInfoDoubleColumnBinding {
}

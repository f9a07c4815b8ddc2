/*
 * An empty final class: it declares no fields, constructors or methods.
 */
package com.solrilia.kitchenstories.feature.cookingmode.databinding;

public final class DescriptionTextSimpleBinding {
}

/*
 * Declares an empty final class with no fields or methods.
 */
package com.solrilia.kitchenstories.feature.personalisation.databinding;

public final class ViewSurveyDietOptionBinding {
}

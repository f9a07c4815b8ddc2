/*
 * An empty final class with no fields or methods.
 */
package com.solrilia.kitchenstories.feature.personalisation.presentation;

public final class PersonalisedSurveyContractKt {
}

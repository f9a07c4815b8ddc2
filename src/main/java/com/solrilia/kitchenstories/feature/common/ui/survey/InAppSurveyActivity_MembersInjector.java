/*
 * Empty final class that declares no fields, methods or constructors.
 */
package com.solrilia.kitchenstories.feature.common.ui.survey;

public final class InAppSurveyActivity_MembersInjector {
}

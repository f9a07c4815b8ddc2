/*
 * Maps the diet answer from onboarding to a diet tag filter clause used as a query.
 */
package com.solrilia.kitchenstories.repository.personalisation.model

enum class DietOptionValuesType(val query: String) {
  OMNIVORE(""),
  VEGETARIAN("tags.diet.slugs:vegetarian"),
  VEGAN("tags.diet.slugs:vegan");

  companion object {
    /**
     * Only these exact keys are matched, and any other string throws UnknownError.
     */
    fun fromOnboardingValue(string: String) = when (string) {
      "onboarding.question.diet.omnivore" -> OMNIVORE
      "onboarding.question.diet.vegan" -> VEGAN
      "onboarding.question.diet.vegetarian" -> VEGETARIAN
      else -> throw UnknownError("Unknown type")
    }
  }
}

/*
 * Maps each favourite-cuisine answer from onboarding to a search filter clause on cuisine tag
 * slugs. Grouped choices OR several slugs together inside parentheses. EUROPEAN also includes
 * british, so its results overlap those of BRITISH.
 */
package com.solrilia.kitchenstories.repository.personalisation.model

enum class CuisineOptionValuesType(val query: String) {
  ASIAN("(tags.cuisine.slugs:chinese OR tags.cuisine.slugs:thai OR tags.cuisine.slugs:vietnamese OR tags.cuisine.slugs:japanese OR tags.cuisine.slugs:korean OR tags.cuisine.slugs:asian)"),
  BRITISH("tags.cuisine.slugs:british"),
  EUROPEAN("(tags.cuisine.slugs:german OR tags.cuisine.slugs:french OR tags.cuisine.slugs:italian OR tags.cuisine.slugs:spanish-and-portuguese OR tags.cuisine.slugs:greek OR tags.cuisine.slugs:nordic OR tags.cuisine.slugs:british OR tags.cuisine.slugs:european)"),
  FRENCH("tags.cuisine.slugs:french"),
  GERMAN("tags.cuisine.slugs:german"),
  GREEK("tags.cuisine.slugs:greek"),
  ITALIAN("tags.cuisine.slugs:italian"),
  MEXICAN("tags.cuisine.slugs:mexican");

  companion object {
    /**
     * Only these exact onboarding keys are matched, and any other string throws UnknownError.
     * UnknownError is an Error rather than an Exception, so callers that catch only Exception will
     * not stop it.
     */
    fun fromOnboardingValue(string: String) = when (string) {
      "onboarding.question.favourite_cuisines.asian" -> ASIAN
      "onboarding.question.favourite_cuisines.british" -> BRITISH
      "onboarding.question.favourite_cuisines.european" -> EUROPEAN
      "onboarding.question.favourite_cuisines.french" -> FRENCH
      "onboarding.question.favourite_cuisines.german" -> GERMAN
      "onboarding.question.favourite_cuisines.greek" -> GREEK
      "onboarding.question.favourite_cuisines.italian" -> ITALIAN
      "onboarding.question.favourite_cuisines.mexican" -> MEXICAN
      else -> throw UnknownError("Unknown type")
    }
  }
}

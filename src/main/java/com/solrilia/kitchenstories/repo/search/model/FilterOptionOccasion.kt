/*
 * Maps occasion and seasonal filters to query clauses drawn from several tag fields (occasion,
 * season and recipe slugs); toQueryString returns each clause unchanged and every entry keeps the
 * default OR operand.
 */
package com.solrilia.kitchenstories.repo.search.model

enum class FilterOptionOccasion(
    private val query: String,
    override val operand: CombineOperand = CombineOperand.OR
) : FilterOption {

    /**
     * Entries here query different slug fields, so each new entry needs the field stated in its
     * own clause.
     */
    IN_SEASON("tags.recipe.slugs:in-season"),
    DINNER_PARTY("tags.occasion.slugs:dinner-party"),
    SUMMER("tags.season.slugs:summer"),
    WINTER("tags.season.slugs:winter"),
    CHRISTMAS("tags.season.slugs:christmas"),
    VALENTINES_DAY("tags.season.slugs:valentinesday"),
    BARBECUE("tags.season.slugs:barbecue"),
    COMFORT_FOOD("tags.occasion.slugs:comfort-food"),
    CROWD_PLEASER("tags.occasion.slugs:crowd-pleaser"),
    EASTER("tags.season.slugs:easter"),
    HALLOWEEN("tags.season.slugs:halloween"),
    KID_FRIENDLY("tags.occasion.slugs:kid-friendly"),
    OCTOBER_FEST("tags.season.slugs:oktoberfest"),
    PREPARE_AHEAD("tags.occasion.slugs:prepare-ahead"),
    WEEKNIGHT_DINNER("tags.occasion.slugs:weeknight-dinner"),
    FINGER_FOOD("tags.occasion.slugs:finger-food"),
    ON_THE_GO("tags.occasion.slugs:on-the-go");

    override fun toQueryString() = query
}

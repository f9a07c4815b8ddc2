/*
 * Fixed set of occasion tags for a user recipe, each with a server id, a category, a slug and a
 * string resource for its label. Unlike the cuisine and dish type enums, the category differs
 * between constants and is passed in through the constructor. Only the id and the title are
 * exposed through UgcTagOption; the tag lookup reads the id and the presenter reads the title.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.tags;

import com.solrilia.kitchenstories.repository.common.R;

public enum UgcTagOccasion implements UgcTagOption {
    /**
     * The first seven constants carry category "occasion" and the six from BARBECUE on carry
     * "season", yet all of them are shown together in the occasions summary.
     */
    WEEKNIGHT_DINNER("178be505-a0f4-4165-891d-3cb68abb32f3", "occasion", "weeknight-dinner", R.string.ugc_cooking_tag_occasion_easy_weeknight_dinner_title),
    PREPARE_AHEAD("eb701dc4-9f9a-4cf2-ab27-a8219e787359", "occasion", "prepare-ahead", R.string.ugc_cooking_tag_occasion_easy_prepare_ahead_title),
    CROWD_PLEASER("4d1d7712-c558-4317-a6ab-3baca45518be", "occasion", "crowd-pleaser", R.string.ugc_cooking_tag_occasion_crowd_pleaser_title),
    ON_THE_GO("ef503e10-036a-4a95-83aa-c233574689ca", "occasion", "on-the-go", R.string.ugc_cooking_tag_occasion_on_the_go_title),
    COMFORT_FOOD("c1e65c62-2394-4c62-881d-6adad794884f", "occasion", "comfort-food", R.string.ugc_cooking_tag_occasion_comfort_food_title),
    KID_FRIENDLY("641224cf-9108-403e-a84c-bf245f703bf9", "occasion", "kid-friendly", R.string.ugc_cooking_tag_occasion_kid_friendly_title),
    FINGER_FOOD("f60dee06-a370-4884-abc0-7c4fa5df5c17", "occasion", "finger-food", R.string.ugc_cooking_tag_occasion_finger_food_title),
    BARBECUE("d2b77adf-d9a3-4a0e-ba66-0e689ce256da", "season", "barbecue", R.string.ugc_cooking_tag_occasion_barbecue_title),
    CHRISTMAS("51e727f0-3974-4ac1-b490-827df37d107d", "season", "christmas", R.string.ugc_cooking_tag_occasion_christmas_title),
    EASTER("a92d68ae-d241-4f6b-a045-f9aec3734965", "season", "easter", R.string.ugc_cooking_tag_occasion_easter_title),
    VALENTINES_DAY("69c370a6-6b3c-49d5-85ad-84b863263e6f", "season", "valentinesday", R.string.ugc_cooking_tag_occasion_valentines_day_title),
    HALLOWEEN("894579ff-1f7c-4c0f-b7a6-3fbd6cd123dd", "season", "halloween", R.string.ugc_cooking_tag_occasion_halloween_title),
    OCTOBER_FEST("edf98cb7-340c-4cd9-9d8b-14aed318d008", "season", "oktoberfest", R.string.ugc_cooking_tag_occasion_october_fest_title);

    private final String id;
    /**
     * Either "occasion" or "season" for the constants declared here, taken from the second
     * constructor argument.
     */
    private final String category;
    private final String slug;
    private final int title;

    UgcTagOccasion(String id, String category, String slug, int title) {
        this.id = id;
        this.category = category;
        this.slug = slug;
        this.title = title;
    }

    /**
     * Returns the string resource id, which the presenter turns into text before joining it into
     * the occasions summary.
     */
    @Override
    public int getTitle() {
        return title;
    }

    @Override
    public String getId() {
        return id;
    }
}

/*
 * Fixed set of cuisine tags a user recipe can carry, each pairing a server id and slug with a
 * string resource for its label.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.tags;

import com.solrilia.kitchenstories.repository.common.R;

public enum UgcTagCuisine implements UgcTagOption {
    CHINESE("51deea8a-3aaf-4528-8983-0dd586c696eb", "chinese", R.string.ugc_cooking_tag_cuisine_chinese_title),
    ITALIAN("97c9b1d4-d6aa-410a-82ff-270892ec506a", "italian", R.string.ugc_cooking_tag_cuisine_italian_title),
    EUROPEAN("eecc092f-eb8b-48f2-acd4-db475f3f1b15", "european", R.string.ugc_cooking_tag_cuisine_european_title),
    ASIAN("21bb5fc6-21b5-4d2e-8c3d-07bcdafd3d24", "asian", R.string.ugc_cooking_tag_cuisine_asian_title),
    AMERICAN("3ad857d1-04aa-4396-84e1-f28decfcbeed", "american", R.string.ugc_cooking_tag_cuisine_american_title),
    SPANISH_AND_PORTUGUESE("24294c86-dc96-4fa0-bb03-49ed8a57ce6a", "spanish-and-portuguese", R.string.ugc_cooking_tag_cuisine_spanish_and_portuguese_title),
    INDIAN("ac3383a4-48a4-4a61-b8cd-822cb78de112", "indian", R.string.ugc_cooking_tag_cuisine_indian_title),
    MIDDLE_EASTERN("22d736bc-5972-498c-92fd-72235afd48c8", "middle-eastern", R.string.ugc_cooking_tag_cuisine_middle_eastern_title);

    /**
     * Key under which the constant is stored in the shared tag lookup, so findById can map a
     * draft's tag id back to this constant.
     */
    private final String id;
    private final String slug;
    /**
     * String resource id, resolved to text by the presenter when it builds the selected cuisines
     * summary.
     */
    private final int title;
    private final String type;

    UgcTagCuisine(String id, String slug, int title) {
        this.id = id;
        this.slug = slug;
        this.title = title;
        // The group value is the same for every cuisine, so the constructor sets it here instead
        // of each constant passing it in.
        type = "cuisine";
    }

    @Override
    public int getTitle() {
        return title;
    }

    @Override
    public String getId() {
        return id;
    }
}

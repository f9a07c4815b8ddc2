package com.solrilia.kitchenstories.model.parse.contracts;

/**
 * Container for constants holding the ReportedRecipe table structure.
 */
public interface ReportedRecipeContract extends BaseContract {

    /**
     * One row per report; RECIPE is the reported recipe and REPORTER the reporting user.
     */
    String CLASS_NAME = "ReportedRecipe";

    String REPORTER = "reporter";
    String REASON = "reason";
    String RECIPE = "recipe";
    String NOTE = "note";

}

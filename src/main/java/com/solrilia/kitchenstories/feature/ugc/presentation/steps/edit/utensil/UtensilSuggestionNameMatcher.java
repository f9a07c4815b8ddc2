/*
 * Links typed text to a utensil from a suggestion list. nameOf gives a utensil's default name, and
 * match returns the first utensil whose default or plural name equals the text.
 */
package com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.utensil;

import com.solrilia.kitchenstories.feature.ugc.presentation.common.suggestions.SuggestionNameMatcher;
import com.solrilia.kitchenstories.repository.common.model.utensil.Utensil;

import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

public final class UtensilSuggestionNameMatcher implements SuggestionNameMatcher<Utensil> {
    @Override
    public String nameOf(Utensil suggestion) {
        return suggestion.getName().getDefault();
    }

    @Override
    public Utensil match(String name, List<? extends Utensil> suggestions) {
        // A null list yields null, just as no match does.
        if (suggestions != null) {
            Iterator<? extends Utensil> iterator = suggestions.iterator();
            while (iterator.hasNext()) {
                Utensil utensil = iterator.next();
                // case-insensitive match against either of the utensil's names
                if (StringsKt.equals(utensil.getName().getDefault(), name, true)
                        || StringsKt.equals(utensil.getName().getPlural(), name, true)) {
                    // The first match in list order wins. For example, "Pans" picks the first
                    // utensil whose plural is "pans", even if a later one shares it.
                    return utensil;
                }
            }
        }
        return null;
    }
}

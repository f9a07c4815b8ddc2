/*
 * Pairs plural and singular unit names from two string resource arrays into two lookup maps, so
 * either form can be turned into the other with one map lookup. The constructor fills the maps
 * once, and the getters only read them. Unknown units and units whose two forms are equal both
 * return null.
 */
package com.solrilia.kitchenstories.base.util;

import android.content.Context;

import androidx.annotation.Nullable;

import com.solrilia.kitchenstories.common.R;
import com.solrilia.kitchenstories.common.di.ApplicationContext;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class IngredientUnitHelper {

    public final Map<String, String> singularLookupMap = new HashMap<>();
    public final HashMap<String, String> pluralLookupMap = new HashMap<>();

    @Inject
    public IngredientUnitHelper(@ApplicationContext Context context) {
        mapPluralAndSingular(context.getResources().getStringArray(R.array.plural_units),
                context.getResources().getStringArray(R.array.singular_units));
    }

    /**
     * Pairs entries by index, so singularUnits needs at least as many entries as pluralUnits or
     * the loop throws ArrayIndexOutOfBoundsException. Extra singular entries are ignored, and a
     * repeated key keeps its last pair. For example, plural "cups" at index 0 with singular "cup"
     * maps cups to cup in one map and cup to cups in the other.
     */
    public final void mapPluralAndSingular(final String[] pluralUnits,
            final String[] singularUnits) {
        for (int i = 0; i < pluralUnits.length; i++) {
            final String pluralUnit = pluralUnits[i];
            final String singularUnit = singularUnits[i];
            // singularLookupMap has plural units as keys, pluralLookupMap vice versa
            // units whose plural and singular forms are the same are not mapped
            if (!pluralUnit.equals(singularUnit)) {
                singularLookupMap.put(pluralUnit, singularUnit);
                pluralLookupMap.put(singularUnit, pluralUnit);
            }
        }
    }

    @Nullable
    public String getMatchingSingularUnit(final String inputUnit) {
        return singularLookupMap.get(inputUnit);
    }

    @Nullable
    public String getMatchingPluralUnit(final String inputUnit) {
        return pluralLookupMap.get(inputUnit);
    }

}

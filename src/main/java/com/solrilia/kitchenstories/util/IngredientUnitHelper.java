package com.solrilia.kitchenstories.util;

import android.content.Context;

import com.solrilia.kitchenstories.R;

import java.util.HashMap;
import java.util.Map;

/**
 * IngredientUnitHelper as a helper class allowing to get the matching plural form of a given singular unit name.
 */
public class IngredientUnitHelper {

    private final Map<String, String> singularLookupMap = new HashMap<>();
    private final HashMap<String, String> pluralLookupMap = new HashMap<>();

    public IngredientUnitHelper(Context context) {
        String[] tmpPluralArray = context.getResources().getStringArray(R.array.plural_units);
        String[] tmpSingularArray = context.getResources().getStringArray(R.array.singular_units);
        mapPluralAndSingular(tmpPluralArray, tmpSingularArray);
    }

    /**
     * Both arrays must be index-aligned, and a singular array shorter than the plural one throws
     * ArrayIndexOutOfBoundsException. Units spelled the same in both forms are not stored, so
     * lookups return null for them, just as for unknown names. A repeated key keeps its last
     * pairing.
     */
    private void mapPluralAndSingular(String[] tmpPluralArray, String[] tmpSingularArray) {
        //plurals & singular units are always at the same position in their respected array
        for (int i = 0; i < tmpPluralArray.length; i++) {
            String tmpPlural = tmpPluralArray[i];
            String tmpSingular = tmpSingularArray[i];
            if (!tmpPlural.equals(tmpSingular)) {
                singularLookupMap.put(tmpPlural, tmpSingular);
                pluralLookupMap.put(tmpSingular, tmpPlural);
            }
        }
    }

    public String getMatchingSingularUnit(String pluralUnitName) {
        return singularLookupMap.get(pluralUnitName);
    }

    public String getMatchingPluralUnit(String singularUnitName) {
        return pluralLookupMap.get(singularUnitName);
    }

    /** The unit names an ingredient may take in the chosen measure system, singular or plural, in the same order. */
    public static String[] getAvailableUnits(Context context, boolean metric, boolean singular) {
        return context.getResources().getStringArray(metric ? (singular ? R.array.units_metric_singular : R.array.units_metric_plural)
                : (singular ? R.array.units_imperial_singular : R.array.units_imperial_plural));
    }

}

/*
 * Converts utensil records from the Algolia search source and from the Ultron API into the shared
 * Utensil model. Each asUtensil overload maps the id and name, runs each size through the matching
 * asUtensilSize overload, and copies each characteristic into an IdentifiableName. asUtensilSize
 * picks the size's label with pickLocalizedName. The useMetric flag is only passed down to size
 * labelling. A size with no usable label throws IllegalArgumentException, which aborts the mapping
 * of the whole utensil.
 */
package com.solrilia.kitchenstories.repository.common.model.utensil;

import com.solrilia.kitchenstories.datasource.algolia.model.AlgoliaIdentifiableName;
import com.solrilia.kitchenstories.datasource.algolia.model.utensils.AlgoliaUtensil;
import com.solrilia.kitchenstories.datasource.algolia.model.utensils.AlgoliaUtensilSize;
import com.solrilia.kitchenstories.repository.common.model.base.BaseMapperKt;
import com.solrilia.kitchenstories.repository.common.model.base.IdentifiableName;
import com.solrilia.kitchenstories.repository.common.model.base.PluralizableName;
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.UtensilSize;
import com.solrilia.kitchenstories.ultron.model.base.RemoteIdentifiableName;
import com.solrilia.kitchenstories.ultron.model.utensil.UltronUtensil;
import com.solrilia.kitchenstories.ultron.model.utensil.UltronUtensilSize;

import java.util.ArrayList;
import java.util.Collection;

public final class UtensilMapperKt {

    // Determine name for sizes and utensils based on locale preferences (metric/imperial vs. default)
    // Only fall back to other options when default values are not set for some reason.
    private static String pickLocalizedName(String defaultName, String metric, String imperial, boolean useMetric) {
        // A non-empty default wins whatever useMetric says, and only the chosen unit system is
        // tried next, never the other one. Example: name empty, metric "24 cm", imperial empty and
        // useMetric false give null.
        if (defaultName != null && defaultName.length() > 0) {
            return defaultName;
        }
        String fallback = useMetric ? metric : imperial;
        if (fallback != null && fallback.length() > 0) {
            return fallback;
        }
        return null;
    }

    public static final UtensilSize asUtensilSize(AlgoliaUtensilSize size, boolean useMetric) {
        String id = size.getId();
        String name = pickLocalizedName(size.getName(), size.getMetric(), size.getImperial(), useMetric);
        // Null means no label was usable, so the size is rejected rather than shown with an empty
        // name.
        if (name == null) {
            throw new IllegalArgumentException("Invalid AlgoliaUtensilSize: " + size);
        }
        return new UtensilSize(id, name);
    }

    public static final UtensilSize asUtensilSize(UltronUtensilSize size, boolean useMetric) {
        String id = size.getId();
        String name = pickLocalizedName(size.getName(), size.getMetric(), size.getImperial(), useMetric);
        if (name == null) {
            throw new IllegalArgumentException("Invalid UltronUtensilSize: " + size);
        }
        return new UtensilSize(id, name);
    }

    public static final Utensil asUtensil(AlgoliaUtensil utensil, boolean useMetric) {
        String id = utensil.getId();
        String singular = utensil.getName().getOne();
        // The constructor takes the plural form first. A missing singular becomes an empty string,
        // while the plural is passed through unchanged.
        PluralizableName name = new PluralizableName(utensil.getName().getMany(), singular == null ? "" : singular);
        Iterable<AlgoliaUtensilSize> algoliaSizes = utensil.getSizes();
        // Stays null when the record has no sizes, so Algolia-sourced utensils can carry null
        // lists, unlike those from the Ultron path.
        ArrayList<UtensilSize> sizes = null;
        if (algoliaSizes != null) {
            // The capacity is only a presizing hint: the exact count for a Collection, otherwise
            // 10.
            sizes = new ArrayList<>(algoliaSizes instanceof Collection ? ((Collection<?>) algoliaSizes).size() : 10);
            for (AlgoliaUtensilSize size : algoliaSizes) {
                sizes.add(asUtensilSize(size, useMetric));
            }
        }
        Iterable<AlgoliaIdentifiableName> algoliaCharacteristics = utensil.getCharacteristics();
        ArrayList<IdentifiableName> characteristics = null;
        if (algoliaCharacteristics != null) {
            characteristics = new ArrayList<>(algoliaCharacteristics instanceof Collection
                    ? ((Collection<?>) algoliaCharacteristics).size() : 10);
            for (AlgoliaIdentifiableName characteristic : algoliaCharacteristics) {
                characteristics.add(new IdentifiableName(characteristic.getId(), characteristic.getName()));
            }
        }
        return new Utensil(id, name, sizes, characteristics);
    }

    public static final Utensil asUtensil(UltronUtensil utensil, boolean useMetric) {
        String id = utensil.getId();
        // Name conversion is delegated to BaseMapperKt here, instead of being built inline as in
        // the Algolia overload.
        PluralizableName name = BaseMapperKt.toPluralizableName(utensil.getName());
        Iterable<UltronUtensilSize> ultronSizes = utensil.getSizes();
        // Sizes and characteristics are iterated without a null check. This overload therefore
        // expects both to be present and always yields non-null, possibly empty, lists.
        ArrayList<UtensilSize> sizes = new ArrayList<>(ultronSizes instanceof Collection
                ? ((Collection<?>) ultronSizes).size() : 10);
        for (UltronUtensilSize size : ultronSizes) {
            sizes.add(asUtensilSize(size, useMetric));
        }
        Iterable<RemoteIdentifiableName> ultronCharacteristics = utensil.getCharacteristics();
        ArrayList<IdentifiableName> characteristics = new ArrayList<>(ultronCharacteristics instanceof Collection
                ? ((Collection<?>) ultronCharacteristics).size() : 10);
        for (RemoteIdentifiableName characteristic : ultronCharacteristics) {
            characteristics.add(BaseMapperKt.toIdentifiableName(characteristic));
        }
        return new Utensil(id, name, sizes, characteristics);
    }
}

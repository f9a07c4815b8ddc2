/*
 * Reads ingredient units through a Moshi built with no added adapters. The first test feeds a
 * complete unit plus an unknown key and checks that the snake_case keys fill the fields. The
 * second test leaves out the name object and expects the read to fail.
 */
package com.solrilia.kitchenstories.ultron.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solrilia.kitchenstories.ultron.model.ingredient.UltronIngredientUnit;
import com.solrilia.kitchenstories.ultron.model.ingredient.UltronIngredientUnitType;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.Moshi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** API answers read into the ultron models through their own generated Moshi adapters. */
@RunWith(RobolectricTestRunner.class)
public class UltronModelJsonTest {
    private final JsonAdapter<UltronIngredientUnit> adapter = new Moshi.Builder().build().adapter(UltronIngredientUnit.class);

    @Test
    public void readsAUnitWithItsJsonNamesAndDefaults() throws Exception {
        // The extra "unknown" key must be skipped rather than fail the read.
        UltronIngredientUnit unit = adapter.fromJson("{\"id\":\"g\",\"name\":{\"rendered\":\"gram\",\"one\":\"gram\",\"many\":\"grams\"},"
                + "\"type\":\"metric\",\"ingredient_pluralizable\":true,\"unknown\":1}");
        assertEquals("grams", unit.getName().getMany());
        assertEquals(UltronIngredientUnitType.metric, unit.getType());
        assertTrue(unit.isIngredientPluralizable());
        // The featured order is absent from the JSON, so this checks its default of
        // Integer.MAX_VALUE.
        assertEquals(Integer.MAX_VALUE, unit.getFeaturedOrder());
    }

    @Test(expected = JsonDataException.class)
    public void aMissingRequiredFieldIsRejected() throws Exception {
        // With the name object missing, the read must throw rather than leave the field null.
        adapter.fromJson("{\"id\":\"g\",\"type\":\"metric\",\"ingredient_pluralizable\":true}");
    }
}

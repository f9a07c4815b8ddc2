/*
 * Presents a recipe's ingredient list and servings for display, turning the raw data into a
 * formatted servings string, per-ingredient view models and two flags. Each of the four results is
 * computed once, on first access, by an initializer class handed to LazyKt.lazy in the
 * constructor, and the getters only read those lazy values. The initializers read the ingredients,
 * servings and resource provider fields, so those fields are assigned before any lazy value is
 * created. Equality and hashing depend on ingredients and servings only.
 */
package com.solrilia.kitchenstories.feature.common.presentation.recipe;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.RecipeIngredient;
import com.solrilia.kitchenstories.repository.common.model.feeditem.recipe.RecipeServings;
import com.solrilia.kitchenstories.ultron.model.recipe.RecipeServingsType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class SimpleRecipeIngredientListViewModel {
    private final List<RecipeIngredient> ingredients;
    private final RecipeServings recipeServings;
    private final ResourceProviderApi resourceProvider;
    /**
     * Each lazy holder runs its initializer the first time its getter calls getValue and returns
     * the stored result afterwards, so a computed value is never recomputed.
     */
    private final Lazy formattedServings$delegate;
    private final Lazy formattedIngredients$delegate;
    private final Lazy hasAnyIngredientsWithAmounts$delegate;
    private final Lazy hasServings$delegate;

    public SimpleRecipeIngredientListViewModel(List<RecipeIngredient> ingredients, RecipeServings recipeServings, ResourceProviderApi resourceProvider) {
        Intrinsics.checkNotNullParameter(ingredients, "ingredients");
        Intrinsics.checkNotNullParameter(recipeServings, "recipeServings");
        Intrinsics.checkNotNullParameter(resourceProvider, "resourceProvider");
        this.ingredients = ingredients;
        this.recipeServings = recipeServings;
        this.resourceProvider = resourceProvider;
        // Chooses a plural resource from the servings type and asks the resource provider for the
        // form matching the servings amount, e.g. type piece with amount 4 resolves servings_piece
        // with count 4.
        final class FormattedServingsInitializer extends Lambda<String> implements Function0<String> {
            FormattedServingsInitializer() {
                super(0);
            }

            @Override
            public final String invoke() {
                RecipeServingsType type = SimpleRecipeIngredientListViewModel.this.recipeServings.getType();
                int messageId;
                switch (type) {
                    case portion:
                        messageId = com.solrilia.kitchenstories.feature.common.R.plurals.servings_portion;
                        break;
                    case piece:
                        messageId = com.solrilia.kitchenstories.feature.common.R.plurals.servings_piece;
                        break;
                    // Any type other than the two handled ends in NoWhenBranchMatchedException
                    // instead of a string.
                    default:
                        throw new NoWhenBranchMatchedException();
                }
                return SimpleRecipeIngredientListViewModel.this.resourceProvider.getQuantityStringByCount(messageId, SimpleRecipeIngredientListViewModel.this.recipeServings.getAmount());
            }
        }
        this.formattedServings$delegate = LazyKt.lazy(new FormattedServingsInitializer());
        // Converts each ingredient, in list order, to a RecipeIngredientViewModel using the
        // helper's default options.
        final class FormattedIngredientsInitializer extends Lambda<List<? extends RecipeIngredientViewModel>>
                implements Function0<List<? extends RecipeIngredientViewModel>> {
            FormattedIngredientsInitializer() {
                super(0);
            }

            @Override
            public final List<RecipeIngredientViewModel> invoke() {
                Iterable<RecipeIngredient> ingredientList = SimpleRecipeIngredientListViewModel.this.ingredients;
                // Capacity is the list's size when it is a Collection, otherwise 10, so the usual
                // case needs no resizing.
                ArrayList<RecipeIngredientViewModel> viewModels = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ingredientList, 10));
                for (RecipeIngredient ingredient : ingredientList) {
                    // mask 3: both optional arguments take their defaults
                    viewModels.add(RecipeIngredientViewModelKt.toRecipeIngredientViewModel$default(ingredient, null, null, 3, null));
                }
                return viewModels;
            }
        }
        this.formattedIngredients$delegate = LazyKt.lazy(new FormattedIngredientsInitializer());
        // Returns true as soon as one ingredient has a non-null amount, and false for an empty
        // list or one where every amount is null.
        final class HasAnyIngredientsWithAmountsInitializer extends Lambda implements Function0 {
            HasAnyIngredientsWithAmountsInitializer() {
                super(0);
            }

            public final boolean compute() {
                List ingredientList = SimpleRecipeIngredientListViewModel.this.ingredients;
                // An empty collection skips the scan and returns false directly; anything else is
                // iterated.
                if (!(ingredientList instanceof Collection) || !((Collection) ingredientList).isEmpty()) {
                    Iterator iterator = ingredientList.iterator();
                    while (iterator.hasNext()) {
                        if (((RecipeIngredient) iterator.next()).getAmount() != null) {
                            return true;
                        }
                    }
                    return false;
                }
                return false;
            }

            /**
             * Boxes the primitive result so the lazy holder can store it; the public getters unbox
             * it again.
             */
            @Override
            public Object invoke() {
                return compute();
            }
        }
        this.hasAnyIngredientsWithAmounts$delegate = LazyKt.lazy(new HasAnyIngredientsWithAmountsInitializer());
        // Servings count only when the amount is positive, so an amount of 0 or below makes
        // hasServings false.
        final class HasServingsInitializer extends Lambda implements Function0 {
            HasServingsInitializer() {
                super(0);
            }

            public final boolean compute() {
                return SimpleRecipeIngredientListViewModel.this.recipeServings.getAmount() > 0;
            }

            @Override
            public Object invoke() {
                return compute();
            }
        }
        this.hasServings$delegate = LazyKt.lazy(new HasServingsInitializer());
    }

    /**
     * The first call builds the list; later calls return the same list instance.
     */
    public final List<RecipeIngredientViewModel> getFormattedIngredients() {
        return (List) this.formattedIngredients$delegate.getValue();
    }

    public final String getFormattedServings() {
        return (String) this.formattedServings$delegate.getValue();
    }

    /**
     * Two instances are equal when their ingredient lists and servings are equal; the resource
     * provider and any computed lazy values are ignored.
     */
    @Override
    public boolean equals(Object other) {
        if (other instanceof SimpleRecipeIngredientListViewModel) {
            SimpleRecipeIngredientListViewModel it = (SimpleRecipeIngredientListViewModel) other;
            if (Intrinsics.areEqual(this.ingredients, it.ingredients) && Intrinsics.areEqual(this.recipeServings, it.recipeServings)) {
                return true;
            }
        }
        return false;
    }

    public final boolean hasAnyIngredientsWithAmounts() {
        return ((Boolean) this.hasAnyIngredientsWithAmounts$delegate.getValue()).booleanValue();
    }

    public final boolean hasServings() {
        return ((Boolean) this.hasServings$delegate.getValue()).booleanValue();
    }

    /**
     * Combines the same two fields as equals, e.g. ingredients hash 5 and servings hash 2 give
     * 5*31+2 = 157.
     */
    @Override
    public int hashCode() {
        return (this.ingredients.hashCode() * 31) + this.recipeServings.hashCode();
    }
}

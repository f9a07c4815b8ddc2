/*
 * Shows a recipe's difficulty as a bold label followed by a level word and a symbol. The
 * constructor reads the recipe once from the presenter and picks the level text for hard, medium
 * or any other value. It stores both strings, and bind() only joins them into styled text. A
 * holder therefore keeps the difficulty of the recipe present when it was created.
 */
package com.solrilia.kitchenstories.mvp.recipe.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.ultron.recipe.Difficulty;
import com.solrilia.kitchenstories.model.ultron.recipe.Recipe;
import com.solrilia.kitchenstories.mvp.recipe.RecipeDetailContract;

class DifficultyHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.details_difficulty_text) TextView mDifficulty;
    /**
     * Bold prefix label, read once from resources.
     */
    private final String mDifficultyString;
    /**
     * Level text plus symbol, fixed at construction for the recipe held then.
     */
    private final String mDifficultyValueString;

    public DifficultyHolder(LayoutInflater inflater, ViewGroup parent,
                            RecipeDetailContract.Presenter presenter, Context context) {
        super(inflater.inflate(R.layout.details_recipe_difficulty, parent, false));
        Recipe recipe = presenter.getRecipe();
        ButterKnife.bind(this, itemView);
        mDifficultyString = context.getString(R.string.recipe_difficulty);
        // A missing difficulty maps to unknown so the switch never sees null; unknown, like easy,
        // falls to the default branch and gets the easy text.
        Difficulty difficulty =
                recipe.difficulty == null ? Difficulty.unknown : recipe.difficulty;
        switch (difficulty) {
            case hard:
                // The value starts with a space so that, appended after the bold label, the two
                // read as separate words; the second %s is one character built from the code
                // point.
                mDifficultyValueString =
                        String.format(" %s %s", context.getText(R.string.difficulty_hard),
                                      new String(Character.toChars(0x1F4AA)));
                break;
            case medium:
                mDifficultyValueString =
                        String.format(" %s %s", context.getText(R.string.difficulty_middle),
                                      new String(Character.toChars(0x1F44D)));
                break;
            default:
                mDifficultyValueString =
                        String.format(" %s %s", context.getText(R.string.difficulty_easy),
                                      new String(Character.toChars(0x270C)));
                break;
        }
    }

    public void bind() {
        setDifficulty();
    }

    private void setDifficulty() {
        // Only the label carries the bold span, and SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from
        // growing over text appended at its end, so the level text stays in normal weight.
        SpannableStringBuilder sb = new SpannableStringBuilder();
        SpannableString spannableString = new SpannableString(mDifficultyString);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spannableString.length(),
                                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        sb.append(spannableString).append(mDifficultyValueString);
        mDifficulty.setText(sb);
    }
}

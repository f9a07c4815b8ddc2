/*
 * View holder that shows a chef's note in an expandable text view. bind takes the quoted note from
 * the view model and passes it to the text view, doing nothing when there is no note. The view
 * binding is created lazily on first access.
 */
package com.solrilia.kitchenstories.feature.common.ui.detail.holder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.R;
import com.solrilia.kitchenstories.feature.common.databinding.HolderRecipeDetailChefsNoteBinding;
import com.solrilia.kitchenstories.feature.common.presentation.recipe.ChefsNoteViewModel;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.view.KSExpandableTextView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class RecipeDetailChefsNoteHolder extends RecyclerView.ViewHolder {
   private final Lazy binding$delegate;

   public RecipeDetailChefsNoteHolder(ViewGroup parent) {
      super(AndroidExtensionsKt.inflateLayout(parent, R.layout.holder_recipe_detail_chefs_note, false));
      Intrinsics.checkNotNullParameter(parent, "parent");
      // Lazy, so the binding is looked up on itemView once per holder and then reused.
      this.binding$delegate = LazyKt.lazy(new Function0<HolderRecipeDetailChefsNoteBinding>() {
         @Override
         public final HolderRecipeDetailChefsNoteBinding invoke() {
            return HolderRecipeDetailChefsNoteBinding.bind(RecipeDetailChefsNoteHolder.this.itemView);
         }
      });
   }

   private final HolderRecipeDetailChefsNoteBinding getBinding() {
      return (HolderRecipeDetailChefsNoteBinding)this.binding$delegate.getValue();
   }

   public final void bind(ChefsNoteViewModel viewModel) {
      Intrinsics.checkNotNullParameter(viewModel, "viewModel");
      String note = viewModel.getQuotedNote();
      // A null note leaves the text view unchanged, so a reused holder keeps the text from its
      // previous bind.
      if (note != null) {
         KSExpandableTextView noteText = this.getBinding().chefsNoteText;
         Intrinsics.checkNotNullExpressionValue(noteText, "binding.chefsNoteText");
         // setExpandableText receives the quoted form of the note that the view model returned.
         noteText.setExpandableText(note);
      }

   }
}

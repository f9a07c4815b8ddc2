/*
 * Builds the description row: it inflates the layout, sets up the editor once with its initial
 * text, and wires it to the presenter. There is no bind method, so the adapter supplies the text
 * only at construction and later edits flow from the editor to the presenter.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.steps.edit.holder;

import android.text.InputFilter;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.util.inputfilters.RedundantWhitespaceInputFilter;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.common.util.view.EditTextExtensionsKt;
import com.solrilia.kitchenstories.feature.ugc.R;
import com.solrilia.kitchenstories.feature.ugc.databinding.HolderStepEditDescriptionBinding;
import com.solrilia.kitchenstories.feature.ugc.presentation.steps.edit.PresenterMethods;

public final class UgcStepEditDescriptionHolder extends RecyclerView.ViewHolder {
   private final PresenterMethods presenter;

   public UgcStepEditDescriptionHolder(ViewGroup parent, String description, PresenterMethods presenter) {
      super(AndroidExtensionsKt.inflate(parent, R.layout.holder_step_edit_description, false));
      this.presenter = presenter;
      HolderStepEditDescriptionBinding binding = HolderStepEditDescriptionBinding.bind(this.itemView);
      EditText descriptionEditor = binding.descriptionEditor;
      EditTextExtensionsKt.resetFocusDelayed(descriptionEditor);
      // The limit comes from an integer resource; TextView applies input filters to setText too,
      // so an initial description is also cut to that length and passed through the whitespace
      // filter.
      descriptionEditor.setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.itemView.getResources().getInteger(R.integer.ugc_step_description_max_length)), new RedundantWhitespaceInputFilter()});
      // The text is set before the text-change listener is added below, so filling in the initial
      // description is not reported to the presenter as an edit.
      descriptionEditor.setText(description);
      // Clicking or focusing the editor calls the presenter's onStepDescriptionInputClicked.
      EditTextExtensionsKt.setOnClickOrFocusListener(descriptionEditor, new UgcStepEditDescriptionHolder$1$1(presenter));
      EditTextExtensionsKt.setImeActionDoneDefault(descriptionEditor, 0, null, 3, null);
      // Each later change to the text is passed to the presenter's onStepDescriptionInputChanged.
      EditTextExtensionsKt.addAfterTextChangedListener(descriptionEditor, new UgcStepEditDescriptionHolder$1$2(presenter));
   }
}

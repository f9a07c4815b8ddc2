/*
 * Shows an error message as one RecyclerView row. The constructor inflates the row layout into the
 * parent without attaching it, and bind copies the view model's message into the error text view.
 * The view binding is built from itemView the first time it is needed and then reused for later
 * binds of the same holder.
 */
package com.solrilia.kitchenstories.feature.ugc.ui.preview.holder;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.ugc.R;
import com.solrilia.kitchenstories.feature.ugc.databinding.PreviewHolderErrorBinding;
import com.solrilia.kitchenstories.feature.ugc.presentation.preview.viewmodel.PreviewErrorViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class PreviewErrorHolder extends RecyclerView.ViewHolder {
  private final Lazy binding$delegate;

  public PreviewErrorHolder(ViewGroup viewGroup) {
    super(AndroidExtensionsKt.inflateLayout(viewGroup, R.layout.preview_holder_error, false));
    this.binding$delegate = LazyKt.lazy(new Function0<PreviewHolderErrorBinding>() {
      @Override
      public final PreviewHolderErrorBinding invoke() {
        return PreviewHolderErrorBinding.bind(PreviewErrorHolder.this.itemView);
      }
    });
  }

  private final PreviewHolderErrorBinding getBinding() {
    return (PreviewHolderErrorBinding) this.binding$delegate.getValue();
  }

  public final void bind(PreviewErrorViewModel previewErrorViewModel) {
    // A null view model fails here, before any view is touched.
    Intrinsics.checkNotNullParameter(previewErrorViewModel, "viewModel");
    getBinding().errorText.setText(previewErrorViewModel.getMessage());
  }
}

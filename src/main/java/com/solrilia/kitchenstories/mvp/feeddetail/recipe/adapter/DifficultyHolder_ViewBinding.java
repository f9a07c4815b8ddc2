/*
 * Binds DifficultyHolder's difficulty TextView by id in the constructor and clears it in unbind,
 * which may be called once; a second call throws IllegalStateException.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.recipe.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solrilia.kitchenstories.R;

public class DifficultyHolder_ViewBinding implements Unbinder {
  private DifficultyHolder target;

  public DifficultyHolder_ViewBinding(DifficultyHolder target, View source) {
    this.target = target;

    // Fails at once if the layout lacks the id or the view is not a TextView.
    target.mDifficulty = Utils.findRequiredViewAsType(source, R.id.details_difficulty_text, "field 'mDifficulty'", TextView.class);
  }

  @Override
  public void unbind() {
    DifficultyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDifficulty = null;
  }
}

/*
 * A view holder that only wraps the given item view and adds no binding or state of its own.
 */
package com.solrilia.kitchenstories.ui.recipe;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class RecipeListFooterItemHolder extends RecyclerView.ViewHolder
{

    public RecipeListFooterItemHolder(View itemView)
    {
        super(itemView);
    }
}

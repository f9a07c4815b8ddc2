/*
 * Wraps a new HowToItemView as a RecyclerView holder, so the adapter can create one per slot and
 * rebind it with videos.
 */
package com.solrilia.kitchenstories.mvp.howto.category;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import com.solrilia.kitchenstories.model.ultron.base.Video;
import com.solrilia.kitchenstories.mvp.howto.HowToBasePresenterMethods;
import com.solrilia.kitchenstories.mvp.howto.adapter.HowToItemView;

public class HowToItemHolder extends RecyclerView.ViewHolder
{
	public HowToItemHolder(final LayoutInflater layoutInflater, HowToBasePresenterMethods presenter)
	{
		super(new HowToItemView(layoutInflater, presenter));
	}

	public void bind(Video video)
	{
		// The check guards the cast, and the constructor always supplies a HowToItemView.
		if(itemView instanceof HowToItemView) ((HowToItemView) itemView).bind(video);
	}
}

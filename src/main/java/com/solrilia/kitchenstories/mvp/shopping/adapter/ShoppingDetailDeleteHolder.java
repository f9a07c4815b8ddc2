/*
 * Row holding the delete button after the ingredients. A tap becomes a UiClickedEvent carrying the
 * button's view id, posted on the default EventBus, whose subscribers, such as
 * ShoppingPresenter.onClickDelete, match on that id.
 */
package com.solrilia.kitchenstories.mvp.shopping.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.event.UiClickedEvent;

import org.greenrobot.eventbus.EventBus;

public class ShoppingDetailDeleteHolder extends RecyclerView.ViewHolder {

	public ShoppingDetailDeleteHolder(LayoutInflater inflater, ViewGroup parent) {
		super(inflater.inflate(R.layout.list_item_shopping_footer, parent, false));
		ButterKnife.bind(this, itemView);
	}

	@OnClick(R.id.btn_delete)
	public void onDeletePressed(View v) {
		EventBus.getDefault().post(new UiClickedEvent(v.getId()));
	}
}

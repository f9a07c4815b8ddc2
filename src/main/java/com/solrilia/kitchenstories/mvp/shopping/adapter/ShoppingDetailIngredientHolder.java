/*
 * One ingredient row. bindHolder shows the name, the bought state and a quantity label from the
 * presenter. A tap flips the bought state, passes it to the service through the presenter, updates
 * the row at once and posts a ShoppingItemEvent.
 */
package com.solrilia.kitchenstories.mvp.shopping.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.event.ShoppingItemEvent;
import com.solrilia.kitchenstories.model.sqlite.Ingredient;
import com.solrilia.kitchenstories.mvp.shopping.ShoppingContract;

import org.greenrobot.eventbus.EventBus;

public class ShoppingDetailIngredientHolder extends RecyclerView.ViewHolder {

	@BindView(R.id.check_box) CheckBox mCheckBox;
	@BindView(R.id.text_name) TextView mName;
	@BindView(R.id.text_description) TextView mDescription;

	private final ShoppingContract.Presenter mPresenter;

	private Ingredient mIngredient;

	public ShoppingDetailIngredientHolder(LayoutInflater inflater, ViewGroup parent,
										  ShoppingContract.Presenter presenter) {
		super(inflater.inflate(R.layout.list_item_shopping_ingredient, parent, false));
		ButterKnife.bind(this, itemView);
		mPresenter = presenter;
	}

	public void bindHolder(Ingredient ingredient) {
		mIngredient = ingredient;

		mCheckBox.setChecked(ingredient.isBought);
		mName.setSelected(ingredient.isBought);
		mName.setText(ingredient.name);
		mDescription.setText(mPresenter.getCalculatedLabelFor(ingredient));
	}

	@OnClick
	public void onClick() {
		// Read before the toggle below, so it is the state the row switches to.
		final boolean newBoughtState = !mCheckBox.isChecked();

		mPresenter.updateIngredientBoughtState(mIngredient, newBoughtState);

		// update UI right away
		mName.setSelected(newBoughtState);
		mCheckBox.toggle();

		// Subtracting 2 turns the adapter position into an ingredient index, because header and
		// title occupy positions 0 and 1; for example, the row at position 4 reports ingredient 2.
		EventBus.getDefault().post(ShoppingItemEvent.changeBoughtState(getAdapterPosition() - 2, mIngredient.name, newBoughtState));
	}
}

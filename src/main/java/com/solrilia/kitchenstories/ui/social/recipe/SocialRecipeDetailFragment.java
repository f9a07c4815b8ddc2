/*
 * Shows one social recipe as a vertical list over a background picture, with a blurred copy of the
 * background whose opacity follows scrolling. createFragment stores the recipe. onCreateView binds
 * the views, attaches SocialRecipeAdapter and loads the picture when a recipe is present, then
 * adds DetailScrollListener. The listener adds each scroll step into mOffset and derives the blur
 * layer's alpha from it: it fades in while scrolling down and fades back out once the last item is
 * on screen.
 */
package com.solrilia.kitchenstories.ui.social.recipe;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.parse.KSRecipe;
import com.solrilia.kitchenstories.ui.base.BaseFragment;
import com.solrilia.kitchenstories.ui.social.recipe.adapter.SocialRecipeAdapter;
import com.solrilia.kitchenstories.ui.util.ImageLoaderWrapper;

public class SocialRecipeDetailFragment extends BaseFragment {
    public static final String TAG = SocialRecipeDetailFragment.class.getSimpleName();
    @Bind(R.id.container)
    RecyclerView mRecyclerView;
    @Bind(R.id.background)
    ImageView mBackgroundImage;
    @Bind(R.id.background_blur)
    ImageView mBackgroundBlur;

    private SocialRecipeAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private KSRecipe mRecipe;
    private String mRecipeId;
    /**
     * Total vertical scroll in px since the view was made, floored at 0; DetailScrollListener is
     * its only writer.
     */
    private int mOffset = 0;

    /**
     * The recipe is kept in fields, not in arguments, so only this factory sets mRecipe; a
     * fragment built any other way gets no adapter and no background picture.
     */
    public static SocialRecipeDetailFragment createFragment(@NonNull KSRecipe recipe) {
        SocialRecipeDetailFragment fragment = new SocialRecipeDetailFragment();
        fragment.mRecipe = recipe;
        fragment.mRecipeId = recipe.getObjectId();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        View view = inflater.inflate(R.layout.fragment_social_recipe_detail, container, false);
        ButterKnife.bind(this, view);
        // Kept in a field because the scroll listener asks it for the last visible position.
        mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        if (mRecipe != null) {
            mAdapter = new SocialRecipeAdapter(getActivity(), mRecipe);
            mRecyclerView.setAdapter(mAdapter);
            ImageLoaderWrapper.loadIfUrlChanged(mRecipe.getPictureUrl(), mBackgroundImage);
        }

        mRecyclerView.addOnScrollListener(new DetailScrollListener());

        return view;
    }

    private class DetailScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Holds the mOffset of the last scroll step where the last item was hidden; the fade-out
         * is measured from it.
         */
        int negativeFade = 0;

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            mOffset += dy;
            // The clamp stops a net upward scroll past the start from giving a negative offset and
            // a negative alpha.
            mOffset = Math.max(mOffset, 0);

            // With the last item visible, alpha starts from 0.1 times negativeFade capped at 255
            // and drops 0.2 per px scrolled past it, never below 0. Scrolling back above
            // negativeFade leaves the starting value unchanged. Example: negativeFade 3000 gives
            // min(300, 255) = 255, and mOffset 3500 then gives 255 - 100 = 155.
            float alpha;
            // Example: with negativeFade at 2000 and mOffset at 2500, alpha is 200 - 0.2*500 =
            // 100. It reaches 0 after 1000 px past negativeFade.
            if (mLayoutManager.findLastVisibleItemPosition() == mAdapter.getItemCount() - 1) {
                /*
                 * If the last item is visible begin to fade out the background from
                 * its current state to completely transparent
                 */
                alpha = (float) Math.max(0.0, Math.min(0.1 * (float) negativeFade, 255.0)
                        - Math.max(0.0, Math.min(0.2 * (float) (mOffset - negativeFade), 255.0)));
            } else {
                /*
                 * Else update our negative offset fade threshold and begin to
                 * fade in the background to completely opaque
                 */
                negativeFade = mOffset;
                // Fades in at 0.1 per px: mOffset 1000 gives 100, and full opacity of 255 is
                // reached at 2550 px.
                alpha = (float) Math.min(0.1 * (float) mOffset, 255.0);
            }

            // setImageAlpha takes 0 to 255, and the cast drops the fraction, so 155.9 becomes 155.
            mBackgroundBlur.setImageAlpha((int) alpha);
        }
    }
}

/*
 * Draws one search result row and sends clicks to the presenter. The row's type string picks which
 * views show and which presenter call a click makes. Recipe and article content shows a difficulty
 * and minutes line, videos show a duration and view count line, and third party items show a
 * vendor icon and subtitle. Localized labels are read once in the constructor and reused on each
 * bind. The click handler reads the item stored by the last bind.
 */
package com.solrilia.kitchenstories.mvp.search.holder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.model.AlgoliaUltronParser;
import com.solrilia.kitchenstories.base.model.search.SearchResultItem;
import com.solrilia.kitchenstories.common.util.FieldHelper;
import com.solrilia.kitchenstories.base.util.NumberHelper;
import com.solrilia.kitchenstories.mvp.search.SearchContract;
import com.solrilia.kitchenstories.ui.util.ViewHelper;
import com.solrilia.kitchenstories.ui.widget.KSImageView;
import com.solrilia.kitchenstories.ultron.model.recipe.Difficulty;

import java.util.ArrayList;
import java.util.Locale;

public class SearchResultContentHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    //region Fields
    @BindView(R.id.list_item_title)
    TextView mTitle;
    @BindView(R.id.list_item_icon)
    KSImageView mImage;
    @BindView(R.id.list_item_numbers)
    TextView mNumbers;
    @BindView(R.id.play)
    ImageView mPlay;
    @BindView(R.id.third_party_icon)
    KSImageView mThirdPartyIcon;

    /**
     * The label list is indexed by difficulty: 0 is easy, 1 is medium and 2 is hard.
     * getDifficultyString relies on this order.
     */
    final ArrayList<String> mDifficultiesString = new ArrayList<>(3);
    String mMinutesString;
    String mViewsString;

    SearchResultItem mItem;

    private final SearchContract.PresenterMethods mPresenter;
    //endregion

    public SearchResultContentHolder(ViewGroup root, SearchContract.PresenterMethods presenter) {
        super(LayoutInflater.from(root.getContext()).inflate(R.layout.list_item_search_result, root, false));
        mPresenter = presenter;

        ButterKnife.bind(this, itemView);

        // The whole row is the click target. The click is handled by onClick below.
        itemView.setOnClickListener(this);

        mMinutesString = itemView.getContext().getString(R.string.timer_minutes);
        mViewsString = itemView.getContext().getString(R.string.video_views);

        mDifficultiesString.add(0, itemView.getContext().getString(R.string.difficulty_easy));
        mDifficultiesString.add(1, itemView.getContext().getString(R.string.difficulty_middle));
        mDifficultiesString.add(2, itemView.getContext().getString(R.string.difficulty_hard));
    }

    /**
     * A null item leaves the row showing its previous content, and the click target stays the old
     * item.
     */
    public void bind(SearchResultItem item) {
        if (item != null) {
            mItem = item;
            mTitle.setText(mItem.mTitle);
            mImage.loadUrl(mItem.mImage);

            // Content Item has video -> show Video Symbol, else gone.
            if (mItem.mResultItemType.equals("searchItemTypeContent")) {
                mThirdPartyIcon.setVisibility(View.GONE);

                mPlay.setVisibility(mItem.mVideo == null ? View.GONE : View.VISIBLE);
                mNumbers.setVisibility(View.VISIBLE);

                if (FieldHelper.equals(mItem.mSubType, "recipe")) {
                    // The duration is divided by 60 with integer division, so 1830 gives 30. An
                    // unknown difficulty gives an empty first part.
                    mNumbers.setText(String.format(Locale.getDefault(), "%s - %d %s", getDifficultyString(mItem.mDifficulty), mItem.mDurationTime / 60, mMinutesString));
                } else {
                    mNumbers.setText("");
                }
            } else if (FieldHelper.equals(mItem.mResultItemType, "searchItemTypeVideo")) {
                // A type that matches none of these three branches leaves the views as the
                // previous bind left them.
                bindVideoSearchResultItem();
            } else if (FieldHelper.equals(mItem.mResultItemType, "searchItemTypeThirdParty")) {
                bindThirdPartyVideoSearchResultItem();
            }
        }
    }

    private void bindThirdPartyVideoSearchResultItem() {
        // mNumbers is hidden first and shown again below only when there is a subtitle.
        ViewHelper.makeGone(mPlay, mNumbers);
        mThirdPartyIcon.setVisibility(View.VISIBLE);
        mThirdPartyIcon.loadUrl(mItem.mVendorImageUrl);

        if (!FieldHelper.isEmpty(mItem.mSubtitle)) {
            mNumbers.setText(mItem.mSubtitle);
            mNumbers.setVisibility(View.VISIBLE);
        } else {
            mNumbers.setVisibility(View.GONE);
            mNumbers.setText("");
        }
    }

    private void bindVideoSearchResultItem() {
        mThirdPartyIcon.setVisibility(View.GONE);
        mPlay.setVisibility(View.VISIBLE);

        // If both the view count and the duration are zero or less, the line is made invisible,
        // which keeps its space, and its old text stays.
        if (mItem.mViewCount > 0 || mItem.mDurationTime > 0) {

            String viewString = String.format("%s %s", NumberHelper.formatCount(mItem.mViewCount), mViewsString);

            // Duration
            String finalString = NumberHelper.formatMinutesSeconds(mItem.mDurationTime * 1000L);

            // Add divider, if there is a duration.
            finalString += (FieldHelper.isEmpty(finalString)) ? "" : " / ";
            // The result is "time / views", or only the views part when formatMinutesSeconds returns an
            // empty string.
            finalString += viewString;

            mNumbers.setVisibility(View.VISIBLE);
            mNumbers.setText(finalString);
        } else {
            mNumbers.setVisibility(View.INVISIBLE);
        }
    }

    private String getDifficultyString(String algoliaDifficulty) {
        // The difficulty value is matched against the names of the Difficulty enum constants. A
        // null or unmatched value gives an empty string.
        if (FieldHelper.equals(algoliaDifficulty, Difficulty.easy.name())) {
            return mDifficultiesString.get(0);
        }
        if (FieldHelper.equals(algoliaDifficulty, Difficulty.medium.name())) {
            return mDifficultiesString.get(1);
        }
        if (FieldHelper.equals(algoliaDifficulty, Difficulty.hard.name())) {
            return mDifficultiesString.get(2);
        }

        return "";
    }

    @Override
    public void onClick(View view) {
        // The keyboard is hidden before any navigation, whatever the item type.
        mPresenter.hideOnScreenKeyboard();
        switch (mItem.mResultItemType) {
            case "searchItemTypeVideo":
                mPresenter.startVideo(AlgoliaUltronParser.getVideo(mItem));
                break;
            case "searchItemTypeContent":
                // A content item whose sub type is neither recipe nor article only hides the
                // keyboard.
                if (mItem.mSubType.equals("recipe")) {
                    mPresenter.openRecipe(AlgoliaUltronParser.getMiniRecipe(mItem));
                } else if (mItem.mSubType.equals("article")) {
                    mPresenter.openArticle(AlgoliaUltronParser.getArticle(mItem));
                }
                break;
            case "searchItemTypeThirdParty":
                mPresenter.openThirdPartyRecipe(mItem);
                break;
        }
    }
}

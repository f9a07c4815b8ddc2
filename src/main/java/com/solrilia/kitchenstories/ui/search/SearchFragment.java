/*
 * Runs the Leanback search screen and renders what its SearchPresenter has gathered. Typed or
 * submitted text is passed to the presenter. A new result set rebuilds a single row of Video cards
 * from the presenter's SearchResultData, and later pages are appended to that same row. Focusing a
 * card lets the presenter decide whether to fetch more, and clicking a Video opens playback.
 * Without RECORD_AUDIO, voice input goes through an external recognizer activity whose result is
 * submitted as the query, except on the Fire flavour, which hides the speech orb.
 */
package com.solrilia.kitchenstories.ui.search;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v17.leanback.widget.ArrayObjectAdapter;
import android.support.v17.leanback.widget.HeaderItem;
import android.support.v17.leanback.widget.ListRow;
import android.support.v17.leanback.widget.ListRowPresenter;
import android.support.v17.leanback.widget.ObjectAdapter;
import android.support.v17.leanback.widget.OnItemViewClickedListener;
import android.support.v17.leanback.widget.OnItemViewSelectedListener;
import android.support.v17.leanback.widget.Presenter;
import android.support.v17.leanback.widget.Row;
import android.support.v17.leanback.widget.RowPresenter;
import android.support.v17.leanback.widget.SpeechRecognitionCallback;
import android.view.View;
import android.widget.Toast;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.model.ModelUtils;
import com.solrilia.kitchenstories.model.base.Video;
import com.solrilia.kitchenstories.model.search.SearchResultData;
import com.solrilia.kitchenstories.model.search.SearchResultItem;
import com.solrilia.kitchenstories.ui.base.CardPresenter;
import com.solrilia.kitchenstories.ui.playback.PlaybackOverlayActivity;
import com.solrilia.kitchenstories.util.Utils;

import java.util.List;

import timber.log.Timber;

public class SearchFragment extends android.support.v17.leanback.app.SearchFragment
    implements android.support.v17.leanback.app.SearchFragment.SearchResultProvider,
    SearchContract.SearchView {

  //******************************************************************************************
  // Private Static Final Fields
  private static final int REQUEST_SPEECH = 0x00000010;

  //******************************************************************************************
  // Private Fields
  private final Handler mHandler = new Handler();
  /**
   * Rows served to the Leanback search UI through getResultsAdapter; it holds at most one ListRow,
   * rebuilt for each new result set.
   */
  private ArrayObjectAdapter mRowsAdapter;
  private SearchContract.Presenter mPresenter;

  //******************************************************************************************
  // Public Methods

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The presenter needs the hosting Activity as its context, and initAlgolia runs before this
    // fragment registers itself as the result provider.
    mPresenter = new SearchPresenter(this, getActivity());
    mPresenter.initAlgolia();
    mRowsAdapter = new ArrayObjectAdapter(new ListRowPresenter());
    setSearchResultProvider(this);
    setOnItemViewClickedListener(new ItemViewClickedListener());
    if (!hasPermission(Manifest.permission.RECORD_AUDIO)) {
      // SpeechRecognitionCallback is not required and if not provided recognition will be handled
      // using internal speech recognizer, in which case you must have RECORD_AUDIO permission
      setSpeechRecognitionCallback(new SpeechRecognitionCallback() {
        @Override
        public void recognizeSpeech() {
          // Fire TV flavour does not support voice search
          if (!Utils.isFlavourFire()) {
            // A missing recognizer activity is only logged, and a fragment with no Activity skips
            // the request.
            try {
              if (getActivity() != null) {
                startActivityForResult(getRecognizerIntent(), REQUEST_SPEECH);
              }
            } catch (ActivityNotFoundException e) {
              Timber.e(e, "Cannot find activity for speech recognizer");
            }
          } else {
            // On the Fire flavour, pressing the speech orb only hides it.
            hideVoiceSearchForFireTv();
          }
        }
      });
    }
    setOnItemViewSelectedListener(new OnItemViewSelectedListener() {
      @Override
      public void onItemSelected(Presenter.ViewHolder itemViewHolder, Object item,
          RowPresenter.ViewHolder rowViewHolder, Row row) {
        // Each focus change lets the presenter check whether the card is near the end of the
        // loaded results; the cast relies on the row holding Video cards, which both result
        // builders add.
        if (item != null) {
          mPresenter.loadNextPageDependentToItemSelection((Video) item);
        }
      }
    });
  }

  /**
   * INVISIBLE rather than GONE keeps the orb's space, so the search bar layout does not shift; the
   * checks cover a fragment with no view yet or a layout without the orb.
   */
  private void hideVoiceSearchForFireTv(){
    if (Utils.isFlavourFire()) {
      View rootView = getView();
      if (rootView != null) {
        View speechOrb = rootView.findViewById(R.id.lb_search_bar_speech_orb);
        if (speechOrb != null) {
          speechOrb.setVisibility(View.INVISIBLE);
        }
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    mPresenter.onResume(this);
  }

  @Override
  public void onPause() {
    // Anything still queued on this fragment's handler is dropped, and the presenter is detached
    // before the superclass pause runs.
    mHandler.removeCallbacksAndMessages(null);
    mPresenter.onPause();
    super.onPause();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case REQUEST_SPEECH:
        switch (resultCode) {
          case Activity.RESULT_OK:
            // Hands the recognizer's result intent to the search bar with submit set, so the
            // recognized text arrives through onQueryTextSubmit.
            setSearchQuery(data, true);
            break;
          default:
            // do nothing
        }
        break;
      default:
        // do nothing
    }
  }

  @Override public ObjectAdapter getResultsAdapter() {
    return mRowsAdapter;
  }

  @Override public boolean onQueryTextChange(final String newQuery) {
    // Every keystroke is passed on; the presenter debounces it and ignores repeats.
    mPresenter.onSearchTextChanged(newQuery);
    return true;
  }

  @Override public boolean onQueryTextSubmit(final String query) {
    // Submitting takes the same path as typing, so submitting unchanged text starts no new search.
    mPresenter.onSearchTextChanged(query);
    return true;
  }

  public boolean hasResults() {
    // True whenever a result row exists, which does not mean that the row holds any cards.
    return mRowsAdapter.size() > 0;
  }

  /** The oldest search's page, as the phone's search screen names it. */
  @Override public String getPageName() {
    return "PAGE_SEARCH";
  }

  //******************************************************************************************
  // Private Methods
  private boolean hasPermission(final String permission) {
    final Context context = getActivity();
    return PackageManager.PERMISSION_GRANTED == context.getPackageManager().checkPermission(
        permission, context.getPackageName());
  }

  @Override public void onNewSearchResultsReceived() {
    // Replaces the whole row set: old cards are cleared before the presenter's current results are
    // rebuilt as Video cards.
    mRowsAdapter.clear();
    ArrayObjectAdapter listRowAdapter = new ArrayObjectAdapter(new CardPresenter());
    SearchResultData searchResultData = mPresenter.getSearchResultData();
    // With no result list, the rows stay empty and no header is shown.
    if (searchResultData != null && searchResultData.mSearchResults != null) {
      for (SearchResultItem item : searchResultData.mSearchResults) {
        listRowAdapter.add(ModelUtils.parseSearchResultToVideo(item));
      }
      // The header formats the total hit count and the current query, for example 42 hits for
      // "soup", not the number of cards loaded so far.
      final HeaderItem header = new HeaderItem(0,
          getString(R.string.search_result_header, mPresenter.getNumSearchResultItems(),
              mPresenter.getCurrentSearchString()));
      mRowsAdapter.add(new ListRow(header, listRowAdapter));
    }
  }

  @Override public void onNextPageReceived(List<SearchResultItem> searchResults) {
    // Appends only to the first row built by onNewSearchResultsReceived; if no row exists yet, the
    // page is dropped.
    if (mRowsAdapter != null && mRowsAdapter.size() > 0) {
      if (mRowsAdapter.get(0) instanceof ListRow) {
        ListRow listRow = (ListRow) mRowsAdapter.get(0);
        ArrayObjectAdapter objectAdapter = (ArrayObjectAdapter) listRow.getAdapter();
        for (SearchResultItem item : searchResults) {
          objectAdapter.add(ModelUtils.parseSearchResultToVideo(item));
        }
      }
    }
  }

  //******************************************************************************************
  // Private Listeners
  private final class ItemViewClickedListener implements OnItemViewClickedListener {
    @Override
    public void onItemClicked(Presenter.ViewHolder itemViewHolder, Object item,
        RowPresenter.ViewHolder rowViewHolder, Row row) {
      // Videos open playback; anything else must be a String and is shown as a short toast.
      if (item instanceof Video) {
        PlaybackOverlayActivity.launch(getActivity(), (Video) item);
      } else {
        Toast.makeText(getActivity(), (String) item, Toast.LENGTH_SHORT).show();
      }
    }
  }

}

/*
 * Shows a full-screen, swipeable pager of comment images, each page with its author name, an emoji
 * looked up from the comment's locale and a relative date, and lets the user report the comment
 * behind the current page. Callers start it through one of two launch methods, which pack the
 * image list, start position and an origin tag into the intent; the second also adds a feed item,
 * which makes the presenter treat the list as incomplete. createPresenterInstance reads these
 * extras back into the presenter before injection, and onCreate builds the pager adapter on top of
 * that presenter. When the presenter later replaces its list, it calls updateItems, which rebuilds
 * the adapter and jumps to the position it computed.
 */
package com.solrilia.kitchenstories.mvp.comments.gallerydetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.base.event.TrackEventBuilder;
import com.solrilia.kitchenstories.base.model.ui.comment.CommentImageUiModel;
import com.solrilia.kitchenstories.mvp.base.mvp.BaseViewActivity;
import com.solrilia.kitchenstories.mvp.comments.adapter.CommentImagePagerTransformer;
import com.solrilia.kitchenstories.mvp.comments.report.ReportCommentActivity;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;

import java.util.ArrayList;
import java.util.List;

public class CommentGalleryDetailActivity
  extends BaseViewActivity<CommentGalleryDetailContract.PresenterMethods>
  implements TrackEvent.TrackablePage, CommentGalleryDetailContract.ViewMethods
{
  @BindView(R.id.image_pager) ViewPager mPager;
  @BindView(R.id.bg_scrim) View mScrim;
  @BindView(R.id.toolbar_layout_shadow) View mShadow;
  /**
   * Not final: updateItems swaps in a new adapter each time the presenter replaces its list.
   */
  private CommentGalleryDetailPagerAdapter mAdapter;

  /**
   * The cast on the list requires an ArrayList at runtime; any other List type fails with a
   * ClassCastException here, before the activity starts.
   */
  public static void launch(Context context, List<CommentImageUiModel> imageData, int pos, String openFrom) {
    Intent intent = new Intent(context, CommentGalleryDetailActivity.class);
    intent.putExtra("extra_position", pos);
    intent.putParcelableArrayListExtra("extra_data", (ArrayList<? extends Parcelable>) imageData);
    intent.putExtra("extra_open_from", openFrom);
    context.startActivity(intent);
  }

  /**
   * Same extras as launch plus the feed item; with it present the presenter marks the passed
   * images as partial and loads the full set for that feed item on resume.
   */
  public static void launchWithIncompleteData(Context context, List<CommentImageUiModel> imageData, int pos, String openFrom, BaseFeedItem feedItem) {
    Intent intent = new Intent(context, CommentGalleryDetailActivity.class);
    intent.putExtra("extra_position", pos);
    intent.putParcelableArrayListExtra("extra_data", (ArrayList<? extends Parcelable>) imageData);
    intent.putExtra("extra_open_from", openFrom);
    intent.putExtra("extra_feed_item", feedItem);
    context.startActivity(intent);
  }

  /**
   * A missing feed item extra comes back as null, which the presenter reads as "list complete".
   * Injection runs after the data is set and supplies the comment service that image lookups and
   * loading depend on.
   */
  public CommentGalleryDetailContract.PresenterMethods createPresenterInstance() {
    CommentGalleryDetailPresenter presenter = new CommentGalleryDetailPresenter();
    Intent intent = getIntent();
    ArrayList<CommentImageUiModel> imageData = intent.getParcelableArrayListExtra("extra_data");
    presenter.setPresenterData(imageData, (BaseFeedItem) intent.getParcelableExtra("extra_feed_item"));
    this.getBaseActivityComponent().inject(presenter);
    return presenter;
  }

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Opens by sliding up from the bottom; onBackPressed plays the matching slide down.
    overridePendingTransition(R.anim.appear_from_bottom, R.anim.do_not_move);
    this.setContentView(R.layout.activity_comment_single_image_pager);
    ButterKnife.bind(this);
    this.initPage(1);
    this.setTitle("");
    this.setActionBarTransparent(mShadow);
    this.adjustScrimOffset(mScrim);
    mAdapter = new CommentGalleryDetailPagerAdapter(this.getPresenter());
    mPager.setAdapter(mAdapter);
    mPager.setPageTransformer(true, new CommentImagePagerTransformer());
    // Starts on the page the caller tapped, default 0, jumping there without a scroll animation.
    mPager.setCurrentItem(getIntent().getIntExtra("extra_position", 0), false);
  }

  public boolean onCreateOptionsMenu(Menu menu) {
    this.getMenuInflater().inflate(R.menu.menu_comment_image, menu);
    return super.onCreateOptionsMenu(menu);
  }

  /**
   * The report item passes only the pager index; the presenter maps it to a comment id and calls
   * back into reportComment(String), or does nothing if that page has no comment data.
   */
  public boolean onOptionsItemSelected(MenuItem item) {
    boolean handled;
    if (item.getItemId() == R.id.action_report_comment) {
      this.getPresenter().reportComment(mPager.getCurrentItem());
      handled = true;
    } else {
      handled = super.onOptionsItemSelected(item);
    }
    return handled;
  }

  public void onBackPressed() {
    super.onBackPressed();
    this.overridePendingTransition(R.anim.do_not_move, R.anim.disappear_to_bottom);
  }

  public void onResume() {
    super.onResume();
    // Forwarded so the presenter can start loading the full image list when it was launched with
    // incomplete data.
    this.getPresenter().onResume();
  }

  public void reportComment(String commentId) {
    ReportCommentActivity.launch(this, commentId, "PAGE_COMMENT_IMAGES");
  }

  public String getPageName() {
    return "PAGE_COMMENT_IMAGES";
  }

  /**
   * Setting the adapter to null first makes the pager drop every existing page before the new
   * adapter, reading the new list, builds fresh ones. A position of -1, sent when the old image
   * can't be found, is clamped by ViewPager to the first page.
   */
  public void updateItems(int newPagerPosition) {
    mPager.setAdapter(null);
    mAdapter = new CommentGalleryDetailPagerAdapter(this.getPresenter());
    mPager.setAdapter(mAdapter);
    mPager.setCurrentItem(newPagerPosition, false);
  }

  public int getPagerPosition() {
    return mPager.getCurrentItem();
  }

  public TrackEventBuilder addTrackingInformation(TrackEvent trackEvent) {
    // Tags tracking events with the origin passed at launch; null if the extra was not set.
    return trackEvent.addOpenFrom(this.getIntent().getStringExtra("extra_open_from"));
  }
}

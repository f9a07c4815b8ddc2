/*
 * Shows the comment list for one feed item. The static launchers put the feed item, and optionally
 * a newly captured image, into the intent. onCreate passes both to a presenter that is created and
 * injected here, then sets up the page through the base activity. A successful reply result with
 * request code 3176 goes to the presenter, so the parent comment's reply count updates in place.
 * The page slides in from the bottom and slides back out on back, and tracking reads the same feed
 * item extra.
 */
package com.solrilia.kitchenstories.mvp.comments.commentlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.base.event.TrackEvent;
import com.solrilia.kitchenstories.base.event.TrackEventBuilder;
import com.solrilia.kitchenstories.base.model.ui.comment.CommentImageUiModel;
import com.solrilia.kitchenstories.base.util.CommentImageHelper;
import com.solrilia.kitchenstories.mvp.comments.base.CommentListBaseActivity;
import com.solrilia.kitchenstories.mvp.comments.gallery.CommentGalleryActivity;
import com.solrilia.kitchenstories.ui.util.image.ImageInfo;
import com.solrilia.kitchenstories.ultron.model.base.BaseFeedItem;
import com.solrilia.kitchenstories.ultron.model.comment.Comment;

import java.util.List;

public class CommentListActivity extends CommentListBaseActivity<CommentListContract.PresenterMethods, CommentListAdapter> implements TrackEvent.TrackablePage, CommentListContract.ViewMethods {
    /**
     * Opens the list with no pending image; onCreate and addTrackingInformation read the feed item
     * back from the "extra_feed_item" key.
     */
    public static void launch(Context context, BaseFeedItem feedItem) {
        Intent intent = new Intent(context, CommentListActivity.class);
        intent.putExtra("extra_feed_item", feedItem);
        context.startActivity(intent);
    }

    /**
     * Like launch, but also passes an image for a new comment under "EXTRA_ADDED_IMAGE"; onCreate
     * reads it only on a fresh start.
     */
    public static void launchWithAddedImage(Context context, BaseFeedItem feedItem, ImageInfo newImageInfo) {
        Intent intent = new Intent(context, CommentListActivity.class);
        intent.putExtra("extra_feed_item", feedItem);
        intent.putExtra("EXTRA_ADDED_IMAGE", newImageInfo);
        context.startActivity(intent);
    }

    @Override
    public CommentListContract.PresenterMethods createPresenterInstance() {
        // Injecting here means the presenter's services, such as the comment service used by
        // loadFirstPage, are set before setPresenterData or any loading runs.
        CommentListPresenter presenter = new CommentListPresenter();
        getBaseActivityComponent().inject(presenter);
        return presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with the reverse transition in onBackPressed, so the page leaves the same way it
        // came in.
        overridePendingTransition(R.anim.appear_from_bottom, R.anim.do_not_move);

        setContentView(R.layout.activity_comment_list);
        // Binding must follow setContentView so the annotated views already exist in the layout.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        ImageInfo newImage = null;

        // The added image is read only on a fresh start; after recreation newImage stays null, so
        // setPresenterData does not queue it again.
        if (savedInstanceState == null) {
            newImage = (ImageInfo) intent.getParcelableExtra("EXTRA_ADDED_IMAGE");

            if (newImage != null) {
                // The image is moved into the default comment image folder before setPresenterData
                // builds its file name from it.
                CommentImageHelper.changeFolderToDefaultCommentImageFolder(this, newImage);
                newImage.mSubPathName = null;
            }
        }

        // The feed item must reach the presenter before it resumes, because onResume does nothing
        // while the feed item is null.
        getPresenter().setPresenterData((BaseFeedItem) intent.getParcelableExtra("extra_feed_item"), newImage);

        initPage(2);

        setTitle(R.string.comments_header);

        initNewCommentImagesAdapter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return for request code 3176 carries a reply; when no count extra is
        // present, the count defaults to 1.
        if (requestCode == 3176 && resultCode == RESULT_OK) {
            getPresenter().addNewCommentReply((Comment) data.getParcelableExtra("EXTRA_NEW_REPLY"), data.getIntExtra("EXTRA_NEW_REPLY_COUNT", 1));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        overridePendingTransition(R.anim.do_not_move, R.anim.disappear_to_bottom);
    }

    @Override
    public String getPageName() {
        return "PAGE_COMMENTS";
    }

    @Override
    public TrackEventBuilder addTrackingInformation(TrackEvent event) {
        BaseFeedItem feedItem = (BaseFeedItem) getIntent().getParcelableExtra("extra_feed_item");
        // EMPTY is true only when the feed item reports no comments: a count of 0 gives true and a
        // count of 3 gives false.
        return event.add("EMPTY", feedItem.getCommentsCount() < 1)
                .addFeedItem(feedItem);
    }

    @Override
    protected CommentListAdapter getAdapter() {
        // Builds a new adapter on each call, wired to the same presenter that feeds positions and
        // items.
        return new CommentListAdapter(getPresenter());
    }

    @Override
    public void openGallery(BaseFeedItem feedItem, List<CommentImageUiModel> commentImageUis) {
        // "PAGE_COMMENTS" is passed as the page the gallery opens from, matching getPageName.
        CommentGalleryActivity.launch(this, feedItem, commentImageUis, "PAGE_COMMENTS");
    }

    @Override
    public int getEmptyStateLayout() {
        return R.layout.list_item_empty_comments;
    }
}

/*
 * Drives the article detail screen in a RecyclerView. It builds an ordered list of row
 * descriptors, creates a holder for each row type and fills each holder from the presenter's
 * article and from adapter state. The constructor prepares a lazily built list of header rows
 * whose contents depend on the DetailAdapterType. createItems hands that list to the base adapter,
 * and onItemsCreated then, when the presenter reports video availability, trims the list back to
 * those header rows and appends the remaining rows. Binding reads the article, recommendations and
 * comment state again on every bind, and setCommentState swaps the stored comment preview and
 * refreshes only that row.
 */
package com.solrilia.kitchenstories.feature.detail.ui.article.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solrilia.kitchenstories.common.ResourceProviderApi;
import com.solrilia.kitchenstories.common.model.ListResource;
import com.solrilia.kitchenstories.feature.common.holder.EmptyHolder;
import com.solrilia.kitchenstories.feature.common.holder.PlainViewHolder;
import com.solrilia.kitchenstories.feature.common.holder.SpacingViewHolder;
import com.solrilia.kitchenstories.feature.common.presentation.feeditem.FeedItemTileViewModel;
import com.solrilia.kitchenstories.feature.common.presentation.user.UserInformationViewModel;
import com.solrilia.kitchenstories.feature.common.ui.BaseRecyclableViewHolder;
import com.solrilia.kitchenstories.feature.common.ui.detail.holder.DetailAuthorHolder;
import com.solrilia.kitchenstories.feature.common.util.view.AndroidExtensionsKt;
import com.solrilia.kitchenstories.feature.detail.R;
import com.solrilia.kitchenstories.feature.detail.presentation.article.PresenterMethods;
import com.solrilia.kitchenstories.feature.detail.presentation.base.CommentPreviewViewModel;
import com.solrilia.kitchenstories.feature.detail.ui.base.adapter.AdapterItem;
import com.solrilia.kitchenstories.feature.detail.ui.base.adapter.ArticleAdapterContentItem;
import com.solrilia.kitchenstories.feature.detail.ui.base.adapter.ArticleAdapterContentRecipeItem;
import com.solrilia.kitchenstories.feature.detail.ui.base.adapter.BaseDetailAdapter;
import com.solrilia.kitchenstories.feature.detail.ui.base.adapter.CommentsHeaderHolder;
import com.solrilia.kitchenstories.feature.detail.ui.base.adapter.CommentsHeaderPosition;
import com.solrilia.kitchenstories.feature.detail.ui.base.adapter.CommentsPreviewHolder;
import com.solrilia.kitchenstories.feature.detail.ui.base.adapter.DetailAdapterType;
import com.solrilia.kitchenstories.feature.detail.ui.base.adapter.DetailItemType;
import com.solrilia.kitchenstories.feature.detail.ui.base.adapter.LikeAndSaveHolder;
import com.solrilia.kitchenstories.feature.detail.ui.base.adapter.RecommendationsHolder;
import com.solrilia.kitchenstories.feature.detail.ui.base.adapter.SimpleAdapterItem;
import com.solrilia.kitchenstories.feature.detail.ui.base.adapter.SpacingAdapterItem;
import com.solrilia.kitchenstories.feature.detail.ui.base.adapter.TagsHolder;
import com.solrilia.kitchenstories.feature.detail.ui.base.adapter.TopImageHolder;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Article;
import com.solrilia.kitchenstories.repository.common.model.feeditem.Recipe;
import com.solrilia.kitchenstories.repository.common.model.feeditem.article.ContentHeadline;
import com.solrilia.kitchenstories.repository.common.model.feeditem.article.ContentImageCollection;
import com.solrilia.kitchenstories.repository.common.model.feeditem.article.ContentItem;
import com.solrilia.kitchenstories.repository.common.model.feeditem.article.ContentQuote;
import com.solrilia.kitchenstories.repository.common.model.feeditem.article.ContentRecipes;
import com.solrilia.kitchenstories.repository.common.model.feeditem.article.ContentText;
import com.solrilia.kitchenstories.repository.common.model.feeditem.article.ContentVideo;
import com.solrilia.kitchenstories.repository.common.model.user.PublicUser;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import timber.log.Timber;

/**
 * One adapter class serves several layouts. Each adapterType check decides which rows exist, so
 * the same type tests in the constructor and in onItemsCreated must stay in step.
 */
public final class ArticleDetailAdapter extends BaseDetailAdapter {

    /**
     * All collaborators are stored as given. availableWidth and fullWidth are only forwarded to
     * image and recipe holders when they bind.
     */
    public ArticleDetailAdapter(PresenterMethods presenter, DetailAdapterType adapterType, int availableWidth, boolean fullWidth, ResourceProviderApi resourceProvider) {
        super();
        this.presenter = presenter;
        this.adapterType = adapterType;
        this.availableWidth = availableWidth;
        this.fullWidth = fullWidth;
        this.resourceProvider = resourceProvider;
        // The comment preview starts in a loading state with a count of 0, so a preview row bound
        // before setCommentState is called still has a model to show.
        commentPreview = new CommentPreviewViewModel(new ListResource.Loading(null, false), 0);
        // The header list is built only on first access and then reused. This means createItems
        // and onItemsCreated work on the same list instance.
        initialItemList = LazyKt.lazy(new Function0<List<? extends AdapterItem>>() {
            public final List<AdapterItem> invoke() {
                List<AdapterItem> list = new ArrayList<AdapterItem>();
                // SIDE gets no top image or subtitle. CENTER adds a separator after them. Any
                // other type, such as FULL, gets a spacing row instead: FULL and CENTER give 3
                // rows, SIDE gives 1.
                if (ArticleDetailAdapter.this.adapterType != DetailAdapterType.SIDE) {
                    list.add(new SimpleAdapterItem(DetailItemType.TOP_IMAGE));
                    list.add(new SimpleAdapterItem(DetailItemType.SUBTITLE));
                    if (ArticleDetailAdapter.this.adapterType == DetailAdapterType.CENTER) {
                        list.add(new SimpleAdapterItem(DetailItemType.LINE_SEPARATOR));
                    }
                }
                if (ArticleDetailAdapter.this.adapterType != DetailAdapterType.CENTER) {
                    list.add(new SpacingAdapterItem(R.dimen.detail_content_spacing));
                }
                return list;
            }
        });
    }

    /**
     * Returns the article content behind a row, or null when the list is missing, the position is
     * out of range (getOrNull), or the row is not a plain content item. Recipe rows are a
     * different item class and also give null here.
     */
    private final ContentItem getContentItem(int position) {
        Object item;
        Object contentRow;
        List items = getItems();
        if (items != null) {
            item = CollectionsKt.getOrNull(items, position);
        } else {
            item = null;
        }
        // The type check replaces a cast, so a header, spacing or recipe row at this position
        // yields null instead of throwing.
        if (item instanceof ArticleAdapterContentItem) {
            contentRow = item;
        } else {
            contentRow = null;
        }
        ArticleAdapterContentItem articleAdapterContentItem = (ArticleAdapterContentItem) contentRow;
        if (articleAdapterContentItem != null) {
            return articleAdapterContentItem.getContentItem();
        }
        return null;
    }

    /**
     * The viewType is mapped back to a DetailItemType by ordinal. An ordinal that maps to nothing
     * falls back to an empty holder instead of failing.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        DetailItemType fromOrdinal = DetailItemType.Companion.fromOrdinal(viewType);
        if (fromOrdinal == null) {
            return new EmptyHolder(parent);
        }
        switch (fromOrdinal) {
            case TOP_IMAGE:
                return new TopImageHolder(parent, this.presenter);
            case SUBTITLE:
                return new SubtitleHolder(parent);
            case LIKE_AND_SAVE:
                return new LikeAndSaveHolder(parent, this.presenter);
            case AUTHOR:
                return new DetailAuthorHolder(parent);
            case PUBLISHED_AT:
                return new PublishedAtHolder(parent);
            // Both headline levels and plain text share TextHolder and differ only in the int
            // passed. onBindViewHolder fills all three from the same content lookup.
            case HEADLINE_ONE:
                return new TextHolder(parent, this.presenter, 0);
            case HEADLINE_TWO:
                return new TextHolder(parent, this.presenter, 1);
            case TEXT:
                return new TextHolder(parent, this.presenter, -1);
            case QUOTE:
                return new QuoteHolder(parent);
            case IMAGE_COLLECTION:
                return new ImageHolder(parent, this.presenter);
            case RECIPE_ITEM:
                return new ArticleDetailRecipeHolder(parent);
            case RECOMMENDATIONS:
                return new RecommendationsHolder(parent, this.presenter);
            case VIDEO:
                return new VideoHolder(parent, this.presenter);
            case COMMENTS_HEADER:
                return new CommentsHeaderHolder(parent, this.presenter);
            case COMMENTS_PREVIEW:
                return new CommentsPreviewHolder(parent, this.presenter);
            case TAGS:
                return new TagsHolder(parent, this.presenter);
            case SPACING:
                return new SpacingViewHolder(parent);
            case LINE_SEPARATOR:
                // Separators need no binding, so a plain holder around the inflated layout is
                // enough. That is why onBindViewHolder has no branch for them.
                return new PlainViewHolder(AndroidExtensionsKt.inflateLayout(parent, R.layout.holder_line_separator, false));
            default:
                return new EmptyHolder(parent);
        }
    }

    /**
     * Before the base class recycles a holder, holders of the recyclable base type get bindItem
     * called so they can drop per-item state. For recipe rows this resets the tile image. Other
     * holders pass straight through.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        Object recyclableHolder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        if (viewHolder instanceof BaseRecyclableViewHolder) {
            recyclableHolder = viewHolder;
        } else {
            recyclableHolder = null;
        }
        BaseRecyclableViewHolder baseRecyclableViewHolder = (BaseRecyclableViewHolder) recyclableHolder;
        if (baseRecyclableViewHolder != null) {
            baseRecyclableViewHolder.bindItem();
        }
        super.onViewRecycled(viewHolder);
    }

    /**
     * The base adapter takes the header rows from the shared lazy list. Rows added later by
     * onItemsCreated land in this same list.
     */
    @Override // com.solrilia.kitchenstories.feature.detail.ui.base.adapter.BaseDetailAdapter
    protected List<AdapterItem> createItems() {
        return (List) this.initialItemList.getValue();
    }

    @Override // com.solrilia.kitchenstories.feature.detail.ui.base.adapter.BaseDetailAdapter
    public void onItemsCreated() {
        // The list is rebuilt only when the presenter reports a video as available. Otherwise the
        // rows from createItems are left as they are.
        if (this.presenter.isVideoAvailable()) {
            List<AdapterItem> items = getItems();
            if (items != null) {
                Iterator<AdapterItem> it = items.iterator();
                // The iterator skips exactly as many rows as the constructor added for this type
                // (3 for CENTER or FULL, 1 for SIDE). Everything after them is then removed, so
                // repeated calls rebuild the tail rather than append duplicates. Changing the
                // header rows in the constructor without changing these skips would delete the
                // wrong rows, or throw if the list is shorter.
                if (this.adapterType != DetailAdapterType.SIDE) {
                    it.next();
                    it.next();
                    if (this.adapterType == DetailAdapterType.CENTER) {
                        it.next();
                    }
                }
                if (this.adapterType != DetailAdapterType.CENTER) {
                    it.next();
                }
                while (it.hasNext()) {
                    it.next();
                    it.remove();
                }
                // Every type except CENTER gets like-and-save and author blocks, each followed by
                // a separator.
                if (this.adapterType != DetailAdapterType.CENTER) {
                    items.add(new SimpleAdapterItem(DetailItemType.LIKE_AND_SAVE));
                    items.add(new SimpleAdapterItem(DetailItemType.LINE_SEPARATOR));
                    items.add(new SimpleAdapterItem(DetailItemType.AUTHOR));
                    items.add(new SimpleAdapterItem(DetailItemType.LINE_SEPARATOR));
                }
                // Non-SIDE layouts show the date and the article body. A null article or null
                // content list simply adds no body rows.
                if (this.adapterType != DetailAdapterType.SIDE) {
                    items.add(new SimpleAdapterItem(DetailItemType.PUBLISHED_AT));
                    Article article = this.presenter.getArticle();
                    if (article != null) {
                        Iterable<ContentItem> content = article.getContent();
                        if (content != null) {
                            for (ContentItem contentItem : content) {
                                // Each recipe group becomes a spacing row followed by one row per
                                // recipe. For example, content of one text block and a recipe
                                // group with 2 recipes adds 4 rows: the text row, the spacing row
                                // and 2 recipe rows.
                                if (contentItem instanceof ContentRecipes) {
                                    items.add(new SpacingAdapterItem(R.dimen.detail_content_spacing));
                                    Iterable<Recipe> recipes = ((ContentRecipes) contentItem).getRecipes();
                                    // The list is sized from the recipe collection's size when it
                                    // has one, else a default capacity of 10.
                                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(recipes, 10));
                                    for (Recipe recipe : recipes) {
                                        arrayList.add(new ArticleAdapterContentRecipeItem(recipe));
                                    }
                                    items.addAll(arrayList);
                                } else {
                                    items.add(new ArticleAdapterContentItem(contentItem));
                                }
                            }
                        }
                    }
                }
                // Comment rows appear in every type except CENTER. Only FULL gets a separator
                // before them.
                if (this.adapterType != DetailAdapterType.CENTER) {
                    if (this.adapterType == DetailAdapterType.FULL) {
                        items.add(new SimpleAdapterItem(DetailItemType.LINE_SEPARATOR));
                    }
                    items.add(new SimpleAdapterItem(DetailItemType.COMMENTS_HEADER));
                    items.add(new SimpleAdapterItem(DetailItemType.COMMENTS_PREVIEW));
                }
                if (this.adapterType != DetailAdapterType.SIDE) {
                    items.add(new SimpleAdapterItem(DetailItemType.LINE_SEPARATOR));
                    items.add(new SimpleAdapterItem(DetailItemType.RECOMMENDATIONS));
                }
                if (this.adapterType != DetailAdapterType.CENTER) {
                    items.add(new SimpleAdapterItem(DetailItemType.LINE_SEPARATOR));
                    items.add(new SimpleAdapterItem(DetailItemType.TAGS));
                }
                // Every layout ends with bottom spacing, whatever rows came before.
                items.add(new SpacingAdapterItem(R.dimen.detail_bottom_spacing));
            }
        }
    }

    /**
     * The new model is stored before the notify call, so the rebind triggered for the preview row
     * reads it.
     */
    public final void setCommentState(CommentPreviewViewModel commentPreviewViewModel) {
        Intrinsics.checkNotNullParameter(commentPreviewViewModel, "commentState");
        this.commentPreview = commentPreviewViewModel;
        List<AdapterItem> items = getItems();
        if (items != null) {
            // The preview row is found with indexOf on a newly built item. If no preview row is in
            // the list, the index passed is -1.
            notifyItemChanged(items.indexOf(new SimpleAdapterItem(DetailItemType.COMMENTS_PREVIEW)));
        }
    }

    /**
     * Binding dispatches on the holder's class, not on the item at the position. Each branch
     * fetches its own data from the presenter or the item list, and branches whose data is missing
     * leave the holder unbound.
     */
    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        SpacingAdapterItem spacingAdapterItem;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        int spacerHeight = 0;
        Object item;
        // The author is bound only when both the article and its author are present. The two click
        // references hand presenter calls to the holder as callbacks.
        if (viewHolder instanceof DetailAuthorHolder) {
            Article article = this.presenter.getArticle();
            if (article != null) {
                PublicUser author = article.getAuthor();
                if (author != null) {
                    ((DetailAuthorHolder) viewHolder).bind(new UserInformationViewModel(this.resourceProvider, author, false), new AuthorLinkClickedReference(this.presenter), new AuthorProfileClickedReference(this.presenter));
                }
            }
        } else if (viewHolder instanceof CommentsHeaderHolder) {
            Article article = this.presenter.getArticle();
            if (article != null) {
                ((CommentsHeaderHolder) viewHolder).bind(article, CommentsHeaderPosition.BOTTOM);
            }
        } else if (viewHolder instanceof CommentsPreviewHolder) {
            ((CommentsPreviewHolder) viewHolder).bind(this.commentPreview);
        } else if (viewHolder instanceof ImageHolder) {
            // Image rows bind only when the content at this position is an image collection. Any
            // other content leaves the holder untouched.
            ContentItem contentItem = getContentItem(position);
            if (!(contentItem instanceof ContentImageCollection)) {
                item = null;
            } else {
                item = contentItem;
            }
            ContentImageCollection contentImageCollection = (ContentImageCollection) item;
            if (contentImageCollection != null) {
                ((ImageHolder) viewHolder).bindImages(contentImageCollection, this.availableWidth, this.fullWidth);
            }
        } else if (viewHolder instanceof LikeAndSaveHolder) {
            ((LikeAndSaveHolder) viewHolder).bind();
        } else if (viewHolder instanceof PublishedAtHolder) {
            Article article3 = this.presenter.getArticle();
            ((PublishedAtHolder) viewHolder).bindPublishedAt(article3 != null ? article3.getPublishedAt() : null);
        } else if (viewHolder instanceof QuoteHolder) {
            ContentItem contentItem2 = getContentItem(position);
            ((QuoteHolder) viewHolder).bindQuote((contentItem2 instanceof ContentQuote ? (ContentQuote) contentItem2 : null));
        } else if (viewHolder instanceof ArticleDetailRecipeHolder) {
            // Recipe rows are read directly from the list because getContentItem returns null for
            // them. A missing recipe still calls bind with null, which hides the row.
            List<AdapterItem> items = getItems();
            if (items != null) {
                item = CollectionsKt.getOrNull(items, position);
            } else {
                item = null;
            }
            if (!(item instanceof ArticleAdapterContentRecipeItem)) {
                item = null;
            }
            ArticleAdapterContentRecipeItem articleAdapterContentRecipeItem = (ArticleAdapterContentRecipeItem) item;
            Recipe recipe = articleAdapterContentRecipeItem != null ? articleAdapterContentRecipeItem.getRecipe() : null;
            ArticleDetailRecipeHolder articleDetailRecipeHolder = (ArticleDetailRecipeHolder) viewHolder;
            FeedItemTileViewModel feedItemTileViewModel = null;
            if (recipe != null) {
                feedItemTileViewModel = this.presenter.createRecipeTile(recipe);
            }
            articleDetailRecipeHolder.bind(feedItemTileViewModel, this.availableWidth);
        } else if (viewHolder instanceof RecommendationsHolder) {
            ((RecommendationsHolder) viewHolder).bind(this.presenter.getRecommendations(), this.presenter.isLoadFailed());
            // The article-viewed tracking call runs on every bind of the recommendations row,
            // including rebinds.
            this.presenter.trackArticleViewed();
        } else if (viewHolder instanceof SpacingViewHolder) {
            SpacingViewHolder spacingViewHolder = (SpacingViewHolder) viewHolder;
            List<AdapterItem> items = getItems();
            if (items != null) {
                item = CollectionsKt.getOrNull(items, position);
            } else {
                item = null;
            }
            // A row that is not a spacing item gets a spacer height of 0.
            if (item instanceof SpacingAdapterItem) {
                spacingAdapterItem = (SpacingAdapterItem) item;
            } else {
                spacingAdapterItem = null;
            }
            if (spacingAdapterItem != null) {
                spacerHeight = spacingAdapterItem.getHeightDimen();
            }
            spacingViewHolder.setSpacerHeight(spacerHeight);
        } else if (viewHolder instanceof SubtitleHolder) {
            SubtitleHolder subtitleHolder = (SubtitleHolder) viewHolder;
            Article article4 = this.presenter.getArticle();
            // With no article or no subtitle, the subtitle holder is bound with an empty string
            // instead of null.
            String subtitle = "";
            if (article4 != null) {
                String articleSubtitle = article4.getSubtitle();
                subtitle = articleSubtitle != null ? articleSubtitle : subtitle;
            }
            subtitleHolder.bindSubtitle(subtitle);
        } else if (viewHolder instanceof TagsHolder) {
            TagsHolder tagsHolder = (TagsHolder) viewHolder;
            Article article5 = this.presenter.getArticle();
            tagsHolder.bindTags(article5 != null ? article5.getTags() : null);
        } else if (viewHolder instanceof TextHolder) {
            // TextHolder covers headlines and plain text, so the headline lookup runs first and
            // plain text is tried only when the row is not a headline.
            Object headline = null;
            ContentItem contentItem3 = getContentItem(position);
            if (contentItem3 instanceof ContentHeadline) {
                headline = contentItem3;
            }
            ContentHeadline contentHeadline = (ContentHeadline) headline;
            if (contentHeadline != null) {
                ((TextHolder) viewHolder).bindText(contentHeadline.getText());
            } else {
                ContentItem contentItem4 = getContentItem(position);
                if (!(contentItem4 instanceof ContentText)) {
                    item = null;
                } else {
                    item = contentItem4;
                }
                ContentText contentText = (ContentText) item;
                if (contentText != null) {
                    ((TextHolder) viewHolder).bindText(contentText.getText());
                }
            }
        } else if (viewHolder instanceof TopImageHolder) {
            Article article6 = this.presenter.getArticle();
            if (article6 != null) {
                ((TopImageHolder) viewHolder).bind(article6, this.presenter.isPendingRefresh());
            }
        } else if (viewHolder instanceof VideoHolder) {
            ContentItem contentItem5 = getContentItem(position);
            ((VideoHolder) viewHolder).bindVideo((contentItem5 instanceof ContentVideo ? (ContentVideo) contentItem5 : null));
        } else {
            // A holder class with no branch above is only logged. Its view keeps whatever it
            // showed before.
            Timber.e("could not bind " + getItemType(position));
        }
    }

    /**
     * Supplies the article, recommendations, load flags and tracking calls read during binding. It
     * is also passed into holders that report user actions.
     */
    private final PresenterMethods presenter;

    
    private final DetailAdapterType adapterType;
    private final int availableWidth;
    private final boolean fullWidth;

    
    private final ResourceProviderApi resourceProvider;
    /**
     * The only mutable field. It is replaced by setCommentState and read on each preview bind.
     */
    private CommentPreviewViewModel commentPreview;

    
    /**
     * Caches the header rows built in the constructor. Their count per type must match the skips
     * in onItemsCreated.
     */
    private final Lazy initialItemList;
}

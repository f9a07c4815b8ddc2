/*
 * Declares the activity-level Dagger subcomponent. It builds the fragment-level child and performs
 * member injection on presenters, activities and a widget. Objects provided by BaseActivityModule
 * under the BaseActivityScoped scope are created once per instance of this component. All injected
 * objects and fragment subcomponents made from that instance share them. The parent component that
 * creates this subcomponent sets how long that sharing lasts.
 */
package com.solrilia.kitchenstories.module

import com.solrilia.kitchenstories.mvp.comments.commentdetail.CommentDetailPresenter
import com.solrilia.kitchenstories.mvp.comments.commentlist.CommentListPresenter
import com.solrilia.kitchenstories.mvp.comments.gallery.CommentGalleryPresenter
import com.solrilia.kitchenstories.mvp.comments.gallerydetail.CommentGalleryDetailPresenter
import com.solrilia.kitchenstories.mvp.comments.report.ReportCommentPresenter
import com.solrilia.kitchenstories.mvp.cookbook.ChooseCookbookPresenter
import com.solrilia.kitchenstories.mvp.cookbook.CookbookEditPresenter
import com.solrilia.kitchenstories.mvp.debugmode.DebugModePresenter
import com.solrilia.kitchenstories.mvp.feed.FeedPresenter
import com.solrilia.kitchenstories.mvp.feed.automated.FeedAutomatedDetailPresenter
import com.solrilia.kitchenstories.mvp.feeddetail.article.ArticleDetailActivity
import com.solrilia.kitchenstories.mvp.feeddetail.article.ArticleDetailPresenter
import com.solrilia.kitchenstories.mvp.feeddetail.recipe.RecipeDetailActivity
import com.solrilia.kitchenstories.mvp.feeddetail.recipe.RecipeDetailPresenter
import com.solrilia.kitchenstories.mvp.howto.HowToFeedPresenter
import com.solrilia.kitchenstories.mvp.howto.category.HowToCategoryPresenter
import com.solrilia.kitchenstories.mvp.rating.AddRatingPresenter
import com.solrilia.kitchenstories.mvp.search.FeaturedSearchDetailPresenter
import com.solrilia.kitchenstories.mvp.search.FeaturedSearchPresenter
import com.solrilia.kitchenstories.mvp.search.SearchPresenter
import com.solrilia.kitchenstories.mvp.setting.settingsdetail.SettingsDetailPresenter
import com.solrilia.kitchenstories.mvp.setting.settingsoverview.SettingsOverviewPresenter
import com.solrilia.kitchenstories.mvp.tagfilter.TagFilterPresenter
import com.solrilia.kitchenstories.mvp.user.EditProfilePresenter
import com.solrilia.kitchenstories.mvp.user.ProfilePresenter
import com.solrilia.kitchenstories.mvp.video.VideoPlayerPresenter
import com.solrilia.kitchenstories.mvp.whatsnew.WhatsNewPresenter
import com.solrilia.kitchenstories.ui.base.BaseActivity
import com.solrilia.kitchenstories.ui.signup.LoginActivity
import com.solrilia.kitchenstories.ui.widget.TimerView
import dagger.Subcomponent

@BaseActivityScoped
@Subcomponent(modules = [BaseActivityModule::class])
interface BaseActivityComponent {
    /**
     * Creates a BaseFragmentComponent as a child of this component. Fragment-level objects can
     * then resolve activity-scoped bindings, such as the ShareManager or FragmentDispatcher, from
     * this same instance.
     */
    operator fun plus(module: BaseFragmentModule): BaseFragmentComponent

    /**
     * Each inject overload fills the injectable members of the given object. Dagger picks the
     * overload by the argument's static type, so a caller must pass the exact type listed.
     */
    fun inject(toInject: CommentDetailPresenter)
    fun inject(toInject: CommentListPresenter)
    fun inject(toInject: CommentGalleryPresenter)
    fun inject(toInject: CommentGalleryDetailPresenter)
    fun inject(toInject: ReportCommentPresenter)
    fun inject(toInject: ChooseCookbookPresenter)
    fun inject(toInject: CookbookEditPresenter)
    fun inject(toInject: DebugModePresenter)
    fun inject(toInject: FeedPresenter)
    fun inject(toInject: FeedAutomatedDetailPresenter)
    /**
     * Activities and presenters are both injected here, so an activity and its presenter resolved
     * from one component instance get the same scoped objects.
     */
    fun inject(toInject: ArticleDetailActivity)
    fun inject(toInject: ArticleDetailPresenter)
    fun inject(toInject: RecipeDetailActivity)
    fun inject(toInject: RecipeDetailPresenter)
    fun inject(toInject: HowToFeedPresenter)
    fun inject(toInject: HowToCategoryPresenter)
    fun inject(toInject: AddRatingPresenter)
    fun inject(toInject: FeaturedSearchDetailPresenter)
    fun inject(toInject: FeaturedSearchPresenter)
    fun inject(toInject: SearchPresenter)
    fun inject(toInject: SettingsDetailPresenter)
    fun inject(toInject: SettingsOverviewPresenter)
    fun inject(toInject: TagFilterPresenter)
    fun inject(toInject: EditProfilePresenter)
    fun inject(toInject: ProfilePresenter)
    fun inject(toInject: VideoPlayerPresenter)
    fun inject(toInject: WhatsNewPresenter)
    // KitchenStoriesActivity and SplashActivity (current forms) are injected by di/'s graph.
    fun inject(toInject: BaseActivity)
    fun inject(toInject: LoginActivity)

    /**
     * A view can be injected here as well, as long as it can reach this component instance.
     */
    fun inject(toInject: TimerView)
}

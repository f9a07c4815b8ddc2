/*
 * Fragment-level Dagger subcomponent, created from BaseActivityComponent through its plus
 * operator. Its inject methods fill members of fragment presenters and fragments. Because it is a
 * child, it can resolve activity-scoped bindings as well as any bindings scoped with
 * BaseFragmentScoped. Injecting BaseFragment or BaseDialogFragment fills only the members declared
 * on those base types and their supertypes.
 */
package com.solrilia.kitchenstories.module

import com.solrilia.kitchenstories.mvp.cookbook.CookbookListPresenter
import com.solrilia.kitchenstories.mvp.setting.dataprivacy.DataPrivacyPresenter
import com.solrilia.kitchenstories.mvp.shopping.ShoppingListsFragment
import com.solrilia.kitchenstories.mvp.shopping.ShoppingPresenter
import com.solrilia.kitchenstories.mvp.user.CookbookRecipeListPresenter
import com.solrilia.kitchenstories.mvp.user.LikedFeedItemListPresenter
import com.solrilia.kitchenstories.ui.about.AboutUsFragment
import com.solrilia.kitchenstories.ui.base.BaseDialogFragment
import com.solrilia.kitchenstories.ui.base.BaseFragment
import com.solrilia.kitchenstories.ui.drawer.NavigationDrawerFragment

import dagger.Subcomponent

@BaseFragmentScoped
@Subcomponent(modules = arrayOf(BaseFragmentModule::class))
interface BaseFragmentComponent {
    fun inject(toInject: CookbookListPresenter)
    fun inject(toInject: DataPrivacyPresenter)
    fun inject(toInject: ShoppingListsFragment)
    fun inject(toInject: ShoppingPresenter)
    fun inject(toInject: CookbookRecipeListPresenter)
    fun inject(toInject: LikedFeedItemListPresenter)
    fun inject(toInject: AboutUsFragment)
    fun inject(toInject: BaseDialogFragment)
    fun inject(toInject: BaseFragment)
    fun inject(toInject: NavigationDrawerFragment)

}

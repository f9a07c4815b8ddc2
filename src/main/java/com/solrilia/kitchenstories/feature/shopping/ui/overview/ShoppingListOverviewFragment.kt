/*
 * Lists the user's shopping lists in a RecyclerView and shows the chosen one either in a child
 * fragment or on a separate screen. The presenter, created by the injection delegate with no view
 * argument or init block, loads the lists and calls back through ViewMethods to notify rows,
 * reveal the content and show a list. Whether the layout has a container view decides how a list
 * is shown. The binding and adapter exist only between onViewCreated and onDestroyView.
 */
package com.solrilia.kitchenstories.feature.shopping.ui.overview

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.solrilia.kitchenstories.feature.common.navigation.NavigatorMethods
import com.solrilia.kitchenstories.feature.common.presentation.PresenterInjectionDelegate
import com.solrilia.kitchenstories.feature.common.ui.toolbar.BaseToolbarFragment
import com.solrilia.kitchenstories.feature.shopping.R
import com.solrilia.kitchenstories.feature.shopping.databinding.FragmentShoppingListOverviewBinding
import com.solrilia.kitchenstories.feature.shopping.navigation.ShoppingNavigationResolverKt
import com.solrilia.kitchenstories.feature.shopping.presentation.overview.PresenterMethods
import com.solrilia.kitchenstories.feature.shopping.presentation.overview.ShoppingListOverviewPresenter
import com.solrilia.kitchenstories.feature.shopping.presentation.overview.ViewMethods
import com.solrilia.kitchenstories.feature.shopping.ui.detail.ShoppingListDetailFragment
import com.solrilia.kitchenstories.repository.common.model.shopping.MiniUnifiedShoppingList

/**
 * The user's shopping lists. A layout with a detail container (multipane) shows the selected list
 * beside the overview; otherwise selecting a list opens its detail screen.
 */
class ShoppingListOverviewFragment : BaseToolbarFragment(R.layout.fragment_shopping_list_overview), ViewMethods {

    /**
     * Public and nullable so it can be set from outside. While it is null, navigateBack and
     * single-pane list opening do nothing.
     */
    @JvmField
    var navigator: NavigatorMethods? = null

    private val presenter: PresenterMethods by PresenterInjectionDelegate(ShoppingListOverviewPresenter::class.java)
    private var binding: FragmentShoppingListOverviewBinding? = null
    private var adapter: ShoppingListOverviewAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound before the super call, so getToolbar, which asserts the binding is non-null,
        // already works from there on.
        binding = FragmentShoppingListOverviewBinding.bind(view)
        super.onViewCreated(view, savedInstanceState)
        toolbar.setTitle(R.string.navigation_shopping_list)
        applyToolbarInsets()
        presenter.loadShoppingLists()
        val recyclerView = binding!!.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(context)
        adapter = ShoppingListOverviewAdapter(presenter).also { recyclerView.adapter = it }
        // Only a layout with a container shows the detail beside the list. There, the presenter's
        // own selectedIndex is passed back to selectShoppingList each time the view is created.
        if (binding?.container != null) {
            presenter.selectShoppingList(presenter.selectedIndex)
        }
    }

    /**
     * The presenter takes this view when the view's lifecycle starts, which follows onStart: the empty state is
     * checked once the screen resumes.
     */
    override fun onResume() {
        super.onResume()
        presenter.refreshEmptyState()
    }

    /**
     * The references are dropped before super. Afterwards the safe calls in the notify methods and
     * showContent make late callbacks do nothing, while getToolbar would throw.
     */
    override fun onDestroyView() {
        adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun getToolbar(): Toolbar = binding!!.toolbar

    override fun navigateBack() {
        navigator?.goBack(null, null, null)
    }

    override fun notifyItemChanged(position: Int) {
        adapter?.notifyItemChanged(position)
    }

    override fun notifyItemRemoved(position: Int) {
        adapter?.notifyItemRemoved(position)
    }

    override fun showContent() {
        val binding = binding ?: return
        binding.placeholder.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }

    override fun showShoppingList(miniUnifiedShoppingList: MiniUnifiedShoppingList) {
        val container = binding?.container
        if (container == null) {
            // Without a container the list opens as its own screen through the navigator, and the
            // method returns before any fragment transaction.
            navigator?.let { ShoppingNavigationResolverKt.openShoppingListDetail(it, miniUnifiedShoppingList) }
            return
        }
        val detail = ShoppingListDetailFragment().apply {
            arguments = bundleOf("EXTRA_SHOPPING_LIST" to miniUnifiedShoppingList)
        }
        // replace removes whatever detail fragment the container held, so selecting another list
        // swaps the pane rather than stacking fragments.
        childFragmentManager.beginTransaction().replace(container.id, detail).commit()
    }
}

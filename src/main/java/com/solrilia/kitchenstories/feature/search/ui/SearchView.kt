/*
 * Search bar card that inflates its own layout and shows an optional results list when a styled
 * attribute asks for it. It forwards text changes, taps, keyboard search and button clicks to
 * nullable function properties that the caller sets. Every constructor runs init, and the inner
 * views are looked up lazily, so each lookup happens only after inflation has added them. The
 * loading indicator and the cancel button share one slot, and showing either hides the other.
 * cleanUp detaches every listener that init installed, using the stored text watcher, so it must
 * come after init because that watcher is lateinit.
 */
package com.solrilia.kitchenstories.feature.search.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper
import com.solrilia.kitchenstories.feature.common.util.view.addAfterTextChangedListener
import com.solrilia.kitchenstories.feature.common.util.view.findActivity
import com.solrilia.kitchenstories.feature.common.util.view.hideSoftKeyboard
import com.solrilia.kitchenstories.feature.common.util.view.inflate
import com.solrilia.kitchenstories.feature.common.view.EmptyStateRecyclerView
import com.solrilia.kitchenstories.feature.search.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView

class SearchView : MaterialCardView {

    /**
     * These lazy lookups with !! work only after init has inflated the layout; reading them
     * earlier throws.
     */
    private val containerView: View by lazy { findViewById<ConstraintLayout>(R.id.search_bar_view_container)!! }
    private val searchTextView: EditText by lazy { findViewById<EditText>(R.id.search_bar_view_edit_text)!! }
    private val leftIconButton: MaterialButton by lazy { findViewById<MaterialButton>(R.id.search_bar_left_button)!! }
    private val cancelButton: MaterialButton by lazy { findViewById<MaterialButton>(R.id.search_bar_cancel_button)!! }
    val emptyStateRecyclerView: EmptyStateRecyclerView by lazy { findViewById<EmptyStateRecyclerView>(R.id.search_bar_empty_state_recycler_view)!! }
    private val recyclerViewDivider: View by lazy { findViewById<View>(R.id.search_bar_recycler_view_divider)!! }
    private val loadingView: View by lazy { findViewById<View>(R.id.search_bar_loading_indicator)!! }

    /**
     * Stored so cleanUp can remove this same watcher; it is assigned in init, and reading it
     * before then throws.
     */
    lateinit var queryChangedListener: TextWatcher

    private val backButtonIcon: Drawable by lazy {
        ViewHelper.getVectorDrawable(
            context,
            R.drawable.vec_icon_back_arrow
        )
    }
    private val searchIcon: Drawable by lazy {
        ViewHelper.getVectorDrawable(
            context,
            R.drawable.vec_icon_search_bar_search
        )
    }

    /**
     * All callbacks default to null, and any event that arrives while one is unset is dropped.
     */
    var searchQueryChangeListener: ((String) -> Unit)? = null
    var leftIconClickListener: (() -> Unit)? = null
    var cancelIconClickListener: (() -> Unit)? = null
    var searchTextViewClickedListener: (() -> Unit)? = null
    var keyboardSearchButtonClickListener: ((String) -> Unit)? = null

    /**
     * Setting the query replaces the text, which also fires the text watcher and so reaches
     * searchQueryChangeListener.
     */
    var searchQuery: String
        get() = searchTextView.text.toString()
        set(value) = searchTextView.setText(value, TextView.BufferType.EDITABLE)

    constructor(context: Context) : super(context) {
        init(null)
    }
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(attrs)
    }

    fun init(attrs: AttributeSet?) {
        this.inflate(R.layout.view_search_bar, true)
        // The flag must be read before recycle, and it defaults to false, so the list and divider
        // keep their layout visibility unless the attribute turns them on.
        context.obtainStyledAttributes(attrs, R.styleable.SearchView, 0, 0).apply {

            val showRecyclerView = getBoolean(
                R.styleable.SearchView_search_bar_recycler_view_visible,
                false
            )
            recycle()

            if (showRecyclerView) {
                ViewHelper.show(
                    emptyStateRecyclerView,
                    recyclerViewDivider
                )
            }
        }

        queryChangedListener = searchTextView.addAfterTextChangedListener {
            searchQueryChangeListener?.invoke(it)
        }

        searchTextView.setOnClickListener {
            searchTextViewClickedListener?.invoke()
        }

        // Only the IME search action is consumed, and it passes the current text; other actions
        // return false so default handling continues.
        searchTextView.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyboardSearchButtonClickListener?.invoke(searchQuery)
                return@setOnEditorActionListener true
            }
            false
        }

        leftIconButton.setOnClickListener { leftIconClickListener?.invoke() }
        cancelButton.setOnClickListener { cancelIconClickListener?.invoke() }
    }

    fun selectInput() {
        searchTextView.selectAll()
    }

    fun showBackButton() {
        leftIconButton.setIcon(backButtonIcon)
    }

    fun showSearchIcon() {
        leftIconButton.setIcon(searchIcon)
    }

    /**
     * Unfocusing moves focus to the container so the text field loses it, then hides the keyboard
     * only if an activity can be found from the context.
     */
    fun setSearchViewFocused(focused: Boolean) {
        if (focused) {
            ViewHelper.focusAndShowKeyboard(context, searchTextView, true)
        } else {
            containerView.requestFocus()
            context.findActivity()?.let { activity ->
                activity.hideSoftKeyboard()
            }
        }
    }

    /**
     * Turning focusability off does not stop clicks, so taps can still reach
     * searchTextViewClickedListener.
     */
    fun setSearchViewFocusable(isFocusable: Boolean) {
        searchTextView.isFocusable = isFocusable
    }

    /**
     * hideLoading does not bring the cancel button back; call showCancelButton for that.
     */
    fun showLoading() {
        ViewHelper.show(loadingView)
        ViewHelper.hide(cancelButton)
    }

    fun hideLoading() {
        ViewHelper.hide(loadingView)
    }

    fun showCancelButton() {
        ViewHelper.show(cancelButton)
        ViewHelper.hide(loadingView)
    }

    fun hideCancelButton() {
        ViewHelper.hide(cancelButton)
    }

    /**
     * Detaches the listeners that init installed, while the function properties themselves stay
     * set.
     */
    fun cleanUp() {
        searchTextView.removeTextChangedListener(queryChangedListener)
        searchTextView.setOnClickListener(null)
        searchTextView.setOnEditorActionListener(null)
        leftIconButton.setOnClickListener(null)
        cancelButton.setOnClickListener(null)
    }
}

/*
 * Wraps an inflated search bar layout and turns its widget events into optional callbacks that the
 * owner sets one at a time. Each callback is held in a nullable field and invoked only when set,
 * so an event with no callback does nothing. All widget listeners are wired once in init, and
 * clearListeners nulls every callback. The clear button and the loading animation share a slot,
 * and showing one hides the other.
 */
package com.solrilia.kitchenstories.feature.common.view

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.databinding.ViewSearchBarBinding
import com.solrilia.kitchenstories.feature.common.util.view.ViewHelper

/**
 * The search bar of the search screens and the in-app browser: a text field with a left icon (search or back),
 * a clear button sharing its slot with a loading animation, and a dropdown result list below.
 */
class SearchBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated into this frame, so its views are children of the bar itself.
     */
    private val binding = ViewSearchBarBinding.inflate(LayoutInflater.from(context), this)

    val emptyStateRecyclerView: EmptyStateRecyclerView
        get() = binding.dropdownResults

    val searchBarText: String
        get() = binding.searchField.text.toString()

    private var searchBarTextChangeListener: ((String) -> Unit)? = null
    private var searchTextViewClickedListener: (() -> Unit)? = null
    private var searchTextViewFocusChangeListener: ((Boolean) -> Unit)? = null
    private var keyboardSearchButtonClickListener: ((String) -> Unit)? = null
    private var leftIconClickListener: (() -> Unit)? = null
    private var overrideCancelIconClick: (() -> Unit)? = null

    private val textWatcher: TextWatcher = object : android.text.TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: android.text.Editable?) {
            // Fires after every change, including the setText calls from setQuery,
            // bindHighlightedText and the clear button. A null Editable is reported as an empty
            // string.
            searchBarTextChangeListener?.invoke(s?.toString() ?: "")
        }
    }

    init {
        binding.searchField.addTextChangedListener(textWatcher)
        binding.searchField.setOnClickListener { searchTextViewClickedListener?.invoke() }
        binding.searchField.setOnFocusChangeListener { _, hasFocus -> searchTextViewFocusChangeListener?.invoke(hasFocus) }
        // Only IME_ACTION_SEARCH is consumed and passes the current text; other actions return
        // false and keep their default handling.
        binding.searchField.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                keyboardSearchButtonClickListener?.invoke(searchBarText)
                true
            } else false
        }
        binding.backButton.setOnClickListener { leftIconClickListener?.invoke() }
        // Without an override the clear button empties the field.
        binding.clearButton.setOnClickListener {
            // With an override set, invoke() returns Unit, which is non-null, so the elvis falls
            // back to setText only when no override is set.
            overrideCancelIconClick?.invoke() ?: binding.searchField.setText("")
        }
        // A tap on the field while it is not focusable still reaches the click listener.
        binding.searchLayout.setOnClickListener { searchTextViewClickedListener?.invoke() }
    }

    fun setSearchBarTextChangeListener(listener: (String) -> Unit) {
        searchBarTextChangeListener = listener
    }

    fun setSearchTextViewClickedListener(listener: () -> Unit) {
        searchTextViewClickedListener = listener
    }

    fun setSearchTextViewFocusChangeListener(listener: (Boolean) -> Unit) {
        searchTextViewFocusChangeListener = listener
    }

    fun setKeyboardSearchButtonClickListener(listener: (String) -> Unit) {
        keyboardSearchButtonClickListener = listener
    }

    fun setLeftIconClickListener(listener: () -> Unit) {
        leftIconClickListener = listener
    }

    fun setOverrideCancelIconClick(listener: () -> Unit) {
        overrideCancelIconClick = listener
    }

    fun showSearchIcon() {
        binding.backButton.icon = ViewHelper.getVectorDrawable(context, R.drawable.vec_icon_search_bar_search)
    }

    fun showBackButtonIcon() {
        binding.backButton.icon = ViewHelper.getVectorDrawable(context, R.drawable.vec_icon_back_arrow)
    }

    /**
     * Both flags are toggled together so the field takes focus neither from touch nor from
     * navigation while switched off.
     */
    fun setSearchViewFocusable(isFocusable: Boolean) {
        binding.searchField.isFocusable = isFocusable
        binding.searchField.isFocusableInTouchMode = isFocusable
    }

    fun isSearchBarFocused(): Boolean = binding.searchField.hasFocus()

    fun setSearchViewFocused(focused: Boolean) {
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (focused) {
            ViewHelper.focusAndShowKeyboard(context, binding.searchField, true)
        } else {
            // Focus is moved to the toolbar before the field clears its own, so it does not land
            // back on the field. The keyboard is then hidden through the field's window token.
            binding.searchToolbar.requestFocus()
            binding.searchField.clearFocus()
            inputMethodManager.hideSoftInputFromWindow(binding.searchField.windowToken, 0)
        }
    }

    fun showKeyboard() = setSearchViewFocused(true)

    /** Loading and clear share one slot: showing the animation hides the button. */
    fun setLoadingIndicatorVisible(visible: Boolean) {
        binding.loadingAnimation.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) binding.clearButton.visibility = View.GONE
    }

    /**
     * Hiding the button leaves the animation as it is, so both can end up hidden.
     */
    fun setCancelButtonVisible(visible: Boolean) {
        binding.clearButton.visibility = if (visible) View.VISIBLE else View.GONE
        if (visible) binding.loadingAnimation.visibility = View.GONE
    }

    fun setQuery(query: String) {
        binding.searchField.setText(query)
    }

    fun selectAllText() {
        binding.searchField.selectAll()
    }

    /** Shows the text with the highlighted part in bold; the raw text, when given, is what the field holds once focused. */
    @JvmOverloads
    fun bindHighlightedText(text: String, highlightText: String? = null, rawText: String? = null) {
        val spannable = SpannableString(text)
        // A null or empty highlight gives -1 and nothing is bolded; indexOf is case-sensitive and
        // finds only the first match. Example: text "pasta salad" with highlight "salad" gives
        // start 6 and a bold span over 6 to 11.
        val start = if (highlightText.isNullOrEmpty()) -1 else text.indexOf(highlightText)
        if (start >= 0) {
            spannable.setSpan(StyleSpan(Typeface.BOLD), start, start + highlightText!!.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Either branch goes through setText, so the text change listener fires here too.
        binding.searchField.setText(if (rawText != null && isSearchBarFocused()) rawText else spannable)
    }

    /** Shifts the bar so that only [offset] pixels of its width, counted from its end, show. */
    fun setTranslationXOffset(offset: Int) {
        // Example: width 400 and offset 100 give translationX 300, and offset 400 gives 0. Before
        // layout the width is 0, so the result is minus offset.
        translationX = (width - offset).toFloat()
    }

    /**
     * Afterwards the widgets still fire but reach no owner, and the clear button falls back to
     * emptying the field.
     */
    fun clearListeners() {
        searchBarTextChangeListener = null
        searchTextViewClickedListener = null
        searchTextViewFocusChangeListener = null
        keyboardSearchButtonClickListener = null
        leftIconClickListener = null
        overrideCancelIconClick = null
    }
}

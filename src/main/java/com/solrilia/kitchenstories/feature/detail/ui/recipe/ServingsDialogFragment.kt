/*
 * Shows a dialog with a number picker for choosing a recipe's servings and posts a change event
 * when the user is done. The caller passes the recipe id and the starting servings as arguments.
 * onCreateView reads them and, after a restore, swaps in the saved value. onViewCreated fills the
 * picker with a half-serving entry followed by 1 to 100. The done button maps the picked index
 * back to a count.
 */
package com.solrilia.kitchenstories.feature.detail.ui.recipe

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.solrilia.kitchenstories.base.util.toFractionString
import com.solrilia.kitchenstories.feature.common.dialog.BaseDialogFragment
import com.solrilia.kitchenstories.feature.common.util.getStringOrDefault
import android.widget.NumberPicker
import com.solrilia.kitchenstories.feature.detail.R
import com.solrilia.kitchenstories.repository.common.event.ServingsCountChangedEvent

class ServingsDialogFragment : BaseDialogFragment() {

    companion object {
        val TAG = ServingsDialogFragment::class.java.simpleName
        private var BUNDLE_RECIPE_ID = "recipeId"
        private var SAVED_STATE_SERVINGS = "servings"
        /**
         * Sets the last picker entry, so the picker holds this many entries plus one, with index 0
         * for the half serving.
         */
        private var NUM_MAX_SERVINGS = 100

        fun create(
            recipeId: String,
            servings: Float
            ): ServingsDialogFragment {
            val fragment = ServingsDialogFragment()
            fragment.arguments = Bundle(2).apply {
                putString(BUNDLE_RECIPE_ID, recipeId)
                putFloat(SAVED_STATE_SERVINGS, servings)
            }
            return fragment
        }
    }

    /**
     * Kept from the arguments so that done posts no event when the choice did not change.
     */
    private var mInitialServings = 0f
    private var mNumServings = 0f
    private lateinit var mRecipeId: String

    /**
     * Looked up again on every access and needs the view to exist, so using it before onCreateView
     * or after the view is destroyed throws.
     */
    private val servingsNumberPicker: NumberPicker
        get() {
            return view!!.findViewById<NumberPicker>(R.id.dialog_servings_number)!!
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog_NoActionBar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val rootView = inflater.inflate(R.layout.dialog_servings, container, false)
        rootView.findViewById<View>(R.id.dialog_servings_done)!!.setOnClickListener { onClickDone() }

        mInitialServings = arguments?.getFloat(SAVED_STATE_SERVINGS) ?: 0f
        mNumServings = mInitialServings

        // After a restore the saved pick replaces the starting value, but mInitialServings still
        // holds the argument, so the change check in onClickDone still compares against it.
        savedInstanceState?.run {
            mNumServings = getFloat(SAVED_STATE_SERVINGS)
        }

        mRecipeId = arguments.getStringOrDefault(BUNDLE_RECIPE_ID, "")
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val servingsNumbers = ArrayList<String>()
        servingsNumbers.add(0.5.toFractionString())
        for (i in 1..NUM_MAX_SERVINGS)
            servingsNumbers.add("$i")
        preparePickers(servingsNumberPicker, servingsNumbers.toTypedArray())
    }

    private fun onClickDone() {
        // picker index 0 stands for half a serving
        val newServings = if (servingsNumberPicker.value == 0) 0.5f else servingsNumberPicker.value.toFloat()
        // The check is an exact float comparison, so it fires on any difference, including a
        // fractional start such as 2.5 that the picker shows as 2.
        if (mInitialServings != newServings)
            eventBus.post(ServingsCountChangedEvent(mRecipeId, newServings))
        dismiss()
    }


    private fun preparePickers(
        servingsPicker: NumberPicker,
        servings: Array<String>
    ) {
        servingsPicker.displayedValues = servings
        servingsPicker.minValue = 0
        servingsPicker.maxValue = servings.size - 1
        servingsPicker.wrapSelectorWheel = false
        servingsPicker.displayedValues = servings
        // Blocks focus on the picker's inner text field, so no keyboard opens and values change
        // only by scrolling.
        servingsPicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
        // The index equals the count except for the half serving: 0.5 selects 0, 3 selects 3, 2.5
        // is truncated to 2, and a missing count of 0 also lands on the half-serving entry.
        servingsPicker.value = if (mNumServings == 0.5f) 0 else mNumServings.toInt()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the picked count, not the index, in the form that onCreateView reads back.
        val newServings = if (servingsNumberPicker.value == 0) 0.5f else servingsNumberPicker.value.toFloat()
        outState.putFloat(SAVED_STATE_SERVINGS, newServings)
    }

}

/*
 * Turns a non-focusable edit text inside a TextInputLayout into a gender picker. A click opens a
 * popup anchored below the field. Picking an entry writes the tapped label into the field, reports
 * a GenderOption to the listener and closes the popup. Opening the popup swaps the layout's end
 * icon, and every dismissal swaps it back. The popup, icons and parent layout are all resolved
 * lazily on first use, so the view must already sit inside a TextInputLayout when it is first
 * clicked.
 */
package com.solrilia.kitchenstories.feature.profile.ui.editprofile

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import androidx.core.widget.PopupWindowCompat
import com.solrilia.kitchenstories.feature.profile.R
import com.solrilia.kitchenstories.ultron.model.user.GenderOption
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.shape.MaterialShapeDrawable

class GenderDropDownView(context: Context, attributeSet: AttributeSet?) : AppCompatEditText(context, attributeSet) {
    /**
     * Walks up the parent chain until it reaches a TextInputLayout. Running out of parents throws
     * instead of returning null.
     */
    private val parentTextInputLayout by lazy {
        var parentView = parent
        while (parentView !is TextInputLayout) {
            parentView = parentView.parent ?: throw IllegalArgumentException("No parent TextInputLayout found while traversing hierarchy")
        }
        parentView
    }
    private val dropDownIconDrawableOpened by lazy { ContextCompat.getDrawable(context, R.drawable.c) }
    private val dropDownIconDrawableCollapsed by lazy { ContextCompat.getDrawable(context, R.drawable.b) }

    private val popupWindow by lazy { createPopupWindow() }

    var onGenderSelectedListener: ((GenderOption) -> Unit)? = null

    init {
        // With focus disabled, a tap does not open the keyboard or a cursor and only fires the
        // click listener.
        isFocusable = false
        isFocusableInTouchMode = false

        setOnClickListener { showPopup() }
    }

    @SuppressLint("InflateParams")
    private fun createPopupWindow(): PopupWindow {
        val contentView = LayoutInflater.from(context).inflate(R.layout.r, null, false)
        // The popup is built on the first click, so it takes the field's width as measured at that
        // moment. It is created as focusable.
        return PopupWindow(contentView, width, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            // Every dismissal, whether from a choice or from elsewhere, passes through this
            // listener and restores the collapsed icon.
            setOnDismissListener { collapseDropDown() }
            elevation = 24f
            setBackgroundDrawable(MaterialShapeDrawable.createWithElevationOverlay(context, elevation))

            val onClickListener = OnClickListener { view ->
                val textView = view as TextView
                setText(textView.text)
                when (textView.id) {
                    R.id.G -> selectOption(GenderOption.female)
                    R.id.H -> selectOption(GenderOption.male)
                    R.id.I -> selectOption(GenderOption.other)
                }
            }

            contentView.findViewById<View?>(R.id.G)?.setOnClickListener(onClickListener)
            contentView.findViewById<View?>(R.id.H)?.setOnClickListener(onClickListener)
            contentView.findViewById<View?>(R.id.I)?.setOnClickListener(onClickListener)
        }
    }

    /**
     * The listener sees the choice before dismiss runs, so the icon collapse from the dismiss
     * listener happens after the caller is notified.
     */
    private fun selectOption(gender: GenderOption) {
        onGenderSelectedListener?.invoke(gender)

        popupWindow.dismiss()
    }

    private fun showPopup() {
        PopupWindowCompat.showAsDropDown(popupWindow, this, 0, 0, 0)
        expandDropDown()
    }

    private fun collapseDropDown() {
        parentTextInputLayout.isHovered = false
        parentTextInputLayout.setEndIconDrawable(dropDownIconDrawableCollapsed)
    }

    private fun expandDropDown() {
        parentTextInputLayout.isHovered = true
        parentTextInputLayout.setEndIconDrawable(dropDownIconDrawableOpened)
    }
}

/*
 * A LinearLayout whose three constructors each call init, so the view gets the same layout
 * resource whether it is built in code or from XML, with or without a default style attribute.
 */
package com.solrilia.kitchenstories.feature.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.solrilia.kitchenstories.feature.common.R
import com.solrilia.kitchenstories.feature.common.util.view.inflate

class AddCommentImageButtonView : LinearLayout {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        init()
    }

    fun init() {
        inflate(R.layout.view_add_comment_image_button, true)
    }
}

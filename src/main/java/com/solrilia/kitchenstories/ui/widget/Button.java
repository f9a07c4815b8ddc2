/*
 * Builds a clickable horizontal button from three child views made in code: an icon, a thin white
 * vertical strip and a white text label. The constructor first reads the button height and white
 * colour from resources, then adds the children, whose layout params depend on those values.
 * Styled attributes then set the icon and text, falling back to default resources when they are
 * not given. Elevation is applied only on Lollipop and later.
 */
package com.solrilia.kitchenstories.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrilia.kitchenstories.R;
import com.solrilia.kitchenstories.ui.util.ViewHelper;
import com.solrilia.kitchenstories.util.APILevelHelper;

public class Button extends LinearLayout {
    private int mButtonHeight;
    private final int mColorWhite;
    private ImageView mIcon;
    private TextView mText;

    public Button(Context context) {
        this(context, null);
    }

    public Button(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("NewApi")
    public Button(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setOrientation(LinearLayout.HORIZONTAL);
        Resources resources = getResources();

        setClickable(true);

        if (APILevelHelper.isAPILevelMinimal(Build.VERSION_CODES.LOLLIPOP)) {
            setElevation(resources.getDimensionPixelSize(R.dimen.cardview_default_elevation));
        }

        // These two fields must be set before the add methods run, because those methods read
        // them; called earlier, the children would get height 0 and colour 0, which is
        // transparent.
        mColorWhite = resources.getColor(android.R.color.white);
        mButtonHeight = resources.getDimensionPixelSize(R.dimen.social_auth_signin_button_height);

        // The call order fixes the left-to-right order of the children: icon, strip, then label.
        addLeftImage(context, resources);
        addSeperator(context, resources);
        addLabel(context, resources);

        // defStyleRes is 0, so only the attributes in the XML and the theme's defStyleAttr style
        // are used.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Button, defStyleAttr, 0);

        // index 0: icon resource, index 1: text resource
        mIcon.setImageResource(typedArray.getResourceId(0, R.drawable.ic_facebook));
        mText.setText(typedArray.getResourceId(1, R.string.social_auth_facebook_button));

        // The values are read before this, because a recycled TypedArray must not be read again.
        typedArray.recycle();
    }

    private void addLabel(Context context, Resources resources) {
        mText = new TextView(context);
        mText.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
        mText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        mText.setTextColor(mColorWhite);

        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, mButtonHeight);
        lp.setMargins(0, 0, ViewHelper.getPixelByDensity(resources, 5), 0);

        addView(mText, lp);
    }

    private void addSeperator(Context context, Resources resources) {
        View seperator = new View(context);
        // The width comes from the strip dimension and the height matches the parent, so the white
        // view draws a thin vertical line across the button.
        LayoutParams lp = new LayoutParams(
                resources.getDimensionPixelSize(R.dimen.social_auth_strip_height),
                LayoutParams.MATCH_PARENT);
        lp.gravity = Gravity.CENTER_VERTICAL;
        lp.setMargins(0, 0, ViewHelper.getPixelByDensity(resources, 10), 0);

        seperator.setBackgroundColor(mColorWhite);

        addView(seperator, lp);
    }

    private void addLeftImage(Context context, Resources resources) {
        mIcon = new ImageView(context);
        mIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);

        // The icon is as tall as the button, and CENTER_INSIDE only shrinks a larger drawable to
        // fit, never enlarges it.
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, mButtonHeight);
        int margin = resources.getDimensionPixelSize(R.dimen.social_auth_signin_button_icon_margin);
        lp.setMargins(margin, 0, margin, 0);

        addView(mIcon, lp);
    }
}

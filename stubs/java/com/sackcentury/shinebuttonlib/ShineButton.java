/*
 * Stand-in for com.sackcentury.shinebuttonlib.ShineButton (ShineButton library, not served on Maven
 * Central): a checkable icon, drawn in the button colour while unchecked and in the fill colour while
 * checked. The shine burst animation is not drawn; its settings are kept.
 */
package com.sackcentury.shinebuttonlib;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class ShineButton extends AppCompatImageView {
    private boolean checked;
    private int btnColor;
    private int btnFillColor;
    private int bigShineColor;
    private int smallShineColor;
    private int shineSize;
    private int shineCount;
    private float shineTurnAngle;
    private long animDuration;

    public ShineButton(Context context) {
        super(context);
    }

    public ShineButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShapeResource(int resourceId) {
        setImageResource(resourceId);
        updateColor();
    }

    public void setBtnColor(int color) {
        btnColor = color;
        updateColor();
    }

    public void setBtnFillColor(int color) {
        btnFillColor = color;
        updateColor();
    }

    public void setBigShineColor(int color) {
        bigShineColor = color;
    }

    public void setSmallShineColor(int color) {
        smallShineColor = color;
    }

    public void setShineSize(int size) {
        shineSize = size;
    }

    public void setShineCount(int count) {
        shineCount = count;
    }

    public void setShineTurnAngle(float angle) {
        shineTurnAngle = angle;
    }

    public void setAnimDuration(int duration) {
        animDuration = duration;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        setChecked(checked, false);
    }

    /** Animation is not drawn by this stand-in: the state changes at once. */
    public void setChecked(boolean checked, boolean anim) {
        this.checked = checked;
        updateColor();
    }

    private void updateColor() {
        if (getDrawable() != null) {
            getDrawable().mutate().setTint(checked ? btnFillColor : btnColor);
        }
    }
}

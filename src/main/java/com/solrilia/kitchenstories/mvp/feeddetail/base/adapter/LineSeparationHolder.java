/*
 * Holds a dotted line separator row whose text view width is set on each bind, in pixels.
 */
package com.solrilia.kitchenstories.mvp.feeddetail.base.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrilia.kitchenstories.R;

public class LineSeparationHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.text_view)
    TextView mText;

    public LineSeparationHolder(LayoutInflater inflater, ViewGroup parent) {
        super(inflater.inflate(R.layout.details_holder_dotted_line_separator, parent, false));
        ButterKnife.bind(this, itemView);
    }

    public void bind(int widthPx) {
        // Changing the layout params alone does not re-measure the view; requestLayout makes the
        // new width take effect.
        mText.getLayoutParams().width = widthPx;
        mText.requestLayout();
    }
}

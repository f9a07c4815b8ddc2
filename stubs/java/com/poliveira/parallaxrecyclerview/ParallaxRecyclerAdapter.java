// Stand-in for ParallaxRecyclerAdapter (com.github.kanytu:android-parallax-recyclerview, not served
// by Maven Central). Own code, written from this app's callers: only the members they use. An
// adapter over a data list whose subclass makes and binds the rows; a header view set with
// setParallaxHeader comes first and moves at half the scroll speed as the list scrolls. Row types:
// HEADER for that header, FIRST_VIEW for the first row of the subclass, NORMAL for the others.
package com.poliveira.parallaxrecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.List;

public abstract class ParallaxRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int NORMAL = 1;
    private static final int HEADER = 2;
    private static final int FIRST_VIEW = 3;

    private static final float PARALLAX_FACTOR = 0.5f;

    private final List<T> data;
    private FrameLayout headerContainer;
    private View header;

    public ParallaxRecyclerAdapter(List<T> data) {
        this.data = data;
    }

    public abstract RecyclerView.ViewHolder onCreateViewHolderImpl(ViewGroup parent, ParallaxRecyclerAdapter<T> adapter, int viewType);

    /** position counts the subclass's rows only, without the header. */
    public abstract void onBindViewHolderImpl(RecyclerView.ViewHolder viewHolder, ParallaxRecyclerAdapter<T> adapter, int position);

    public abstract int getItemCountImpl(ParallaxRecyclerAdapter<T> adapter);

    public List<T> getData() {
        return data;
    }

    /** Shows the header above the rows, moving it at half the scroll speed of the list. */
    public void setParallaxHeader(View header, RecyclerView recyclerView) {
        this.header = header;
        headerContainer = new FrameLayout(header.getContext());
        headerContainer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (header.getParent() instanceof ViewGroup) {
            ((ViewGroup) header.getParent()).removeView(header);
        }
        headerContainer.addView(header);
        headerContainer.setClipChildren(true);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                if (headerContainer.getParent() == view) {
                    ParallaxRecyclerAdapter.this.header.setTranslationY(-headerContainer.getTop() * PARALLAX_FACTOR);
                }
            }
        });
        notifyDataSetChanged();
    }

    private int headerCount() {
        return headerContainer != null ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return getItemCountImpl(this) + headerCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return HEADER;
        }
        return position == headerCount() ? FIRST_VIEW : NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == HEADER && headerContainer != null) {
            return new RecyclerView.ViewHolder(headerContainer) {
            };
        }
        return onCreateViewHolderImpl(parent, this, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position >= headerCount()) {
            onBindViewHolderImpl(holder, this, position - headerCount());
        }
    }
}

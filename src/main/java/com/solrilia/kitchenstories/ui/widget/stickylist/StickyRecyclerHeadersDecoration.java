/*
 * Paints section headers for a RecyclerView without adding them as child views. getItemOffsets
 * opens a gap above the first row of each section, and onDrawOver paints the matching header into
 * that gap after the rows are drawn. Both methods use startsSection to find where a section begins
 * and getHeader to get a header that is already measured and laid out. The header of the top row
 * is held at headerOffset, and the next section's header pushes it up as that header arrives.
 */
package com.solrilia.kitchenstories.ui.widget.stickylist;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.LongSparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Draws the adapter's section headers above the first item of each section (a new header id; ids
 * below 0 have none), and keeps the header of the topmost section pinned below headerOffset unless
 * the adapter lets that item scroll freely (ignoreStickynessOnItem).
 */
public class StickyRecyclerHeadersDecoration extends RecyclerView.ItemDecoration {
    private final StickyRecyclerHeadersAdapter mAdapter;
    /**
     * This is the smallest top the pinned header may take, in pixels; the one-argument constructor
     * sets it to 0.
     */
    private final int mHeaderOffset;
    /**
     * Header holders are keyed by header id. Each holder is created and bound once, then reused
     * for every later section with that id for the life of this decoration.
     */
    private final LongSparseArray<RecyclerView.ViewHolder> mHeaders = new LongSparseArray<>();

    public StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter) {
        this(adapter, 0);
    }

    public StickyRecyclerHeadersDecoration(StickyRecyclerHeadersAdapter adapter, int headerOffset) {
        mAdapter = adapter;
        mHeaderOffset = headerOffset;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && startsSection(position)) {
            // The row moves down by its header's height, for example 48 px, and onDrawOver draws
            // the header in that space.
            outRect.top = getHeader(parent, position).getHeight();
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || mAdapter.getHeaderId(position) < 0) {
                continue;
            }
            // Only the child at index 0 can pin its header. Any other row draws a header only if
            // it starts a section.
            boolean sticky = i == 0 && !mAdapter.ignoreStickynessOnItem(position);
            if (!sticky && !startsSection(position)) {
                continue;
            }
            View header = getHeader(parent, position);
            int top = child.getTop() - header.getHeight();
            if (sticky) {
                // Once its row scrolls up, the header stays at mHeaderOffset. With an offset of 0,
                // a 40 px header and a row top of -100, top goes from -140 to 0.
                top = Math.max(top, mHeaderOffset);
                View next = i + 1 < parent.getChildCount() ? parent.getChildAt(i + 1) : null;
                int nextPosition = next == null ? RecyclerView.NO_POSITION : parent.getChildAdapterPosition(next);
                if (nextPosition != RecyclerView.NO_POSITION && startsSection(nextPosition)) {
                    // The pinned header stays above the header of the next section. If the next
                    // row's top is 60 and both headers are 40 px, top becomes min(0, 60-40-40) =
                    // -20, so the pinned header slides up.
                    top = Math.min(top, next.getTop() - getHeader(parent, nextPosition).getHeight() - header.getHeight());
                }
            }
            // restore undoes the translate, so the next header starts from the canvas origin
            // again.
            canvas.save();
            canvas.translate(child.getLeft(), top);
            header.draw(canvas);
            canvas.restore();
        }
    }

    private boolean startsSection(int position) {
        long id = mAdapter.getHeaderId(position);
        // With ids [3, 3, 5], positions 0 and 2 start sections. A negative id never starts one.
        return id >= 0 && (position == 0 || id != mAdapter.getHeaderId(position - 1));
    }

    @SuppressWarnings("unchecked")
    private View getHeader(RecyclerView parent, int position) {
        long id = mAdapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = mHeaders.get(id);
        if (holder == null) {
            holder = mAdapter.onCreateHeaderViewHolder(parent, position); // the older adapters pick the header by the row's position
            mAdapter.onBindHeaderViewHolder(holder, position);
            View header = holder.itemView;
            // getChildMeasureSpec below reads these params, so a header inflated without them gets
            // the full width and a wrapped height.
            if (header.getLayoutParams() == null) {
                header.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            // Width is exact and height is unbounded. A MATCH_PARENT header therefore spans the
            // parent minus its horizontal padding, and a WRAP_CONTENT header takes its own height.
            int width = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
            int height = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
            header.measure(ViewGroup.getChildMeasureSpec(width, parent.getPaddingLeft() + parent.getPaddingRight(), header.getLayoutParams().width),
                    ViewGroup.getChildMeasureSpec(height, parent.getPaddingTop() + parent.getPaddingBottom(), header.getLayoutParams().height));
            // The header is laid out at 0,0 because onDrawOver places it by translating the
            // canvas.
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            mHeaders.put(id, holder);
        }
        return holder.itemView;
    }
}

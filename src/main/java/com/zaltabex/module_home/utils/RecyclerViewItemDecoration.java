/*
 * Adds spacing around RecyclerView items, applying its layout rules from adapter position
 * sPosition on so that earlier items, such as headers, are left out. Spacing values arrive in dp
 * and are converted to pixels once, in the constructor. getItemOffsets picks a rule by layout
 * manager. Grid and staggered grid share getGridItemOffsets, which splits the gap between columns.
 * Linear lists get half gaps between items and a wider gap, plus edgeSpacing, at the first and
 * last item.
 */
package com.zaltabex.module_home.utils;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class RecyclerViewItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing = 0;
    private int edgeSpacing = 0;
    private int sPosition = 0;

    public RecyclerViewItemDecoration(Context context, int spacing, int edgeSpacing, int sPosition) {
        this.spacing = ScreenUtil.dip2px(context, spacing);
        this.edgeSpacing = ScreenUtil.dip2px(context, edgeSpacing);
        this.sPosition = sPosition;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);

        // GridLayoutManager is tested before LinearLayoutManager because it is a subclass and
        // would otherwise take the linear branch.
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            getGridItemOffsets(outRect, position, parent.getLayoutManager(), null);
        } else if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            // Staggered grids pass the view because their column comes from the view's layout
            // params, not from the position.
            getGridItemOffsets(outRect, position, parent.getLayoutManager(), view);
        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
            if (layoutManager.getOrientation() == OrientationHelper.VERTICAL) {
                // 竖向
                if (position >= sPosition) {
                    // Middle items get half the spacing on each side, so two neighbours add up to
                    // one full gap.
                    outRect.bottom = spacing / 2;
                    outRect.top = spacing / 2;
                }

                // For the first spaced item, spacing 10px and edgeSpacing 6px give a 16px top and
                // a 5px bottom; the last item mirrors this at the bottom. If sPosition is also the
                // last item, only this first-item branch applies.
                if (position == sPosition) {
                    outRect.top = spacing + edgeSpacing;
                    outRect.bottom = spacing / 2;
                } else if (position == state.getItemCount() - 1) {
                    outRect.bottom = spacing + edgeSpacing;
                    outRect.top = spacing / 2;
                }

            } else if (layoutManager.getOrientation() == OrientationHelper.HORIZONTAL) {
                // 横向
                if (position >= sPosition) {
                    outRect.left = spacing / 2;
                    outRect.right = spacing / 2;
                }

                // Same rule as the vertical case, applied to left and right.
                if (position == sPosition) {
                    outRect.left = spacing + edgeSpacing;
                    outRect.right = spacing / 2;
                } else if (position == state.getItemCount() - 1) {
                    outRect.left = spacing / 2;
                    outRect.right = spacing + edgeSpacing;
                }
            }
        }

    }

    /**
     * 适用于网格
     *
     * @param outRect
     * @param position
     * @param layoutManager
     * @param view
     */
    private void getGridItemOffsets(Rect outRect, int position, RecyclerView.LayoutManager layoutManager, View view) {
        int spanCount;
        int columnIndex;
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager mManager = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup spanLookUp = mManager.getSpanSizeLookup();
            int spanSize = spanLookUp.getSpanSize(position);
            // spanCount becomes the number of columns for items of this size: 4 spans with span
            // size 2 gives 2 columns. The column index counts from sPosition, which holds only
            // while every spaced item has the same span size.
            spanCount = mManager.getSpanCount() / spanSize;
            columnIndex = (position - sPosition) % spanCount;
        } else {
            StaggeredGridLayoutManager mManager = (StaggeredGridLayoutManager) layoutManager;
            spanCount = mManager.getSpanCount();
            StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            columnIndex = layoutParams.getSpanIndex();
        }
        if (position >= sPosition) {
            // Splits spacing so that touching columns sum to one gap and the outer edges get a
            // full gap; spacing 12px over 3 columns gives left/right of 12/4, 8/8 and 4/12.
            outRect.left = spacing * (spanCount - columnIndex) / spanCount;
            outRect.right = spacing * (columnIndex + 1) / spanCount;
            // Every spaced item gets edgeSpacing below it, and only the first row also gets it
            // above.
            outRect.bottom = edgeSpacing;
            // 第一行增加顶部距离
            if (position < spanCount + sPosition) outRect.top = edgeSpacing;
        }
    }
}

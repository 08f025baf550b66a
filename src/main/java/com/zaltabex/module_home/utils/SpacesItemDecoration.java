/*
 * Gives items of a LinearLayoutManager list fixed pixel gaps; the cast in getItemOffsets requires
 * that manager type. Vertical lists get a top gap and side gaps on every item, plus a bottom gap
 * on the last. Horizontal lists get a left gap and top and bottom gaps on every item, plus a right
 * gap on the last.
 */
package com.zaltabex.module_home.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private int topBottom;
    private int leftRight;
    public SpacesItemDecoration(int topBottom, int leftRight) {
        this.topBottom=topBottom;
        this.leftRight=leftRight;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // 设置item的偏移
        // 这边的outRect.top等是指item之间的vertical分割线高度
        LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
        int orientation = layoutManager.getOrientation();
        if (orientation == OrientationHelper.VERTICAL) {
            // 最后一行需要加上底部的分割线高度
            if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1) {
                outRect.bottom = topBottom;
            }
            outRect.top = topBottom;
            outRect.left = leftRight;
            outRect.right = leftRight;
        } else {
            // 如果是最后一个的话
            if (parent.getChildAdapterPosition(view) == layoutManager.getItemCount() - 1) {
                outRect.right = leftRight;
            }
            outRect.top = topBottom;
            outRect.left = leftRight;
            outRect.bottom = topBottom;
        }
    }

}

/*
 * Item decoration that spaces the cells of a RecyclerView grid evenly and skips a fixed number of
 * leading header items. The constructor sets the column count, the gap in pixels, whether the
 * outer edges also get the gap, and how many headers to skip.
 */
package ru.drarerex.core_ui.widgets;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final boolean includeEdge;
    private final int headerNum;
    private final int spacing;
    private final int spanCount;

    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge, int headerNum) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.headerNum = headerNum;
    }

    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        // Positions below headerNum turn negative and get zero offsets, as does NO_POSITION (-1)
        // for a view not bound to the adapter.
        int position = recyclerView.getChildAdapterPosition(view) - this.headerNum;
        if (position < 0) {
            rect.left = 0;
            rect.right = 0;
            rect.top = 0;
            rect.bottom = 0;
            return;
        }
        int spanCount = this.spanCount;
        int column = position % spanCount;
        if (this.includeEdge) {
            // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left/right offsets of 30/10,
            // 20/20 and 10/30, so every gap and both outer edges come to 30.
            rect.left = this.spacing - ((column * this.spacing) / this.spanCount);
            rect.right = ((column + 1) * this.spacing) / this.spanCount;
            if (position < spanCount) {
                rect.top = this.spacing;
            }
            rect.bottom = this.spacing;
            return;
        }
        // Without edges the same grid gives 0/20, 10/10 and 20/0, which keeps the inner gaps at 30
        // with no outer margin; the first row's top keeps the value the rect was passed with.
        rect.left = (column * this.spacing) / this.spanCount;
        rect.right = this.spacing - (((column + 1) * this.spacing) / this.spanCount);
        if (position >= this.spanCount) {
            rect.top = this.spacing;
        }
    }
}

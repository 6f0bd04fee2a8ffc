/*
 * Adds a fixed gap below each RecyclerView item, given in dp and converted to pixels from the
 * screen density every time offsets are measured.
 */
package com.miletra.gorod.widgets.decoration;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Вертикальный отступ между элементами списка
 */
public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int verticalSpaceHeight;

    public VerticalSpaceItemDecoration(int verticalSpaceHeight) {
        this.verticalSpaceHeight = verticalSpaceHeight;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the bottom edge is set, so the last item gets the gap too.
        outRect.bottom = (int) convertDpToPixel(verticalSpaceHeight, parent.getContext());
    }

    private float convertDpToPixel(float dp, Context context){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // DENSITY_DEFAULT is 160, so 8 dp at 480 dpi gives 24 px; 5 dp at 420 dpi gives 13.125,
        // which the caller truncates to 13.
        return dp * ((float)metrics.densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }
}

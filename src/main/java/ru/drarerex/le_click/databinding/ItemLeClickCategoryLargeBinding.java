/*
 * Wraps the inflated item_le_click_category_large layout, whose root is itself an ImageView, so
 * the binding exposes that single view both through getRoot and through the imageView field.
 * Callers either inflate the layout through one of the two inflate overloads, which both end in
 * bind, or call bind directly on a view they already have.
 */
package ru.drarerex.le_click.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.drarerex.le_click.R;

public final class ItemLeClickCategoryLargeBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    /**
     * Same object as rootView, since this layout has no child views to look up.
     */
    @NonNull
    public final ImageView imageView;

    private ItemLeClickCategoryLargeBinding(@NonNull ImageView rootView, @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.imageView = imageView;
    }

    @NonNull
    @Override
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLeClickCategoryLargeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLeClickCategoryLargeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_le_click_category_large, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLeClickCategoryLargeBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the given view is not an ImageView.
        ImageView imageView = (ImageView) rootView;

        return new ItemLeClickCategoryLargeBinding((ImageView) rootView, imageView);
    }
}

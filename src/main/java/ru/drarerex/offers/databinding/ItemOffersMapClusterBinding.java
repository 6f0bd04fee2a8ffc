/*
 * Inflates or wraps item_offers_map_cluster and holds its FrameLayout root and one TextView.
 * inflate defers to bind, which throws a NullPointerException naming the id when the TextView is
 * absent.
 */
package ru.drarerex.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.offers.R;

/** View binding of item_offers_map_cluster (the class view binding generates; the tree lacked it). */
public final class ItemOffersMapClusterBinding implements ViewBinding {
    @NonNull private final FrameLayout rootView;
    @NonNull public final TextView textView;

    private ItemOffersMapClusterBinding(@NonNull FrameLayout rootView, @NonNull TextView textView) {
        this.rootView = rootView; this.textView = textView;
    }

    @NonNull @Override public FrameLayout getRoot() { return rootView; }

    @NonNull
    public static ItemOffersMapClusterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false still applies the layout_ attributes and leaves attaching to
        // the check below. A true flag therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.item_offers_map_cluster, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemOffersMapClusterBinding bind(@NonNull View rootView) {
        TextView textView = ViewBindings.findChildViewById(rootView, R.id.textView);
        if (textView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.textView));
        // Casting fails with ClassCastException when rootView is not a FrameLayout.
        return new ItemOffersMapClusterBinding((FrameLayout) rootView, textView);
    }
}

/*
 * Inflates the single history item layout and keeps typed references to its image, its purchase
 * count text and its tag text. The inflate overloads create the view tree and hand it to bind,
 * which resolves the three children by id and constructs the binding. A caller holding an already
 * inflated item view can call bind directly.
 */
package ru.drarerex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.home.R;

public final class ItemHomeHistoryBinding {

    /**
     * Top element of the layout, held as a ConstraintLayout; getRoot exposes it as a View.
     */
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView purchaseCountTextView;

    @NonNull
    public final TextView tagTextView;

    @NonNull
    public static ItemHomeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout attributes are not turned into layout params and
        // the view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public static ItemHomeHistoryBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false stops the inflater from attaching the root so that the flag below decides; parent
        // still supplies layout params, and attachToParent true requires it to be non-null.
        View root = inflater.inflate(R.layout.item_home_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    private ItemHomeHistoryBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView,
            @NonNull TextView purchaseCountTextView,
            @NonNull TextView tagTextView) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.purchaseCountTextView = purchaseCountTextView;
        this.tagTextView = tagTextView;
    }

    @NonNull
    public static ItemHomeHistoryBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in the order image, purchase count, tag; the first null result leaves the
        // block with id still set to that view's id, which the message below turns into a resource
        // name.
        missingId: {
            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.purchaseCountTextView;
            TextView purchaseCountTextView = ViewBindings.findChildViewById(rootView, id);
            if (purchaseCountTextView == null) {
                break missingId;
            }

            id = R.id.tagTextView;
            TextView tagTextView = ViewBindings.findChildViewById(rootView, id);
            if (tagTextView == null) {
                break missingId;
            }

            // All three children were found; the root is cast, which throws ClassCastException if
            // the layout's top element is another type.
            return new ItemHomeHistoryBinding((ConstraintLayout) rootView, imageView,
                    purchaseCountTextView, tagTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Inflates or wraps the view_maxima_toolbar_balance layout and keeps typed references to its
 * ConstraintLayout root, its balance TextView and its MaterialToolbar. Both inflate overloads end
 * in bind. bind looks up each child by ID and throws a NullPointerException naming the first ID it
 * cannot find, so a binding only exists once every reference is set.
 */
package ru.drarerex.maxima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import ru.drarerex.maxima.R;

public final class ViewMaximaToolbarBalanceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView balanceTextView;

    @NonNull
    public final MaterialToolbar toolbar;

    private ViewMaximaToolbarBalanceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView balanceTextView,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.balanceTextView = balanceTextView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewMaximaToolbarBalanceBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is not attached to
        // anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewMaximaToolbarBalanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets parent supply layout params while inflate still returns
        // the layout's own root, which bind needs. Attaching is then done by hand, so a true
        // attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.view_maxima_toolbar_balance, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewMaximaToolbarBalanceBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID being looked up, so after a break it names the view that was
        // missing; a successful pass returns from inside the block.
        missingId: {
            id = R.id.balanceTextView;
            TextView balanceTextView = ViewBindings.findChildViewById(rootView, id);
            if (balanceTextView == null) {
                break missingId;
            }
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            // The cast assumes the layout's root is a ConstraintLayout; any other root throws
            // ClassCastException here.
            return new ViewMaximaToolbarBalanceBinding((ConstraintLayout) rootView, balanceTextView, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the item_sim_text_subtitle layout, whose root is a LinearLayout holding a title TextView
 * and a subtitle TextView. inflate builds the tree and calls bind, which reuses the root as
 * linearLayout and then looks up the two TextViews. If either is absent, bind throws a
 * NullPointerException naming the first missing one. getRoot and linearLayout therefore return the
 * same object.
 */
package ru.drarerex.sim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.sim.R;

public final class ItemSimTextSubtitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final TextView titleTextView;

    private ItemSimTextSubtitleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linearLayout,
            @NonNull TextView subtitleTextView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.linearLayout = linearLayout;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSimTextSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSimTextSubtitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The root is inflated without attaching. The parent only supplies layout params, and
        // addView is reached only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_sim_text_subtitle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSimTextSubtitleBinding bind(@NonNull View rootView) {
        // The root view itself serves as the linearLayout field.
        LinearLayout linearLayout = (LinearLayout) rootView;

        int id;
        // The cast above already requires the root to be a LinearLayout before any child is
        // searched. In this block id tracks the lookup in progress, so if both views are absent
        // the error after the block names subtitleTextView.
        missingId: {
            id = R.id.subtitleTextView;
            TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The same root object is passed twice, once as the private root and once as the
            // public linearLayout field.
            return new ItemSimTextSubtitleBinding((LinearLayout) rootView, linearLayout, subtitleTextView,
                    titleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

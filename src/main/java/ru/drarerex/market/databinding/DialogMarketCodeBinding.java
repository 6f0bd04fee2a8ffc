/*
 * Binds the dialog_market_code layout to seven typed child views and its ConstraintLayout root.
 * The inflate overloads create the view tree and hand it to bind. bind looks up each required ID
 * and returns a fully populated binding or throws on the first one absent. Because the fields are
 * final and set once in the private constructor, the view references never change after binding.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.market.R;

public final class DialogMarketCodeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView arrowImageView;
    @NonNull
    public final ImageView codeImageView;
    /**
     * A FrameLayout container that is separate from codeImageView. Both IDs must be present for
     * bind to succeed.
     */
    @NonNull
    public final FrameLayout codeLayout;
    @NonNull
    public final ImageView dragImageView;
    /**
     * A nested ConstraintLayout rather than the root. supportTextView is looked up on its own, not
     * through this layout.
     */
    @NonNull
    public final ConstraintLayout supportLayout;
    @NonNull
    public final TextView supportTextView;
    @NonNull
    public final TextView titleTextView;

    private DialogMarketCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowImageView, @NonNull ImageView codeImageView, @NonNull FrameLayout codeLayout, @NonNull ImageView dragImageView, @NonNull ConstraintLayout supportLayout, @NonNull TextView supportTextView, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.arrowImageView = arrowImageView;
        this.codeImageView = codeImageView;
        this.codeLayout = codeLayout;
        this.dragImageView = dragImageView;
        this.supportLayout = supportLayout;
        this.supportTextView = supportTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMarketCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the inflated root has no LayoutParams, and its layout_
        // attributes are not applied until a container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMarketCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false keeps root as the layout's own root. The parent only
        // shapes LayoutParams, and attaching happens below only if asked.
        View root = inflater.inflate(R.layout.dialog_market_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMarketCodeBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block and its ID is reported.
        int id;
        // id is declared outside the labelled block so that the failure path can read which lookup
        // broke out.
        missingId: {
            // The lookup order decides the message. If codeLayout and titleTextView are both
            // absent, the exception names codeLayout, and titleTextView is never searched.
            id = R.id.arrowImageView;
            ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
            if (arrowImageView == null) {
                break missingId;
            }

            id = R.id.codeImageView;
            ImageView codeImageView = ViewBindings.findChildViewById(rootView, id);
            if (codeImageView == null) {
                break missingId;
            }

            id = R.id.codeLayout;
            FrameLayout codeLayout = ViewBindings.findChildViewById(rootView, id);
            if (codeLayout == null) {
                break missingId;
            }

            id = R.id.dragImageView;
            ImageView dragImageView = ViewBindings.findChildViewById(rootView, id);
            if (dragImageView == null) {
                break missingId;
            }

            id = R.id.supportLayout;
            ConstraintLayout supportLayout = ViewBindings.findChildViewById(rootView, id);
            if (supportLayout == null) {
                break missingId;
            }

            id = R.id.supportTextView;
            TextView supportTextView = ViewBindings.findChildViewById(rootView, id);
            if (supportTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // Reached only when all seven children were found. The cast assumes the root is a
            // ConstraintLayout.
            return new DialogMarketCodeBinding((ConstraintLayout) rootView, arrowImageView,
                    codeImageView, codeLayout, dragImageView, supportLayout, supportTextView,
                    titleTextView);
        }
        // getResourceName yields the full name, ending in, for example, id/supportLayout, instead
        // of the raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

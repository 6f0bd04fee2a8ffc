/*
 * Wraps one inflated item_partner_vertical view tree and keeps references to eight child views
 * found by id, among them a nested ConstraintLayout. inflate builds the tree and passes it to
 * bind, and a caller that already has the tree can call bind directly. bind returns an instance
 * only when every lookup succeeds and throws otherwise, so each public field is non-null on any
 * instance. getRoot returns the root that bind was given.
 */
package ru.drarerex.core_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.R;

public final class ItemPartnerVerticalBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView distanceTextView;

    /**
     * A ConstraintLayout found by id below the root and distinct from rootView; bind fails if it
     * is absent.
     */
    @NonNull
    public final ConstraintLayout itemLayout;

    @NonNull
    public final ImageView likeImageView;

    @NonNull
    public final ImageView logoImageView;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final TextView stubTextView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView valueTextView;

    private ItemPartnerVerticalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView distanceTextView,
                                       @NonNull ConstraintLayout itemLayout, @NonNull ImageView likeImageView,
                                       @NonNull ImageView logoImageView, @NonNull TextView nameTextView,
                                       @NonNull TextView stubTextView, @NonNull TextView titleTextView,
                                       @NonNull TextView valueTextView) {
        this.rootView = rootView;
        this.distanceTextView = distanceTextView;
        this.itemLayout = itemLayout;
        this.likeImageView = likeImageView;
        this.logoImageView = logoImageView;
        this.nameTextView = nameTextView;
        this.stubTextView = stubTextView;
        this.titleTextView = titleTextView;
        this.valueTextView = valueTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPartnerVerticalBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the caller gets a detached root with no layout params
        // taken from a parent and must add it to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPartnerVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Always inflates with attach set to false: the parent, if any, only supplies layout
        // params, and addView below does the attaching, so bind receives the inflated root itself.
        View root = inflater.inflate(R.layout.item_partner_vertical, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPartnerVerticalBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in this fixed order, and each one stores its id before searching. Any
        // null result leaves the labeled block, so the throw reports the first view that was
        // missing. For example, if distanceTextView is found but itemLayout is not, id is
        // R.id.itemLayout and the remaining six lookups are skipped.
        missingId: {
            id = R.id.distanceTextView;
            TextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
            if (distanceTextView != null) {
                id = R.id.itemLayout;
                ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
                if (itemLayout != null) {
                    id = R.id.likeImageView;
                    ImageView likeImageView = ViewBindings.findChildViewById(rootView, id);
                    if (likeImageView != null) {
                        id = R.id.logoImageView;
                        ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
                        if (logoImageView != null) {
                            id = R.id.nameTextView;
                            TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
                            if (nameTextView != null) {
                                id = R.id.stubTextView;
                                TextView stubTextView = ViewBindings.findChildViewById(rootView, id);
                                if (stubTextView != null) {
                                    id = R.id.titleTextView;
                                    TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
                                    if (titleTextView != null) {
                                        id = R.id.valueTextView;
                                        TextView valueTextView = ViewBindings.findChildViewById(rootView, id);
                                        if (valueTextView != null) {
                                            // Reached only when all eight views were found; the
                                            // cast throws ClassCastException if the root is not a
                                            // ConstraintLayout.
                                            return new ItemPartnerVerticalBinding((ConstraintLayout) rootView,
                                                    distanceTextView, itemLayout, likeImageView, logoImageView, nameTextView,
                                                    stubTextView, titleTextView, valueTextView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Maps the id of the first missing view to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

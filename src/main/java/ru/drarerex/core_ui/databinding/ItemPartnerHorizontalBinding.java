/*
 * Wraps one inflated item_partner_horizontal view tree and holds direct references to eight of its
 * child views, each looked up once by id. Either inflate overload builds the tree and passes it to
 * bind, or a caller that already has the tree calls bind directly. bind returns an instance only
 * when every lookup succeeds and throws otherwise, so no public field is null once an instance
 * exists. getRoot returns the same object that bind received, cast to ConstraintLayout.
 */
package ru.drarerex.core_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.R;

public final class ItemPartnerHorizontalBinding implements ViewBinding {

    /**
     * Holds the view passed to bind, cast to ConstraintLayout, and is exposed only through
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ImageView likeImageView;

    @NonNull
    public final ImageView logoImageView;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final TextView stubTextView;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final LinearLayout titleLayout;

    @NonNull
    public final LinearLayout valuesContainer;

    private ItemPartnerHorizontalBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
                                         @NonNull ImageView likeImageView, @NonNull ImageView logoImageView,
                                         @NonNull TextView nameTextView, @NonNull TextView stubTextView,
                                         @NonNull TextView subtitleTextView, @NonNull LinearLayout titleLayout,
                                         @NonNull LinearLayout valuesContainer) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.likeImageView = likeImageView;
        this.logoImageView = logoImageView;
        this.nameTextView = nameTextView;
        this.stubTextView = stubTextView;
        this.subtitleTextView = subtitleTextView;
        this.titleLayout = titleLayout;
        this.valuesContainer = valuesContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPartnerHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root comes back detached and with no layout
        // params taken from a parent; the caller must add it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPartnerHorizontalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
        // The third argument is always false, even when attachToParent is true: the parent only
        // supplies layout params here, and attaching happens separately through addView, so bind
        // always receives the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.item_partner_horizontal, parent, false);
        // If attachToParent is true and parent is null, addView is called on null and throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPartnerHorizontalBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id in id before searching, and any null result drops out of this
        // labeled block to the throw below, so id names the first view that was not found. For
        // example, if barrier and likeImageView resolve but logoImageView does not, id holds
        // R.id.logoImageView when the throw runs, and the later lookups never happen.
        missingId: {
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier != null) {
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
                                id = R.id.subtitleTextView;
                                TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
                                if (subtitleTextView != null) {
                                    id = R.id.titleLayout;
                                    LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (titleLayout != null) {
                                        id = R.id.valuesContainer;
                                        LinearLayout valuesContainer = ViewBindings.findChildViewById(rootView, id);
                                        if (valuesContainer != null) {
                                            // Reached only after all eight lookups succeed; the
                                            // cast throws ClassCastException if the root is not a
                                            // ConstraintLayout.
                                            return new ItemPartnerHorizontalBinding((ConstraintLayout) rootView, barrier,
                                                    likeImageView, logoImageView, nameTextView, stubTextView, subtitleTextView,
                                                    titleLayout, valuesContainer);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its full resource name, so the message shows a readable name
        // instead of a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

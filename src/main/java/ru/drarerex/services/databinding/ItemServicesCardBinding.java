/*
 * Binds the item_services_card layout, whose root is a SwipeRevealLayout with a back FrameLayout
 * and a front ConstraintLayout. The front holds a card image, an arrow image, a name text and a
 * note text. inflate creates the tree from the layout resource and hands it to bind. bind finds
 * six children by id in a fixed order (arrow, back, card, front, name, note). It returns a binding
 * only if all six are present, and otherwise throws with the first missing id.
 */
package ru.drarerex.services.databinding;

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

import ru.drarerex.core_ui.widgets.custom_views.swipe_reveal.SwipeRevealLayout;
import ru.drarerex.services.R;

public final class ItemServicesCardBinding implements ViewBinding {

    /**
     * The root is the custom SwipeRevealLayout; getRoot returns it with that type, so callers can
     * reach its own methods without casting.
     */
    @NonNull
    private final SwipeRevealLayout rootView;

    @NonNull
    public final ImageView arrowImageView;

    @NonNull
    public final FrameLayout backLayout;

    @NonNull
    public final ImageView cardImageView;

    @NonNull
    public final ConstraintLayout frontLayout;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final TextView noteTextView;

    private ItemServicesCardBinding(@NonNull SwipeRevealLayout rootView,
                                    @NonNull ImageView arrowImageView, @NonNull FrameLayout backLayout,
                                    @NonNull ImageView cardImageView, @NonNull ConstraintLayout frontLayout,
                                    @NonNull TextView nameTextView, @NonNull TextView noteTextView) {
        this.rootView = rootView;
        this.arrowImageView = arrowImageView;
        this.backLayout = backLayout;
        this.cardImageView = cardImageView;
        this.frontLayout = frontLayout;
        this.nameTextView = nameTextView;
        this.noteTextView = noteTextView;
    }

    @Override
    @NonNull
    public SwipeRevealLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemServicesCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Creates the card with no parent, so it is neither attached nor given parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemServicesCardBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the addView below does, only when attachToParent is true,
        // and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.item_services_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemServicesCardBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the lookup in progress so that a break reports the right view; for example, a
        // missing frontLayout gives a message naming frontLayout, because the three earlier
        // lookups succeeded.
        missingId:
        {
            id = R.id.arrowImageView;
            ImageView arrowImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowImageView == null) {
                break missingId;
            }

            id = R.id.backLayout;
            // Each lookup casts to the declared widget type, so a view with this id but of another
            // class fails with ClassCastException instead of a missing-view error.
            FrameLayout backLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (backLayout == null) {
                break missingId;
            }

            id = R.id.cardImageView;
            ImageView cardImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (cardImageView == null) {
                break missingId;
            }

            id = R.id.frontLayout;
            ConstraintLayout frontLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (frontLayout == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            TextView nameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.noteTextView;
            TextView noteTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (noteTextView == null) {
                break missingId;
            }

            // rootView must be a SwipeRevealLayout; any other root fails this cast even when all
            // six children were found.
            return new ItemServicesCardBinding((SwipeRevealLayout) rootView, arrowImageView, backLayout,
                    cardImageView, frontLayout, nameTextView, noteTextView);
        }
        // Only a break reaches this line; the failing int id is translated to its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

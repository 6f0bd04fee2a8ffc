/*
 * Binds the item_services_card_base layout, whose ConstraintLayout root holds a card image, a
 * check mark image, and name and note texts. inflate creates the tree from the layout resource and
 * calls bind. bind searches below the root for four ids in a fixed order, and treats the root
 * itself as frontLayout. The result is a binding whose getRoot and frontLayout return the same
 * object. If any of the four children is absent, no binding is built and an exception names the
 * first missing id.
 */
package ru.drarerex.services.databinding;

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

import ru.drarerex.services.R;

public final class ItemServicesCardBaseBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView cardImageView;

    @NonNull
    public final ImageView checkMarkImageView;

    @NonNull
    public final ConstraintLayout frontLayout;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final TextView noteTextView;

    private ItemServicesCardBaseBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ImageView cardImageView, @NonNull ImageView checkMarkImageView,
                                        @NonNull ConstraintLayout frontLayout, @NonNull TextView nameTextView,
                                        @NonNull TextView noteTextView) {
        this.rootView = rootView;
        this.cardImageView = cardImageView;
        this.checkMarkImageView = checkMarkImageView;
        this.frontLayout = frontLayout;
        this.nameTextView = nameTextView;
        this.noteTextView = noteTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemServicesCardBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflated root has no parent layout params and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemServicesCardBaseBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never left to the inflater; it is done only through the addView call below,
        // and only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_services_card_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemServicesCardBaseBinding bind(@NonNull View rootView) {
        int id;
        // Holds the id of the lookup in progress, so after a break it names the first missing
        // child.
        missingId:
        {
            id = R.id.cardImageView;
            ImageView cardImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (cardImageView == null) {
                break missingId;
            }

            id = R.id.checkMarkImageView;
            ImageView checkMarkImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (checkMarkImageView == null) {
                break missingId;
            }

            // frontLayout is not looked up by id. It is the root view cast to ConstraintLayout, so
            // it can never be reported as missing, and it refers to the same object as rootView.
            ConstraintLayout frontLayout = (ConstraintLayout) rootView;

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

            // rootView is cast again for the root field, so getRoot() and frontLayout end up as
            // one view.
            return new ItemServicesCardBaseBinding((ConstraintLayout) rootView, cardImageView, checkMarkImageView,
                    frontLayout, nameTextView, noteTextView);
        }
        // Only a break gets here; the int id is turned into its resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

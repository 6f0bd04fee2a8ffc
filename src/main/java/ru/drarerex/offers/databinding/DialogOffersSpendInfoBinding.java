/*
 * Binds the views of the dialog_offers_spend_info layout to typed, non-null fields so callers need
 * no id lookups of their own. Both inflate overloads inflate the layout and pass the result to
 * bind. bind looks up each required child id in a fixed order and only then builds the instance
 * through the private constructor. If any lookup fails, bind throws instead of returning a partly
 * filled object, so code holding an instance may use every field without null checks.
 */
package ru.drarerex.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.offers.R;

public final class DialogOffersSpendInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView actionTextView;

    @NonNull
    public final ImageView buttonBgImageView;

    @NonNull
    public final TextView descriptionTextView;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final TextView percentTextView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final ImageView view1;

    /**
     * Only bind calls this, so each instance is built after every lookup has succeeded. Several
     * parameters share the type TextView or ImageView, so swapping two arguments in that call
     * would still compile but attach a field to the wrong view.
     */
    private DialogOffersSpendInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionTextView, @NonNull ImageView buttonBgImageView, @NonNull TextView descriptionTextView, @NonNull NestedScrollView nestedScrollView, @NonNull TextView percentTextView, @NonNull TextView titleTextView, @NonNull ImageView view1) {
        this.rootView = rootView;
        this.actionTextView = actionTextView;
        this.buttonBgImageView = buttonBgImageView;
        this.descriptionTextView = descriptionTextView;
        this.nestedScrollView = nestedScrollView;
        this.percentTextView = percentTextView;
        this.titleTextView = titleTextView;
        this.view1 = view1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOffersSpendInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are not turned into LayoutParams, and
        // the view is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOffersSpendInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. The inflater then uses parent only to build
        // LayoutParams and returns the inflated view itself. With true it would return parent, and
        // bind would search and cast the wrong root.
        View root = inflater.inflate(R.layout.dialog_offers_spend_info, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after inflation. A caller asking for attachToParent must
            // pass a non-null parent, or addView fails with a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOffersSpendInfoBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block has no break. Any failed check falls out of it to the throw, with id
        // still naming the view that was being looked for.
        missingId: {
            id = R.id.actionTextView;
            // findChildViewById is generic, so assigning its result to TextView inserts a cast. A
            // view with this id but of another class throws ClassCastException rather than the
            // missing-view exception.
            TextView actionTextView = ViewBindings.findChildViewById(rootView, id);
            if (actionTextView != null) {
                id = R.id.buttonBgImageView;
                ImageView buttonBgImageView = ViewBindings.findChildViewById(rootView, id);
                if (buttonBgImageView != null) {
                    id = R.id.descriptionTextView;
                    TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
                    if (descriptionTextView != null) {
                        id = R.id.nestedScrollView;
                        NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
                        if (nestedScrollView != null) {
                            id = R.id.percentTextView;
                            TextView percentTextView = ViewBindings.findChildViewById(rootView, id);
                            if (percentTextView != null) {
                                id = R.id.titleTextView;
                                TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
                                if (titleTextView != null) {
                                    id = R.id.view1;
                                    ImageView view1 = ViewBindings.findChildViewById(rootView, id);
                                    if (view1 != null) {
                                        return new DialogOffersSpendInfoBinding((ConstraintLayout) rootView, actionTextView, buttonBgImageView, descriptionTextView, nestedScrollView, percentTextView, titleTextView, view1);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if actionTextView and buttonBgImageView resolve but descriptionTextView does
        // not, id is R.id.descriptionTextView and the message carries its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

/*
 * Holds typed references to the views of the dialog_maxima layout, so callers reach them without
 * repeated lookups. Both inflate overloads end in bind, and a caller with an already inflated root
 * can call bind directly. bind looks up ten child views by id and calls the private constructor
 * only once every lookup has succeeded. A binding is therefore either complete, with every field
 * non-null, or never created: the first missing id stops bind with an exception that names it. The
 * root must be a ConstraintLayout, because bind casts it.
 */
package ru.drarerex.maxima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.maxima.R;

public final class DialogMaximaBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrowImageView;

    @NonNull
    public final ConstraintLayout balanceLayout;

    @NonNull
    public final TextView bodyTextView;

    @NonNull
    public final LinearLayout howToContainer;

    @NonNull
    public final TextView howToTitleTextView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView infoTitleTextView;

    @NonNull
    public final TextView newPriceTextView;

    @NonNull
    public final TextView oldPriceTextView;

    @NonNull
    public final TextView titleTextView;

    /**
     * Private, so every instance comes from bind after all ten views have been found; it only
     * stores the references it is given.
     */
    private DialogMaximaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowImageView,
            @NonNull ConstraintLayout balanceLayout, @NonNull TextView bodyTextView,
            @NonNull LinearLayout howToContainer, @NonNull TextView howToTitleTextView,
            @NonNull ImageView imageView, @NonNull TextView infoTitleTextView,
            @NonNull TextView newPriceTextView, @NonNull TextView oldPriceTextView,
            @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.arrowImageView = arrowImageView;
        this.balanceLayout = balanceLayout;
        this.bodyTextView = bodyTextView;
        this.howToContainer = howToContainer;
        this.howToTitleTextView = howToTitleTextView;
        this.imageView = imageView;
        this.infoTitleTextView = infoTitleTextView;
        this.newPriceTextView = newPriceTextView;
        this.oldPriceTextView = oldPriceTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent: the root gets no layout params from a parent and is not attached
     * anywhere.
     */
    @NonNull
    public static DialogMaximaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMaximaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false here, so the parent is used only to build layout params.
        // With true, LayoutInflater would return the parent rather than the layout's root, and
        // bind would then search the wrong view. Attaching is done by hand just below.
        View root = inflater.inflate(R.layout.dialog_maxima, parent, false);
        // With attachToParent true, a null parent reaches addView and throws NullPointerException,
        // so callers that attach must pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMaximaBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after any break it still holds the id whose
        // lookup failed; each step assigns it before its lookup for that reason.
        int id;
        // Lookups run in field order and stop at the first null, so only the first missing view is
        // reported. For example, if bodyTextView is absent, arrowImageView and balanceLayout are
        // found, id becomes R.id.bodyTextView, the break skips the remaining seven lookups, and
        // the exception names bodyTextView.
        missingId: {
            id = R.id.arrowImageView;
            ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
            if (arrowImageView == null) {
                break missingId;
            }

            id = R.id.balanceLayout;
            ConstraintLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
            if (balanceLayout == null) {
                break missingId;
            }

            id = R.id.bodyTextView;
            TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
            if (bodyTextView == null) {
                break missingId;
            }

            id = R.id.howToContainer;
            LinearLayout howToContainer = ViewBindings.findChildViewById(rootView, id);
            if (howToContainer == null) {
                break missingId;
            }

            id = R.id.howToTitleTextView;
            TextView howToTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (howToTitleTextView == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.infoTitleTextView;
            TextView infoTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (infoTitleTextView == null) {
                break missingId;
            }

            id = R.id.newPriceTextView;
            TextView newPriceTextView = ViewBindings.findChildViewById(rootView, id);
            if (newPriceTextView == null) {
                break missingId;
            }

            id = R.id.oldPriceTextView;
            TextView oldPriceTextView = ViewBindings.findChildViewById(rootView, id);
            if (oldPriceTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded. The cast throws ClassCastException if
            // the bound root is not a ConstraintLayout.
            return new DialogMaximaBinding((ConstraintLayout) rootView, arrowImageView, balanceLayout,
                    bodyTextView, howToContainer, howToTitleTextView, imageView, infoTitleTextView,
                    newPriceTextView, oldPriceTextView, titleTextView);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // shows a readable id instead of a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

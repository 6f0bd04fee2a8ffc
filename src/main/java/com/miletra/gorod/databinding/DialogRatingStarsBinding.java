/*
 * Binds the dialog_rating_stars layout: a RelativeLayout root with a star image, a SimpleRatingBar
 * from the imported core_ui custom views and four text views. The inflate overloads inflate the
 * layout and call bind. bind looks up all six ids in order and builds the binding only when every
 * view is found. The first missing id is thrown as a NullPointerException.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miletra.gorod.R;

import ru.drarerex.core_ui.widgets.custom_views.SimpleRatingBar;

public final class DialogRatingStarsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imageViewStar;

    /**
     * Typed as the imported SimpleRatingBar, so the view with this id must be that class or bind
     * throws ClassCastException.
     */
    @NonNull
    public final SimpleRatingBar ratingBar;

    @NonNull
    public final TextView textViewCancel;

    @NonNull
    public final TextView textViewDescription;

    @NonNull
    public final TextView textViewEvaluate;

    @NonNull
    public final TextView textViewTitle;

    /**
     * Only bind calls this, after each view has passed its null check.
     */
    private DialogRatingStarsBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView imageViewStar, @NonNull SimpleRatingBar ratingBar,
            @NonNull TextView textViewCancel, @NonNull TextView textViewDescription,
            @NonNull TextView textViewEvaluate, @NonNull TextView textViewTitle) {
        this.rootView = rootView;
        this.imageViewStar = imageViewStar;
        this.ratingBar = ratingBar;
        this.textViewCancel = textViewCancel;
        this.textViewDescription = textViewDescription;
        this.textViewEvaluate = textViewEvaluate;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRatingStarsBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false), leaving the root without parent layout
        // params and unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRatingStarsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is never asked to attach, so the return value is the inflated
        // RelativeLayout. addView below attaches it when asked and throws on a null parent.
        View root = inflater.inflate(R.layout.dialog_rating_stars, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRatingStarsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        missingId: {
            // Lookups search rootView's descendants, not rootView itself. If the root is not a
            // ViewGroup, each lookup returns null and imageViewStar is the id reported.
            id = R.id.imageViewStar;
            ImageView imageViewStar = ViewBindings.findChildViewById(rootView, id);
            if (imageViewStar == null) {
                break missingId;
            }

            id = R.id.ratingBar;
            SimpleRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.textViewCancel;
            TextView textViewCancel = ViewBindings.findChildViewById(rootView, id);
            if (textViewCancel == null) {
                break missingId;
            }

            id = R.id.textViewDescription;
            TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
            if (textViewDescription == null) {
                break missingId;
            }

            id = R.id.textViewEvaluate;
            TextView textViewEvaluate = ViewBindings.findChildViewById(rootView, id);
            if (textViewEvaluate == null) {
                break missingId;
            }

            id = R.id.textViewTitle;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            // The root must be a RelativeLayout; any other type makes this cast throw
            // ClassCastException.
            return new DialogRatingStarsBinding((RelativeLayout) rootView, imageViewStar, ratingBar,
                    textViewCancel, textViewDescription, textViewEvaluate, textViewTitle);
        }
        // id holds the failing lookup. For example, imageViewStar and ratingBar found but
        // textViewCancel absent puts textViewCancel's resource name in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

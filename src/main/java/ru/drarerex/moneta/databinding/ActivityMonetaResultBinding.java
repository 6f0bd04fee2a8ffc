/*
 * Binds the activity_moneta_result layout to a ConstraintLayout root plus twelve typed view
 * references. Eleven of them are found by ID, and scrollView is taken from the root itself.
 * inflate builds the view tree and hands it to bind. bind looks the children up in a fixed order
 * and either returns a fully populated binding or throws a NullPointerException naming the first
 * missing ID.
 */
package ru.drarerex.moneta.databinding;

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

import ru.drarerex.moneta.R;

public final class ActivityMonetaResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout buttonsContainer;

    @NonNull
    public final ImageView ckeckMarkImageView;

    @NonNull
    public final ImageView closeImageView;

    @NonNull
    public final TextView phoneNumberLabelTextView;

    @NonNull
    public final TextView phoneNumberTextView;

    @NonNull
    public final ImageView resultImageView;

    @NonNull
    public final LinearLayout resultLayout;

    @NonNull
    public final TextView resultSubtitleTextView;

    @NonNull
    public final TextView resultTitleTextView;

    /**
     * This is the same object as the root, not a separate child, so scrollView and getRoot() give
     * one view.
     */
    @NonNull
    public final ConstraintLayout scrollView;

    @NonNull
    public final ConstraintLayout successLayout;

    @NonNull
    public final TextView titleTextView;

    /**
     * Arguments are positional, and bind must pass them in this order. Many share a type (five
     * TextViews, three ImageViews, two LinearLayouts), so a swapped pair still compiles but wires
     * the wrong view to a field.
     */
    private ActivityMonetaResultBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout buttonsContainer, @NonNull ImageView ckeckMarkImageView,
            @NonNull ImageView closeImageView, @NonNull TextView phoneNumberLabelTextView,
            @NonNull TextView phoneNumberTextView, @NonNull ImageView resultImageView,
            @NonNull LinearLayout resultLayout, @NonNull TextView resultSubtitleTextView,
            @NonNull TextView resultTitleTextView, @NonNull ConstraintLayout scrollView,
            @NonNull ConstraintLayout successLayout, @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.buttonsContainer = buttonsContainer;
        this.ckeckMarkImageView = ckeckMarkImageView;
        this.closeImageView = closeImageView;
        this.phoneNumberLabelTextView = phoneNumberLabelTextView;
        this.phoneNumberTextView = phoneNumberTextView;
        this.resultImageView = resultImageView;
        this.resultLayout = resultLayout;
        this.resultSubtitleTextView = resultSubtitleTextView;
        this.resultTitleTextView = resultTitleTextView;
        this.scrollView = scrollView;
        this.successLayout = successLayout;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMonetaResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMonetaResultBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view as the layout root that bind needs, while parent, if
        // given, still supplies layout params; a true attachToParent needs a non-null parent for
        // the addView call.
        View root = inflater.inflate(R.layout.activity_moneta_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMonetaResultBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the ID just tried.
        // Success returns from inside, so the code after the block runs only when a view is
        // missing.
        missingId: {
            // The order only affects error reporting: when several views are absent, the first in
            // this sequence is named. For example, with both closeImageView and titleTextView
            // missing, the message names closeImageView.
            id = R.id.buttonsContainer;
            LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonsContainer == null) {
                break missingId;
            }
            id = R.id.ckeckMarkImageView;
            // Assigning the generic result to a typed local casts it, so a view with this ID but
            // of another class throws ClassCastException here rather than at a later use.
            ImageView ckeckMarkImageView = ViewBindings.findChildViewById(rootView, id);
            if (ckeckMarkImageView == null) {
                break missingId;
            }
            id = R.id.closeImageView;
            ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
            if (closeImageView == null) {
                break missingId;
            }
            id = R.id.phoneNumberLabelTextView;
            TextView phoneNumberLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberLabelTextView == null) {
                break missingId;
            }
            id = R.id.phoneNumberTextView;
            TextView phoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
            if (phoneNumberTextView == null) {
                break missingId;
            }
            id = R.id.resultImageView;
            ImageView resultImageView = ViewBindings.findChildViewById(rootView, id);
            if (resultImageView == null) {
                break missingId;
            }
            id = R.id.resultLayout;
            LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
            if (resultLayout == null) {
                break missingId;
            }
            id = R.id.resultSubtitleTextView;
            TextView resultSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (resultSubtitleTextView == null) {
                break missingId;
            }
            id = R.id.resultTitleTextView;
            TextView resultTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (resultTitleTextView == null) {
                break missingId;
            }
            // The root is reused rather than looked up, since findChildViewById only searches
            // below rootView. The cast throws ClassCastException if the root is not a
            // ConstraintLayout.
            ConstraintLayout scrollView = (ConstraintLayout) rootView;

            id = R.id.successLayout;
            ConstraintLayout successLayout = ViewBindings.findChildViewById(rootView, id);
            if (successLayout == null) {
                break missingId;
            }
            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }
            return new ActivityMonetaResultBinding((ConstraintLayout) rootView, buttonsContainer,
                    ckeckMarkImageView, closeImageView, phoneNumberLabelTextView, phoneNumberTextView,
                    resultImageView, resultLayout, resultSubtitleTextView, resultTitleTextView,
                    scrollView, successLayout, titleTextView);
        }
        // getResourceName turns the numeric ID into a readable package:type/entry name for the
        // message. This local and the block label share a spelling but live in separate
        // namespaces.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

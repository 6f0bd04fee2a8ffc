/*
 * Binds the dialog_intro_modal layout and gives typed access to thirteen views. These are an
 * action button, a title, ad and ord containers with their texts, drag, like, share and plain
 * imageView images, a like layout with a counter text, and a ConstraintLayout Barrier. inflate
 * produces the root and hands it to bind, which checks each ID in the order the fields use. The
 * instance is built only when all thirteen are present. The first ID that cannot be found stops
 * the lookups and is reported by resource name in a NullPointerException.
 */
package ru.drarerex.intro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.intro.R;

public final class DialogIntroModalBinding implements ViewBinding {

    /**
     * The dialog's top-level ConstraintLayout; bind casts the view it is given to this type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final FrameLayout adLayout;

    @NonNull
    public final TextView adTextView;

    /**
     * A Barrier is a layout helper rather than a drawn view, yet bind still requires it by ID, so
     * removing it from the layout makes bind throw.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ImageView dragImageView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView likeImageView;

    @NonNull
    public final LinearLayout likeLayout;

    /**
     * Bound by R.id.likesCounterTextView. The field is final, so updates go through this TextView
     * instead of a new reference.
     */
    @NonNull
    public final TextView likesCounterTextView;

    @NonNull
    public final FrameLayout ordLayout;

    @NonNull
    public final TextView ordTextView;

    @NonNull
    public final ImageView shareImageView;

    @NonNull
    public final TextView titleTextView;

    private DialogIntroModalBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button actionButton,
            @NonNull FrameLayout adLayout,
            @NonNull TextView adTextView,
            @NonNull Barrier barrier,
            @NonNull ImageView dragImageView,
            @NonNull ImageView imageView,
            @NonNull ImageView likeImageView,
            @NonNull LinearLayout likeLayout,
            @NonNull TextView likesCounterTextView,
            @NonNull FrameLayout ordLayout,
            @NonNull TextView ordTextView,
            @NonNull ImageView shareImageView,
            @NonNull TextView titleTextView
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.adLayout = adLayout;
        this.adTextView = adTextView;
        this.barrier = barrier;
        this.dragImageView = dragImageView;
        this.imageView = imageView;
        this.likeImageView = likeImageView;
        this.likeLayout = likeLayout;
        this.likesCounterTextView = likesCounterTextView;
        this.ordLayout = ordLayout;
        this.ordTextView = ordTextView;
        this.shareImageView = shareImageView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogIntroModalBinding inflate(@NonNull LayoutInflater inflater) {
        // Short form that inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogIntroModalBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The inflater never attaches here. A non-null parent only lends layout params, and
        // addView below attaches when asked, which needs that parent to be non-null.
        View root = inflater.inflate(R.layout.dialog_intro_modal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogIntroModalBinding bind(@NonNull View rootView) {
        int id;
        // id is written before each search, so a break from this labeled block leaves the failing
        // ID behind for the error message.
        missingId:
        {
            id = R.id.actionButton;
            Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.adLayout;
            FrameLayout adLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (adLayout == null) {
                break missingId;
            }

            id = R.id.adTextView;
            TextView adTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (adTextView == null) {
                break missingId;
            }

            id = R.id.barrier;
            // Cast to Barrier; an ID that is present but on another view class throws
            // ClassCastException instead of the missing-view error.
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.dragImageView;
            ImageView dragImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dragImageView == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.likeImageView;
            ImageView likeImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (likeImageView == null) {
                break missingId;
            }

            id = R.id.likeLayout;
            // Typed as LinearLayout, so the layout must declare this ID on a LinearLayout or a
            // subclass.
            LinearLayout likeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (likeLayout == null) {
                break missingId;
            }

            id = R.id.likesCounterTextView;
            TextView likesCounterTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (likesCounterTextView == null) {
                break missingId;
            }

            id = R.id.ordLayout;
            FrameLayout ordLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (ordLayout == null) {
                break missingId;
            }

            id = R.id.ordTextView;
            TextView ordTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ordTextView == null) {
                break missingId;
            }

            id = R.id.shareImageView;
            ImageView shareImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (shareImageView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            // Last lookup; when it succeeds all thirteen views exist and the constructor runs.
            TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            return new DialogIntroModalBinding(
                    (ConstraintLayout) rootView,
                    actionButton,
                    adLayout,
                    adTextView,
                    barrier,
                    dragImageView,
                    imageView,
                    likeImageView,
                    likeLayout,
                    likesCounterTextView,
                    ordLayout,
                    ordTextView,
                    shareImageView,
                    titleTextView
            );
        }
        // If, say, likeLayout is missing, id is R.id.likeLayout here and the message ends in its
        // package:id/likeLayout name. The five lookups after it are skipped.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

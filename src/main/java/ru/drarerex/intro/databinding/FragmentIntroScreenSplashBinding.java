/*
 * Gives typed access to the views of the fragment_intro_screen_splash layout, so callers reach
 * them without doing their own lookups. Both inflate overloads end in bind. bind looks up each
 * required child by id and stops at the first one that is absent, throwing an error that names
 * that id. Otherwise it builds the object through the private constructor. The layout's root must
 * be a ConstraintLayout: bind casts it and exposes it both through getRoot and through
 * regularLayout. Once built, the object holds fixed references and does no further lookups.
 */
package ru.drarerex.intro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.intro.R;

public final class FragmentIntroScreenSplashBinding implements ViewBinding {
    /**
     * Root of the inflated tree that getRoot returns; regularLayout points to this same object.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView actionButton;

    @NonNull
    public final ImageView bottomImageView;

    @NonNull
    public final ImageView fullscreenImageView;

    @NonNull
    public final ImageView likeImageView;

    @NonNull
    public final LinearLayout likeLayout;

    @NonNull
    public final TextView likesCounterTextView;

    @NonNull
    public final AppCompatTextView nameTextView;

    /**
     * Not a separate child: bind fills it by casting the root, so it and rootView are the same
     * view.
     */
    @NonNull
    public final ConstraintLayout regularLayout;

    @NonNull
    public final ImageView shareImageView;

    /**
     * Private, so the only way to get an instance is through bind, which has already checked each
     * lookup for null.
     */
    private FragmentIntroScreenSplashBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView actionButton, @NonNull ImageView bottomImageView,
            @NonNull ImageView fullscreenImageView, @NonNull ImageView likeImageView,
            @NonNull LinearLayout likeLayout, @NonNull TextView likesCounterTextView,
            @NonNull AppCompatTextView nameTextView, @NonNull ConstraintLayout regularLayout,
            @NonNull ImageView shareImageView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.bottomImageView = bottomImageView;
        this.fullscreenImageView = fullscreenImageView;
        this.likeImageView = likeImageView;
        this.likeLayout = likeLayout;
        this.likesCounterTextView = likesCounterTextView;
        this.nameTextView = nameTextView;
        this.regularLayout = regularLayout;
        this.shareImageView = shareImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIntroScreenSplashBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container, and
        // attaching the returned root is left to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIntroScreenSplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attachToRoot and adds the view itself below. Passing parent
        // still lets the inflater build layout params that fit the parent's type. When
        // attachToParent is true, parent must be non-null for addView to be reached.
        View root = inflater.inflate(R.layout.fragment_intro_screen_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after any attachment, so a missing view throws while the root is already inside
        // parent.
        return bind(root);
    }

    @NonNull
    public static FragmentIntroScreenSplashBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error below can name the first missing view.
        int id;
        // Labeled block: a failed lookup breaks out to the error code after it, and only a full
        // run reaches the return. Lookups go in field order, so if both likeLayout and
        // shareImageView are absent, the message names likeLayout.
        missingId: {
            id = R.id.actionButton;
            TextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.bottomImageView;
            ImageView bottomImageView = ViewBindings.findChildViewById(rootView, id);
            if (bottomImageView == null) {
                break missingId;
            }

            id = R.id.fullscreenImageView;
            ImageView fullscreenImageView = ViewBindings.findChildViewById(rootView, id);
            if (fullscreenImageView == null) {
                break missingId;
            }

            id = R.id.likeImageView;
            ImageView likeImageView = ViewBindings.findChildViewById(rootView, id);
            if (likeImageView == null) {
                break missingId;
            }

            id = R.id.likeLayout;
            LinearLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
            if (likeLayout == null) {
                break missingId;
            }

            id = R.id.likesCounterTextView;
            TextView likesCounterTextView = ViewBindings.findChildViewById(rootView, id);
            if (likesCounterTextView == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            AppCompatTextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            // Cast rather than looked up, because regularLayout is the root itself. A root that is
            // not a ConstraintLayout fails here with ClassCastException, before shareImageView is
            // checked.
            ConstraintLayout regularLayout = (ConstraintLayout) rootView;

            id = R.id.shareImageView;
            ImageView shareImageView = ViewBindings.findChildViewById(rootView, id);
            if (shareImageView == null) {
                break missingId;
            }

            return new FragmentIntroScreenSplashBinding((ConstraintLayout) rootView, actionButton,
                    bottomImageView, fullscreenImageView, likeImageView, likeLayout,
                    likesCounterTextView, nameTextView, regularLayout, shareImageView);
        }
        // getResourceName returns a package:type/entry string. For example, the text ends in
        // :id/shareImageView when that was the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

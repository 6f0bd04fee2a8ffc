/*
 * Binds the dialog_rating_boxes layout, a RelativeLayout root holding two LinearLayout containers,
 * two image views, a ScrollView and two text views. Callers inflate it through either overload or
 * pass an existing root to bind. bind checks all seven ids in a fixed order and creates the
 * binding only if each is found. Otherwise it throws with the resource name of the first missing
 * one.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miletra.gorod.R;

public final class DialogRatingBoxesBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout, which is what getRoot returns and what bind casts the root to.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * containerButton and containerView are LinearLayouts found by id; bind neither looks at nor
     * requires any views placed inside them.
     */
    @NonNull
    public final LinearLayout containerButton;

    @NonNull
    public final LinearLayout containerView;

    @NonNull
    public final ImageView imageViewClose;

    @NonNull
    public final ImageView imageViewQuestion;

    /**
     * A ScrollView inside the root, distinct from the root itself, which is a RelativeLayout.
     */
    @NonNull
    public final ScrollView scrollViewBoxes;

    @NonNull
    public final TextView textViewSend;

    @NonNull
    public final TextView textViewTitle;

    private DialogRatingBoxesBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout containerButton, @NonNull LinearLayout containerView,
            @NonNull ImageView imageViewClose, @NonNull ImageView imageViewQuestion,
            @NonNull ScrollView scrollViewBoxes, @NonNull TextView textViewSend,
            @NonNull TextView textViewTitle) {
        this.rootView = rootView;
        this.containerButton = containerButton;
        this.containerView = containerView;
        this.imageViewClose = imageViewClose;
        this.imageViewQuestion = imageViewQuestion;
        this.scrollViewBoxes = scrollViewBoxes;
        this.textViewSend = textViewSend;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRatingBoxesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRatingBoxesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater returns the inflated RelativeLayout, and parent
        // only supplies layout params. addView attaches it afterwards and throws if attachToParent
        // is true while parent is null.
        View root = inflater.inflate(R.layout.dialog_rating_boxes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRatingBoxesBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the exception.
        int id;
        missingId: {
            id = R.id.containerButton;
            // Missing views are checked in this order, so when both containerButton and
            // textViewTitle are absent the message names containerButton.
            LinearLayout containerButton = ViewBindings.findChildViewById(rootView, id);
            if (containerButton == null) {
                break missingId;
            }

            id = R.id.containerView;
            LinearLayout containerView = ViewBindings.findChildViewById(rootView, id);
            if (containerView == null) {
                break missingId;
            }

            id = R.id.imageViewClose;
            ImageView imageViewClose = ViewBindings.findChildViewById(rootView, id);
            if (imageViewClose == null) {
                break missingId;
            }

            id = R.id.imageViewQuestion;
            ImageView imageViewQuestion = ViewBindings.findChildViewById(rootView, id);
            if (imageViewQuestion == null) {
                break missingId;
            }

            id = R.id.scrollViewBoxes;
            ScrollView scrollViewBoxes = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewBoxes == null) {
                break missingId;
            }

            id = R.id.textViewSend;
            TextView textViewSend = ViewBindings.findChildViewById(rootView, id);
            if (textViewSend == null) {
                break missingId;
            }

            id = R.id.textViewTitle;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if rootView is not a RelativeLayout.
            return new DialogRatingBoxesBinding((RelativeLayout) rootView, containerButton,
                    containerView, imageViewClose, imageViewQuestion, scrollViewBoxes, textViewSend,
                    textViewTitle);
        }
        // Resolves the failed id to its package:type/entry name. For example, an absent
        // textViewSend, after the five earlier lookups succeed, yields a message ending in
        // id/textViewSend.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

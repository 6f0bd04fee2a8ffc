/*
 * Binds the item_onboarding_quiz layout, whose root is a RelativeLayout holding an image and a
 * text view. inflate creates the tree and calls bind. bind looks up the two children and uses the
 * root itself as mainLayout. It returns an instance, or throws NullPointerException naming the
 * missing resource.
 */
package ru.drarerex.onboarding.databinding;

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

import ru.drarerex.onboarding.R;

public final class ItemOnboardingQuizBinding implements ViewBinding {

    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final RelativeLayout mainLayout;

    @NonNull
    public final TextView nameTextView;

    private ItemOnboardingQuizBinding(
            @NonNull
            RelativeLayout rootView,
            @NonNull
            ImageView image,
            @NonNull
            RelativeLayout mainLayout,
            @NonNull
            TextView nameTextView
    ) {
        this.rootView = rootView;
        this.image = image;
        this.mainLayout = mainLayout;
        this.nameTextView = nameTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemOnboardingQuizBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOnboardingQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_onboarding_quiz, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOnboardingQuizBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // mainLayout is rootView itself rather than a lookup, so it can never be missing, and
            // it is the same object getRoot returns. A root that is not a RelativeLayout throws
            // ClassCastException here, after image has already been found.
            RelativeLayout mainLayout = (RelativeLayout) rootView;

            // Looked up after image, so if both are absent the error names image. id is reassigned
            // here, so a failure now reports nameTextView.
            id = R.id.nameTextView;
            TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            return new ItemOnboardingQuizBinding((RelativeLayout) rootView, image, mainLayout, nameTextView);
        }
        // Turns the failing ID into its full resource name for the exception message. A caller
        // either gets all three views or an exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Gives typed access to the image view and name text view of an inflated item_help_faq_heading
 * layout. The inflate overloads create the view tree and pass its root to bind. bind looks both
 * children up by ID and throws a NullPointerException naming the first one absent.
 */
package ru.drarerex.help.databinding;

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

import ru.drarerex.help.R;

public final class ItemHelpFaqHeadingBinding implements ViewBinding {

    /**
     * Returned by getRoot. It must be a ConstraintLayout because bind casts the view it receives.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView nameTextView;

    private ItemHelpFaqHeadingBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView imageView,
            @NonNull TextView nameTextView
    ) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.nameTextView = nameTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHelpFaqHeadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHelpFaqHeadingBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToParent is not forwarded to the inflater, and parent only supplies layout params;
        // a true flag with a null parent ends in a NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_help_faq_heading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHelpFaqHeadingBinding bind(@NonNull View rootView) {
        int id;
        // imageView is checked before nameTextView, so when both are missing the error names
        // imageView.
        missingId:
        {
            id = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            TextView nameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            return new ItemHelpFaqHeadingBinding((ConstraintLayout) rootView, imageView, nameTextView);
        }
        // Turns the numeric ID kept in id into its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

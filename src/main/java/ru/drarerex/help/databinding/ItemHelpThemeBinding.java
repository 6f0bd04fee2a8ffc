/*
 * Holds typed references to the check mark image and the name text of an inflated item_help_theme
 * layout. inflate builds the tree, adds it to a parent when asked, and hands the root to bind.
 * bind resolves both children by ID in a fixed order and throws on the first one absent.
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

public final class ItemHelpThemeBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by R.id.checkMarkImageView under the root; it is non-null in every instance bind
     * returns.
     */
    @NonNull
    public final ImageView checkMarkImageView;

    @NonNull
    public final TextView nameTextView;

    private ItemHelpThemeBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView checkMarkImageView,
            @NonNull TextView nameTextView
    ) {
        this.rootView = rootView;
        this.checkMarkImageView = checkMarkImageView;
        this.nameTextView = nameTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHelpThemeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHelpThemeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflated detached even when attachToParent is true. The parent only shapes the root's
        // layout params, and addView does the attaching.
        View root = inflater.inflate(R.layout.item_help_theme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHelpThemeBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup skip the constructor call and fall through to
        // the shared error path with id still set.
        missingId:
        {
            id = R.id.checkMarkImageView;
            ImageView checkMarkImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (checkMarkImageView == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            TextView nameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            return new ItemHelpThemeBinding((ConstraintLayout) rootView, checkMarkImageView, nameTextView);
        }
        // A missing checkMarkImageView gives a message ending in its package:id/checkMarkImageView
        // name, and nameTextView is not searched in that case.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

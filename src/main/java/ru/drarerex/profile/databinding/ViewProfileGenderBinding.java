/*
 * Binds the view_profile_gender layout, rooted at a FlexboxLayout, to its two text views. inflate
 * builds the tree and passes the root to bind, which finds manTextView and then womanTextView. It
 * throws a NullPointerException naming whichever of the two is absent first.
 */
package ru.drarerex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;

import ru.drarerex.profile.R;

public final class ViewProfileGenderBinding implements ViewBinding {
    @NonNull
    private final FlexboxLayout rootView;

    @NonNull
    public final TextView manTextView;

    @NonNull
    public final TextView womanTextView;

    /**
     * Private; only bind creates instances, after both lookups succeed.
     */
    private ViewProfileGenderBinding(@NonNull FlexboxLayout rootView,
            @NonNull TextView manTextView, @NonNull TextView womanTextView) {
        this.rootView = rootView;
        this.manTextView = manTextView;
        this.womanTextView = womanTextView;
    }

    @Override
    @NonNull
    public FlexboxLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewProfileGenderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewProfileGenderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build the root's LayoutParams; attaching happens through addView
        // below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.view_profile_gender, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewProfileGenderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.manTextView;
            TextView manTextView = ViewBindings.findChildViewById(rootView, id);
            if (manTextView != null) {
                id = R.id.womanTextView;
                TextView womanTextView = ViewBindings.findChildViewById(rootView, id);
                if (womanTextView != null) {
                    // The root must be a FlexboxLayout for this cast to succeed.
                    return new ViewProfileGenderBinding((FlexboxLayout) rootView, manTextView, womanTextView);
                }
            }
            break missingId;
        }

        // For example, if only womanTextView is missing, id holds R.id.womanTextView here; if
        // manTextView is missing, womanTextView is never looked up and the message names
        // manTextView.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

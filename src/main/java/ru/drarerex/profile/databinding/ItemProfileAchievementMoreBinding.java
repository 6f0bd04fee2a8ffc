/*
 * Gives typed access to the single TextView of the item_profile_achievement_more layout and to its
 * FrameLayout root. Inflating and binding are split: bind also accepts a tree inflated elsewhere,
 * and it checks that the text view is present before it builds the binding.
 */
package ru.drarerex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.profile.R;

public final class ItemProfileAchievementMoreBinding implements ViewBinding {
    private final FrameLayout rootView;

    public final TextView textView;

    private ItemProfileAchievementMoreBinding(FrameLayout rootView, TextView textView) {
        this.rootView = rootView;
        this.textView = textView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static ItemProfileAchievementMoreBinding inflate(LayoutInflater inflater) {
        // Inflates detached with no parent, so the root receives no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    public static ItemProfileAchievementMoreBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_profile_achievement_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemProfileAchievementMoreBinding bind(View rootView) {
        // Breaking out of the block reports the id of the first missing view.
        int id;
        missingId: {
            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            return new ItemProfileAchievementMoreBinding((FrameLayout) rootView, textView);
        }
        // getResourceName turns the numeric id into its package:id/entry name, so the message ends
        // in id/textView rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

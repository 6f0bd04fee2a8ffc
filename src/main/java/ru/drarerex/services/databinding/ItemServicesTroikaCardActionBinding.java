/*
 * Binds R.layout.item_services_troika_card_action to typed fields for its three required children,
 * bottomLine, imageView and textView, under a RelativeLayout root. inflate builds the tree and
 * calls bind. bind returns a binding only when all three ids are found; otherwise it throws a
 * NullPointerException carrying the first missing id's resource name.
 */
package ru.drarerex.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.services.R;

public final class ItemServicesTroikaCardActionBinding {
    private final RelativeLayout rootView;

    public final ImageView bottomLine;

    public final ImageView imageView;

    public final TextView textView;

    private ItemServicesTroikaCardActionBinding(
            RelativeLayout rootView,
            ImageView bottomLine,
            ImageView imageView,
            TextView textView
    ) {
        this.rootView = rootView;
        this.bottomLine = bottomLine;
        this.imageView = imageView;
        this.textView = textView;
    }

    public RelativeLayout getRoot() {
        return rootView;
    }

    public static ItemServicesTroikaCardActionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With a parent and attachToParent false, the parent only supplies the root's layout params
     * and nothing is added, so placing the view is left to the caller.
     */
    public static ItemServicesTroikaCardActionBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.item_services_troika_card_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemServicesTroikaCardActionBinding bind(View rootView) {
        int id;
        missingId:
        {
            // The order decides which id is reported: with bottomLine and textView both absent,
            // the message names bottomLine, and textView is never searched.
            id = R.id.bottomLine;
            ImageView bottomLine = ViewBindings.findChildViewById(rootView, id);
            if (bottomLine != null) {
                id = R.id.imageView;
                ImageView imageView = ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    id = R.id.textView;
                    TextView textView = ViewBindings.findChildViewById(rootView, id);
                    if (textView != null) {
                        // The cast throws ClassCastException when the root is not a
                        // RelativeLayout, after all three lookups have succeeded.
                        return new ItemServicesTroikaCardActionBinding((RelativeLayout) rootView, bottomLine, imageView, textView);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

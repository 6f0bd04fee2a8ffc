/*
 * Holds typed references to the views of the item_service_troika_menu layout: a LinearLayout root
 * with a description text, an icon and a name text. Callers either call inflate, which builds the
 * view tree from the layout resource and passes it to bind, or call bind directly on a view they
 * already have. bind looks up each child by id and builds the binding only when all three are
 * found. Otherwise it throws an exception that names the first id it could not find.
 */
package ru.drarerex.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.services.R;

public final class ItemServiceTroikaMenuBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView descrTextView;

    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public final TextView nameTextView;

    private ItemServiceTroikaMenuBinding(@NonNull LinearLayout rootView,
                                         @NonNull TextView descrTextView, @NonNull ImageView iconImageView,
                                         @NonNull TextView nameTextView) {
        this.rootView = rootView;
        this.descrTextView = descrTextView;
        this.iconImageView = iconImageView;
        this.nameTextView = nameTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemServiceTroikaMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attaching, so the inflated root gets no layout params
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemServiceTroikaMenuBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the parent only supplies layout params;
        // attaching is done by hand below. When attachToParent is true, parent must be non-null or
        // addView fails.
        View root = inflater.inflate(R.layout.item_service_troika_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemServiceTroikaMenuBinding bind(@NonNull View rootView) {
        int id;
        // id is declared outside the labeled block so that after a break it still holds the id
        // that just failed. For example, if iconImageView is absent, the message names
        // iconImageView, not descrTextView.
        missingId:
        {
            id = R.id.descrTextView;
            TextView descrTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (descrTextView == null) {
                break missingId;
            }

            id = R.id.iconImageView;
            ImageView iconImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImageView == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            TextView nameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the view passed to bind is not a
            // LinearLayout.
            return new ItemServiceTroikaMenuBinding((LinearLayout) rootView, descrTextView, iconImageView,
                    nameTextView);
        }
        // Reached only through a break; getResourceName turns the int id into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

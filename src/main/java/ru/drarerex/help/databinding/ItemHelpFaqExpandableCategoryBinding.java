/*
 * Wraps one inflated item_help_faq_expandable_category layout and holds typed references to its
 * arrow image, its name and body text views and an ExpandableLayout. Both inflate overloads end in
 * bind, which resolves each child by ID once and then builds the instance through the private
 * constructor. A layout missing any of the four IDs makes bind throw rather than return a partial
 * binding.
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

import net.cachapa.expandablelayout.ExpandableLayout;

import ru.drarerex.help.R;

public final class ItemHelpFaqExpandableCategoryBinding implements ViewBinding {

    /**
     * The inflated root itself. bind casts the view it is given to ConstraintLayout, so a root of
     * another type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrowImageView;

    @NonNull
    public final TextView bodyTextView;

    @NonNull
    public final ExpandableLayout expandableLayout;

    @NonNull
    public final TextView nameTextView;

    private ItemHelpFaqExpandableCategoryBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView arrowImageView,
            @NonNull TextView bodyTextView,
            @NonNull ExpandableLayout expandableLayout,
            @NonNull TextView nameTextView
    ) {
        this.rootView = rootView;
        this.arrowImageView = arrowImageView;
        this.bodyTextView = bodyTextView;
        this.expandableLayout = expandableLayout;
        this.nameTextView = nameTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHelpFaqExpandableCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is left unattached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHelpFaqExpandableCategoryBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is passed only so the inflater can build the root's layout params; attaching
        // happens separately below, so parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_help_faq_expandable_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHelpFaqExpandableCategoryBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a break leaves id naming the first
        // view not found; the order is arrowImageView, bodyTextView, expandableLayout,
        // nameTextView.
        missingId:
        {
            id = R.id.arrowImageView;
            ImageView arrowImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowImageView == null) {
                break missingId;
            }

            id = R.id.bodyTextView;
            TextView bodyTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (bodyTextView == null) {
                break missingId;
            }

            id = R.id.expandableLayout;
            ExpandableLayout expandableLayout = (ExpandableLayout) ViewBindings.findChildViewById(rootView, id);
            if (expandableLayout == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            TextView nameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            return new ItemHelpFaqExpandableCategoryBinding(
                    (ConstraintLayout) rootView,
                    arrowImageView,
                    bodyTextView,
                    expandableLayout,
                    nameTextView
            );
        }
        // For example, if only bodyTextView is absent, id holds R.id.bodyTextView here and the
        // message ends in its package:id/bodyTextView resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

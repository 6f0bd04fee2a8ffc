/*
 * Binds the item_le_click_filter_group layout: a ConstraintLayout holding an arrow ImageView, a
 * title TextView, two ComposeView containers and an ExpandableLayout from the net.cachapa library.
 * Both inflate overloads inflate the layout and hand the result to bind. bind looks up the five
 * children in a fixed order and builds the binding only when all are found. The private
 * constructor keeps bind the sole way to get an instance, so every field is non-null afterwards.
 */
package ru.drarerex.le_click.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.cachapa.expandablelayout.ExpandableLayout;

import ru.drarerex.le_click.R;

public final class ItemLeClickFilterGroupBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrowImageView;

    @NonNull
    public final ExpandableLayout expandableLayout;

    @NonNull
    public final ComposeView invisibleTagsContainer;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final ComposeView visibleTagsContainer;

    private ItemLeClickFilterGroupBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView arrowImageView, @NonNull ExpandableLayout expandableLayout,
            @NonNull ComposeView invisibleTagsContainer, @NonNull TextView titleTextView,
            @NonNull ComposeView visibleTagsContainer) {
        this.rootView = rootView;
        this.arrowImageView = arrowImageView;
        this.expandableLayout = expandableLayout;
        this.invisibleTagsContainer = invisibleTagsContainer;
        this.titleTextView = titleTextView;
        this.visibleTagsContainer = visibleTagsContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLeClickFilterGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLeClickFilterGroupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while keeping attachToRoot false lets the inflater size the root from the
        // parent's layout params without adding it. The explicit addView below attaches it only
        // when asked, and fails on a null parent.
        View root = inflater.inflate(R.layout.item_le_click_filter_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLeClickFilterGroupBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id, then casts the found view, so a view with the right id
        // but another class makes the cast throw ClassCastException rather than the missing-view
        // error. For example, if arrowImageView and expandableLayout resolve but
        // invisibleTagsContainer does not, the break leaves id at R.id.invisibleTagsContainer and
        // titleTextView is never searched.
        missingId: {
            id = R.id.arrowImageView;
            ImageView arrowImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowImageView == null) {
                break missingId;
            }

            id = R.id.expandableLayout;
            ExpandableLayout expandableLayout = (ExpandableLayout) ViewBindings.findChildViewById(rootView, id);
            if (expandableLayout == null) {
                break missingId;
            }

            id = R.id.invisibleTagsContainer;
            ComposeView invisibleTagsContainer = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (invisibleTagsContainer == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.visibleTagsContainer;
            ComposeView visibleTagsContainer = (ComposeView) ViewBindings.findChildViewById(rootView, id);
            if (visibleTagsContainer == null) {
                break missingId;
            }

            return new ItemLeClickFilterGroupBinding((ConstraintLayout) rootView, arrowImageView,
                    expandableLayout, invisibleTagsContainer, titleTextView, visibleTagsContainer);
        }
        // getResourceName converts the numeric id held at the break into the readable
        // package:id/name form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

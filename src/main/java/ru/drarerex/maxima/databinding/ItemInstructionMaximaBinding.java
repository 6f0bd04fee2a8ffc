/*
 * Binds the item_instruction_maxima layout to five typed child views under a ConstraintLayout
 * root. The inflate overloads inflate the layout and pass it to bind, which finds each child by id
 * and builds the binding only when all five exist. The first missing id stops bind with a
 * NullPointerException that names it, so no partly filled binding is returned.
 */
package ru.drarerex.maxima.databinding;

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

import ru.drarerex.maxima.R;

public final class ItemInstructionMaximaBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public final ImageView lineBottom;

    @NonNull
    public final ImageView lineTop;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final TextView numberTextView;

    /**
     * Private, so every instance passes through bind's lookups first.
     */
    private ItemInstructionMaximaBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView iconImageView, @NonNull ImageView lineBottom,
            @NonNull ImageView lineTop, @NonNull TextView nameTextView,
            @NonNull TextView numberTextView) {
        this.rootView = rootView;
        this.iconImageView = iconImageView;
        this.lineBottom = lineBottom;
        this.lineTop = lineTop;
        this.nameTextView = nameTextView;
        this.numberTextView = numberTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemInstructionMaximaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemInstructionMaximaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the returned root the item's own view rather than the parent.
        // Attaching, when asked for, is done below and needs a non-null parent, or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_instruction_maxima, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemInstructionMaximaBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it holding the id of the view that was
        // not found, and later lookups never run.
        missingId: {
            id = R.id.iconImageView;
            ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
            if (iconImageView == null) {
                break missingId;
            }

            // The layout ids line_bottom and line_top use underscores, while the fields are
            // lineBottom and lineTop. Renaming either id in the layout means changing the R.id
            // reference here, not just the field.
            id = R.id.line_bottom;
            ImageView lineBottom = ViewBindings.findChildViewById(rootView, id);
            if (lineBottom == null) {
                break missingId;
            }

            id = R.id.line_top;
            ImageView lineTop = ViewBindings.findChildViewById(rootView, id);
            if (lineTop == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.numberTextView;
            TextView numberTextView = ViewBindings.findChildViewById(rootView, id);
            if (numberTextView == null) {
                break missingId;
            }

            // Runs only after all five lookups succeed. The cast throws ClassCastException if the
            // layout's root is not a ConstraintLayout.
            return new ItemInstructionMaximaBinding((ConstraintLayout) rootView, iconImageView,
                    lineBottom, lineTop, nameTextView, numberTextView);
        }
        // The message carries the resource name of the first missing id rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the item_le_click_complain layout to typed references: a ConstraintLayout root holding a
 * Barrier, a TextView and a RadioButton. Callers either inflate the layout through one of the
 * inflate overloads or pass an already inflated view to bind. Both routes end in bind, which finds
 * every child by id and only then calls the private constructor, so each instance has all three
 * views present. A missing child stops binding with a NullPointerException naming that id.
 */
package ru.drarerex.le_click.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.le_click.R;

public final class ItemLeClickComplainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Barrier barrier;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final RadioButton radioButton;

    private ItemLeClickComplainBinding(@NonNull ConstraintLayout rootView,
            @NonNull Barrier barrier, @NonNull TextView nameTextView,
            @NonNull RadioButton radioButton) {
        this.rootView = rootView;
        this.barrier = barrier;
        this.nameTextView = nameTextView;
        this.radioButton = radioButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLeClickComplainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLeClickComplainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToRoot false even when attaching, so the parent still
        // supplies layout params without the root being added yet. When attachToParent is true,
        // parent must not be null, since addView is then called on it directly.
        View root = inflater.inflate(R.layout.item_le_click_complain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLeClickComplainBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the lookup in progress, so breaking out of this block leaves
        // it naming the first missing view, and views after that one are never looked up. If only
        // radioButton is absent, id is R.id.radioButton when the exception is built.
        missingId: {
            id = R.id.barrier;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            TextView nameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.radioButton;
            RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
            if (radioButton == null) {
                break missingId;
            }

            return new ItemLeClickComplainBinding((ConstraintLayout) rootView, barrier, nameTextView,
                    radioButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

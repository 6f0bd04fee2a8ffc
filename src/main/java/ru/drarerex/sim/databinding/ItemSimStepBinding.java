/*
 * Gives typed access to the item_sim_step layout, a constraint layout holding an icon, a name text
 * and two line images above and below it. inflate builds the tree and bind looks up the four child
 * IDs, throwing with the first missing ID's name. Callers reach the root through getRoot or
 * constraintLayout, which are the same object.
 */
package ru.drarerex.sim.databinding;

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

import ru.drarerex.sim.R;

public final class ItemSimStepBinding implements ViewBinding {

    /**
     * Private root returned by getRoot. bind passes this same object as constraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public final ImageView lineBottom;

    @NonNull
    public final ImageView lineTop;

    @NonNull
    public final TextView nameTextView;

    private ItemSimStepBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintLayout, @NonNull ImageView iconImageView,
            @NonNull ImageView lineBottom, @NonNull ImageView lineTop,
            @NonNull TextView nameTextView) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.iconImageView = iconImageView;
        this.lineBottom = lineBottom;
        this.lineTop = lineTop;
        this.nameTextView = nameTextView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSimStepBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no layout parameters from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSimStepBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done with addView after inflating, which requires parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_sim_step, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSimStepBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is cast before any lookup, so a non-ConstraintLayout root fails with
            // ClassCastException ahead of any missing-ID check. id is not yet set here, but no
            // break can occur before it is assigned.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            id = R.id.iconImageView;
            ImageView iconImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImageView == null) {
                break missingId;
            }

            // The resource IDs line_bottom and line_top differ in spelling from the lineBottom and
            // lineTop fields, so searching the layout needs the underscore names.
            id = R.id.line_bottom;
            ImageView lineBottom = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (lineBottom == null) {
                break missingId;
            }

            id = R.id.line_top;
            ImageView lineTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (lineTop == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            TextView nameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            return new ItemSimStepBinding((ConstraintLayout) rootView, constraintLayout,
                    iconImageView, lineBottom, lineTop, nameTextView);
        }
        // id holds the first child that was not found. For example, a layout without line_top
        // reports that ID's full resource name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

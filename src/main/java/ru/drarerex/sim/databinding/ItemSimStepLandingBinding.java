/*
 * Gives typed access to the item_sim_step_landing layout, a constraint layout root holding an icon
 * drawn over a background image, a name text, and top and bottom line images. inflate builds the
 * view tree and bind finds the five children in field-name order. bind throws as soon as one is
 * missing, naming it, so a returned binding has every field non-null. constraintLayout and getRoot
 * return the same root object.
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

public final class ItemSimStepLandingBinding implements ViewBinding {

    /**
     * Private root reached through getRoot and also stored as constraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * Unlike ItemSimStepBinding, this layout requires a separate background image under the icon,
     * and bind fails if it is absent.
     */
    @NonNull
    public final ImageView iconBackgroundImageView;

    @NonNull
    public final ImageView iconImageView;

    @NonNull
    public final ImageView lineBottom;

    @NonNull
    public final ImageView lineTop;

    @NonNull
    public final TextView nameTextView;

    private ItemSimStepLandingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull ImageView iconBackgroundImageView, @NonNull ImageView iconImageView,
            @NonNull ImageView lineBottom, @NonNull ImageView lineTop,
            @NonNull TextView nameTextView) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.iconBackgroundImageView = iconBackgroundImageView;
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
    public static ItemSimStepLandingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving layout parameters unresolved until the view is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSimStepLandingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout parameters during inflation. Attaching happens by
        // hand, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_sim_step_landing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSimStepLandingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Casting the root comes first, so a wrong root type throws ClassCastException before
            // any child is checked. No break can happen until id has been assigned.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

            id = R.id.iconBackgroundImageView;
            ImageView iconBackgroundImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconBackgroundImageView == null) {
                break missingId;
            }

            id = R.id.iconImageView;
            ImageView iconImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (iconImageView == null) {
                break missingId;
            }

            // The layout IDs use underscores (line_bottom, line_top) while the fields are
            // lineBottom and lineTop.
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

            return new ItemSimStepLandingBinding((ConstraintLayout) rootView, constraintLayout,
                    iconBackgroundImageView, iconImageView, lineBottom, lineTop, nameTextView);
        }
        // id is the first child not found. For example, if both iconBackgroundImageView and
        // nameTextView are missing, only iconBackgroundImageView is named because it is checked
        // first.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

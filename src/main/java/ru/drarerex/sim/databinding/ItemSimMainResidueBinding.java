/*
 * Gives typed access to the item_sim_main_residue layout under a ConstraintLayout root: count and
 * day-count text views, a circular progress indicator, another text view and a tooltip arrow
 * image. inflate builds the layout and passes it to bind. bind resolves the five children in a
 * fixed order and throws a NullPointerException naming the first one absent. A returned binding
 * never holds a null field, and residueConstraintLayout is the root view itself.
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

import com.google.android.material.progressindicator.CircularProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.sim.R;

public final class ItemSimMainResidueBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView countTextView;

    @NonNull
    public final CircularProgressIndicator progressBar;

    /**
     * Same object as rootView and getRoot, because bind casts the root for this field instead of
     * looking it up.
     */
    @NonNull
    public final ConstraintLayout residueConstraintLayout;

    @NonNull
    public final TextView residueDayCountTextView;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ImageView tooltipArrowImageView;

    /**
     * Private, and bind is its only caller. bind passes arguments it has already null-checked,
     * with the root in both the first and the fourth position.
     */
    private ItemSimMainResidueBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView countTextView,
            @NonNull CircularProgressIndicator progressBar,
            @NonNull ConstraintLayout residueConstraintLayout,
            @NonNull TextView residueDayCountTextView,
            @NonNull TextView textView,
            @NonNull ImageView tooltipArrowImageView
    ) {
        this.rootView = rootView;
        this.countTextView = countTextView;
        this.progressBar = progressBar;
        this.residueConstraintLayout = residueConstraintLayout;
        this.residueDayCountTextView = residueDayCountTextView;
        this.textView = textView;
        this.tooltipArrowImageView = tooltipArrowImageView;
    }

    @NonNull
    public static ItemSimMainResidueBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSimMainResidueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides layout parameters during inflation. Attaching happens next and
        // needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_sim_main_residue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSimMainResidueBinding bind(@NonNull View rootView) {
        // Tracks the id being resolved, so the exception after the labeled block can name the
        // missing view.
        int id;

        missingId: {
            id = R.id.countTextView;
            TextView countTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (countTextView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            CircularProgressIndicator progressBar = (CircularProgressIndicator) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Taken from the root directly, because findChildViewById searches only descendants.
            // It sits between lookups, so a wrong root type throws ClassCastException only after
            // countTextView and progressBar were found.
            ConstraintLayout residueConstraintLayout = (ConstraintLayout) rootView;

            id = R.id.residueDayCountTextView;
            TextView residueDayCountTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (residueDayCountTextView == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.tooltipArrowImageView;
            ImageView tooltipArrowImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (tooltipArrowImageView == null) {
                break missingId;
            }

            return new ItemSimMainResidueBinding(
                    (ConstraintLayout) rootView,
                    countTextView,
                    progressBar,
                    residueConstraintLayout,
                    residueDayCountTextView,
                    textView,
                    tooltipArrowImageView
            );
        }
        // For example, with countTextView, progressBar and residueDayCountTextView present but
        // textView absent, id is R.id.textView here. tooltipArrowImageView is never checked, and
        // the message names textView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

}

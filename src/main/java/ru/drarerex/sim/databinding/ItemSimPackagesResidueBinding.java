/*
 * Gives typed access to the views of the item_sim_packages_residue layout, a card that shows one
 * remaining balance. It holds title, name, subtitle and value texts, a linear progress indicator,
 * and a nested buy-pack group with its own text and button text. inflate builds the tree, and bind
 * checks all nine child IDs in turn before building the binding. Any absent child stops bind with
 * an exception naming that ID, so a returned binding always has every field set.
 */
package ru.drarerex.sim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.sim.R;

public final class ItemSimPackagesResidueBinding implements ViewBinding {

    /**
     * Private root exposed through getRoot; cardView holds the same instance.
     */
    @NonNull
    private final CardView rootView;

    /**
     * buyPackConstraint, buyPackTextView and buyPackTextButton are separate lookups, so callers
     * can style or hide the group and its two texts independently.
     */
    @NonNull
    public final ConstraintLayout buyPackConstraint;

    @NonNull
    public final TextView buyPackTextButton;

    @NonNull
    public final TextView buyPackTextView;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final TextView nameSubtitleTextView;

    @NonNull
    public final TextView nameTitleTextView;

    /**
     * A Material LinearProgressIndicator rather than a framework ProgressBar. The layout's view
     * under this ID must be of that type, or bind fails on the cast.
     */
    @NonNull
    public final LinearProgressIndicator progressBar;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView valueTextView;

    private ItemSimPackagesResidueBinding(@NonNull CardView rootView,
            @NonNull ConstraintLayout buyPackConstraint, @NonNull TextView buyPackTextButton,
            @NonNull TextView buyPackTextView, @NonNull CardView cardView,
            @NonNull ConstraintLayout constraintLayout, @NonNull TextView nameSubtitleTextView,
            @NonNull TextView nameTitleTextView, @NonNull LinearProgressIndicator progressBar,
            @NonNull TextView titleTextView, @NonNull TextView valueTextView) {
        this.rootView = rootView;
        this.buyPackConstraint = buyPackConstraint;
        this.buyPackTextButton = buyPackTextButton;
        this.buyPackTextView = buyPackTextView;
        this.cardView = cardView;
        this.constraintLayout = constraintLayout;
        this.nameSubtitleTextView = nameSubtitleTextView;
        this.nameTitleTextView = nameTitleTextView;
        this.progressBar = progressBar;
        this.titleTextView = titleTextView;
        this.valueTextView = valueTextView;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSimPackagesResidueBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no layout parameters are taken from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSimPackagesResidueBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout parameter creation here. Attachment happens through
        // addView, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_sim_packages_residue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSimPackagesResidueBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup, so the exception after the block names the first missing
        // view. For example, if the layout lacks progressBar but has everything before it, the
        // message ends with the full resource name of progressBar.
        missingId: {
            id = R.id.buyPackConstraint;
            ConstraintLayout buyPackConstraint = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (buyPackConstraint == null) {
                break missingId;
            }

            id = R.id.buyPackTextButton;
            TextView buyPackTextButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (buyPackTextButton == null) {
                break missingId;
            }

            id = R.id.buyPackTextView;
            TextView buyPackTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (buyPackTextView == null) {
                break missingId;
            }

            // This cast runs only after the three buy-pack lookups succeed, so a wrong root type
            // shows up as ClassCastException only when those children exist.
            CardView cardView = (CardView) rootView;

            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.nameSubtitleTextView;
            TextView nameSubtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameSubtitleTextView == null) {
                break missingId;
            }

            id = R.id.nameTitleTextView;
            TextView nameTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (nameTitleTextView == null) {
                break missingId;
            }

            id = R.id.progressBar;
            LinearProgressIndicator progressBar = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.valueTextView;
            TextView valueTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (valueTextView == null) {
                break missingId;
            }

            // Both rootView and cardView receive the same CardView object.
            return new ItemSimPackagesResidueBinding((CardView) rootView, buyPackConstraint,
                    buyPackTextButton, buyPackTextView, cardView, constraintLayout,
                    nameSubtitleTextView, nameTitleTextView, progressBar, titleTextView,
                    valueTextView);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}

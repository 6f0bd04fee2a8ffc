/*
 * Holds typed references to the views of the dialog_maxima_result layout: a ConstraintLayout root
 * with a button, two images, a balance section, a how-to container and six text views. Instances
 * come from inflate, which inflates the layout and attaches it if asked, or from bind on a view
 * that already exists. Both paths end in bind, which looks up each child by id in a fixed order
 * and throws on the first one absent. All fields are final and set once, so a binding keeps
 * pointing at the views found when it was made.
 */
package ru.drarerex.maxima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.maxima.R;

public final class DialogMaximaResultBinding {
    /**
     * Root of the inflated layout; getRoot and getRootView both return it.
     */
    private final ConstraintLayout rootView;

    public final Button actionButton;

    public final ImageView arrowImageView;

    public final ConstraintLayout balanceLayout;

    public final ImageView dragImageView;

    public final LinearLayout howToLayout;

    public final TextView howToTitleTextView;

    public final TextView infoTitleTextView;

    public final TextView newPriceTextView;

    public final TextView oldPriceTextView;

    public final TextView subtitleTextView;

    public final TextView titleTextView;

    /**
     * With no parent, inflation gives the root no layout params from the XML and leaves it
     * detached.
     */
    public static DialogMaximaResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    public static DialogMaximaResultBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with false still lets a given parent supply layout params for the root; the
        // add, when asked for, comes next, so parent may be null only when attachToParent is
        // false.
        View root = inflater.inflate(R.layout.dialog_maxima_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * Private, so instances come only from bind, after every child has been found non-null.
     */
    private DialogMaximaResultBinding(ConstraintLayout rootView,
            Button actionButton, ImageView arrowImageView,
            ConstraintLayout balanceLayout, ImageView dragImageView,
            LinearLayout howToLayout, TextView howToTitleTextView,
            TextView infoTitleTextView, TextView newPriceTextView,
            TextView oldPriceTextView, TextView subtitleTextView,
            TextView titleTextView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.arrowImageView = arrowImageView;
        this.balanceLayout = balanceLayout;
        this.dragImageView = dragImageView;
        this.howToLayout = howToLayout;
        this.howToTitleTextView = howToTitleTextView;
        this.infoTitleTextView = infoTitleTextView;
        this.newPriceTextView = newPriceTextView;
        this.oldPriceTextView = oldPriceTextView;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
    }

    public static DialogMaximaResultBinding bind(View rootView) {
        // Any missing child view breaks out to the error below, with its id.
        int id;
        // id always holds the id of the latest lookup, so after a break it names the missing view:
        // if dragImageView is absent, the three lookups before it succeeded and the error reports
        // the resource name of R.id.dragImageView.
        missingId: {
            id = R.id.actionButton;
            // A view found under this id but of another type fails with a ClassCastException at
            // this assignment, not with the missing-view error.
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.arrowImageView;
            ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
            if (arrowImageView == null) {
                break missingId;
            }

            id = R.id.balanceLayout;
            ConstraintLayout balanceLayout = ViewBindings.findChildViewById(rootView, id);
            if (balanceLayout == null) {
                break missingId;
            }

            id = R.id.dragImageView;
            ImageView dragImageView = ViewBindings.findChildViewById(rootView, id);
            if (dragImageView == null) {
                break missingId;
            }

            id = R.id.howToLayout;
            LinearLayout howToLayout = ViewBindings.findChildViewById(rootView, id);
            if (howToLayout == null) {
                break missingId;
            }

            id = R.id.howToTitleTextView;
            TextView howToTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (howToTitleTextView == null) {
                break missingId;
            }

            id = R.id.infoTitleTextView;
            TextView infoTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (infoTitleTextView == null) {
                break missingId;
            }

            id = R.id.newPriceTextView;
            TextView newPriceTextView = ViewBindings.findChildViewById(rootView, id);
            if (newPriceTextView == null) {
                break missingId;
            }

            id = R.id.oldPriceTextView;
            TextView oldPriceTextView = ViewBindings.findChildViewById(rootView, id);
            if (oldPriceTextView == null) {
                break missingId;
            }

            id = R.id.subtitleTextView;
            TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded; the cast requires the layout root to
            // be a ConstraintLayout.
            return new DialogMaximaResultBinding((ConstraintLayout) rootView, actionButton,
                    arrowImageView, balanceLayout, dragImageView, howToLayout, howToTitleTextView,
                    infoTitleTextView, newPriceTextView, oldPriceTextView, subtitleTextView,
                    titleTextView);
        }
        // getResourceName turns the int id into its package:type/entry name, so the message shows
        // which view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

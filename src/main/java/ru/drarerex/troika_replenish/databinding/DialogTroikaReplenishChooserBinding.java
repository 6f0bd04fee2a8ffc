/*
 * Binds the chooser dialog layout. It holds two parallel groups, first and second, each with a
 * ConstraintLayout, a title, an image and a badge text, plus a shared titleTextView and a
 * guideline. bind resolves all ten children into final fields, and inflate only creates the view
 * and hands it to bind. Every id must be present under a ConstraintLayout root, otherwise bind
 * throws and the caller gets no partial binding.
 */
package ru.drarerex.troika_replenish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.troika_replenish.R;

public final class DialogTroikaReplenishChooserBinding {

    public final TextView firstBadgeTextView;
    public final ImageView firstImageView;
    /**
     * firstLayout and secondLayout are themselves ConstraintLayouts nested inside the root, and
     * each is cast to that type when bound.
     */
    public final ConstraintLayout firstLayout;
    public final TextView firstTitle;
    /**
     * A Guideline is a ConstraintLayout helper view. It is bound like any other child, and a
     * layout without it makes bind throw.
     */
    public final Guideline guideline;
    public final TextView secondBadgeTextView;
    public final ImageView secondImageView;
    public final ConstraintLayout secondLayout;

    public final TextView secondTitle;
    public final TextView titleTextView;

    /**
     * The root is typed as ConstraintLayout, so getRoot can be used directly where that type is
     * needed.
     */
    private final ConstraintLayout rootView;

    private DialogTroikaReplenishChooserBinding(ConstraintLayout rootView, TextView firstBadgeTextView, ImageView firstImageView, ConstraintLayout firstLayout, TextView firstTitle, Guideline guideline, TextView secondBadgeTextView, ImageView secondImageView, ConstraintLayout secondLayout, TextView secondTitle, TextView titleTextView) {
        this.rootView = rootView;
        this.firstBadgeTextView = firstBadgeTextView;
        this.firstImageView = firstImageView;
        this.firstLayout = firstLayout;
        this.firstTitle = firstTitle;
        this.guideline = guideline;
        this.secondBadgeTextView = secondBadgeTextView;
        this.secondImageView = secondImageView;
        this.secondLayout = secondLayout;
        this.secondTitle = secondTitle;
        this.titleTextView = titleTextView;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogTroikaReplenishChooserBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attachToRoot false, so that parent only supplies layout
     * parameters, and attaching is done separately. attachToParent true with a null parent throws
     * at addView.
     */
    public static DialogTroikaReplenishChooserBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_troika_replenish_chooser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field order, starting with firstBadgeTextView, and the first missing id
     * throws. For example, if only secondTitle is absent, the first seven lookups succeed and the
     * message names the secondTitle resource.
     */
    public static DialogTroikaReplenishChooserBinding bind(View rootView) {
        int id = R.id.firstBadgeTextView;
        TextView firstBadgeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (firstBadgeTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.firstImageView;
        ImageView firstImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (firstImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.firstLayout;
        ConstraintLayout firstLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (firstLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.firstTitle;
        TextView firstTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (firstTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.guideline;
        // The Guideline lookup is searched and cast exactly like the visible widgets, so a view
        // under this id that is not a Guideline fails with ClassCastException.
        Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
        if (guideline == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.secondBadgeTextView;
        TextView secondBadgeTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (secondBadgeTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.secondImageView;
        ImageView secondImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (secondImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.secondLayout;
        ConstraintLayout secondLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (secondLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.secondTitle;
        TextView secondTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (secondTitle == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.titleTextView;
        // titleTextView is the last lookup, so a missing title is reported only if all nine
        // earlier ids were found.
        TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root cast runs only here, after every child lookup has succeeded. A root that is not
        // a ConstraintLayout therefore fails here, once all children are found.
        return new DialogTroikaReplenishChooserBinding((ConstraintLayout) rootView, firstBadgeTextView, firstImageView, firstLayout, firstTitle, guideline, secondBadgeTextView, secondImageView, secondLayout, secondTitle, titleTextView);
    }
}

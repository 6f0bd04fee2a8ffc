/*
 * Binds the result dialog layout: an action button, a drag image, a LinearLayout of methods, and
 * subtitle and title texts under a ConstraintLayout root. inflate builds the view and passes it to
 * bind, which resolves all five children into final fields or throws on the first one missing.
 */
package ru.drarerex.troika_replenish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.troika_replenish.R;

public final class DialogTroikaReplenishResultBinding {
    public final Button actionButton;
    public final ImageView dragImageView;
    public final LinearLayout methodsLayout;
    public final TextView subtitleTextView;
    public final TextView titleTextView;

    /**
     * Private root, returned by getRoot, and cast to ConstraintLayout in bind.
     */
    private final ConstraintLayout rootView;

    private DialogTroikaReplenishResultBinding(ConstraintLayout rootView, Button actionButton, ImageView dragImageView, LinearLayout methodsLayout, TextView subtitleTextView, TextView titleTextView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.dragImageView = dragImageView;
        this.methodsLayout = methodsLayout;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogTroikaReplenishResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches on its own. With attachToParent true the root is added to parent
     * afterwards, so parent must not be null in that case.
     */
    public static DialogTroikaReplenishResultBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_troika_replenish_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The five ids are searched under rootView in field order, and each lookup reuses id so a
     * failure message names the exact missing resource. If, say, methodsLayout is absent,
     * actionButton and dragImageView are found first and the message names methodsLayout.
     */
    public static DialogTroikaReplenishResultBinding bind(View rootView) {
        int id = R.id.actionButton;
        // findChildViewById returns null rather than throwing when the id is absent, which is why
        // every lookup is followed by its own null check.
        Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (actionButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.dragImageView;
        ImageView dragImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (dragImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.methodsLayout;
        LinearLayout methodsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (methodsLayout == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.subtitleTextView;
        TextView subtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (subtitleTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.titleTextView;
        TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // All children are found before the root is cast, so a non-ConstraintLayout root produces
        // a ClassCastException here.
        return new DialogTroikaReplenishResultBinding((ConstraintLayout) rootView, actionButton, dragImageView, methodsLayout, subtitleTextView, titleTextView);
    }
}

/*
 * Binds the write dialog layout: a drag image, a LinearLayout of methods, and subtitle and title
 * texts under a ConstraintLayout root. inflate creates the view and hands it to bind, which stores
 * the four required children in final fields and throws when any of them is absent.
 */
package ru.drarerex.troika_replenish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.troika_replenish.R;

public final class DialogTroikaReplenishWriteBinding {
    public final ImageView dragImageView;
    public final LinearLayout methodsLayout;

    public final TextView subtitleTextView;
    public final TextView titleTextView;

    /**
     * Private root exposed through getRoot.
     */
    private final ConstraintLayout rootView;

    private DialogTroikaReplenishWriteBinding(ConstraintLayout rootView, ImageView dragImageView, LinearLayout methodsLayout, TextView subtitleTextView, TextView titleTextView) {
        this.rootView = rootView;
        this.dragImageView = dragImageView;
        this.methodsLayout = methodsLayout;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
    }

    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static DialogTroikaReplenishWriteBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout parameters during inflation, and the root is added to it
     * afterwards only when attachToParent is true. That path requires parent to be non-null.
     */
    public static DialogTroikaReplenishWriteBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_troika_replenish_write, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves dragImageView, methodsLayout, subtitleTextView and titleTextView in that order. The
     * first absent id stops bind with a NullPointerException naming its resource, and a view of an
     * unexpected type fails at its cast.
     */
    public static DialogTroikaReplenishWriteBinding bind(View rootView) {
        int id = R.id.dragImageView;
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
        // The root is cast to ConstraintLayout only after all four children are found, and the
        // binding returned holds that root together with its children.
        return new DialogTroikaReplenishWriteBinding((ConstraintLayout) rootView, dragImageView, methodsLayout, subtitleTextView, titleTextView);
    }
}

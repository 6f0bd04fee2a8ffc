/*
 * Holds typed references to the five child views of the item_maxima_instruction layout under a
 * ConstraintLayout root: three images and two text views. inflate creates the row view and
 * attaches it when asked, then hands it to bind, which looks up each child by id in turn and
 * throws on the first one missing, so a returned binding has no null field.
 */
package ru.drarerex.maxima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.maxima.R;

public final class ItemMaximaInstructionBinding {
    private final ConstraintLayout rootView;

    public final ImageView iconImageView;

    /**
     * These fields use camel case while their ids, R.id.line_bottom and R.id.line_top, use
     * underscores; renaming an id means changing its lookup in bind to match.
     */
    public final ImageView lineBottom;

    public final ImageView lineTop;

    public final TextView nameTextView;

    public final TextView numberTextView;

    /**
     * With no parent, inflation gives the root no layout params from the XML, so a row made this
     * way does not take its size from the XML.
     */
    public static ItemMaximaInstructionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    public static ItemMaximaInstructionBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_maxima_instruction, parent, false);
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
    private ItemMaximaInstructionBinding(ConstraintLayout rootView,
            ImageView iconImageView, ImageView lineBottom,
            ImageView lineTop, TextView nameTextView,
            TextView numberTextView) {
        this.rootView = rootView;
        this.iconImageView = iconImageView;
        this.lineBottom = lineBottom;
        this.lineTop = lineTop;
        this.nameTextView = nameTextView;
        this.numberTextView = numberTextView;
    }

    public static ItemMaximaInstructionBinding bind(View rootView) {
        // Any missing child view breaks out to the error below, with its id.
        int id;
        // id always holds the id of the latest lookup, so after a break it names the missing view:
        // if lineTop is absent, iconImageView and lineBottom were found and the error reports the
        // resource name of R.id.line_top.
        missingId: {
            id = R.id.iconImageView;
            ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
            if (iconImageView == null) {
                break missingId;
            }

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

            // Reached only when all five lookups succeeded; the cast requires the layout root to
            // be a ConstraintLayout.
            return new ItemMaximaInstructionBinding((ConstraintLayout) rootView, iconImageView,
                    lineBottom, lineTop, nameTextView, numberTextView);
        }
        // getResourceName turns the int id into its package:type/entry name, so the message shows
        // which view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

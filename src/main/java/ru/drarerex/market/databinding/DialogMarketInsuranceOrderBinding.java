/*
 * Holds typed references to the views of the dialog_market_insurance_order layout so callers can
 * reach them without repeated id lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up the nine required child views by id and hands them, with the root
 * cast to NestedScrollView, to the private constructor. After that the object only stores the
 * references, and getRoot returns the root. A layout lacking any of the ids makes bind throw a
 * NullPointerException that names the first id not found.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.market.R;

public final class DialogMarketInsuranceOrderBinding implements ViewBinding {
    /**
     * Kept private and typed as NestedScrollView, so getRoot can meet the ViewBinding contract
     * with that narrower return type.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final LinearLayout fieldsLayout;

    @NonNull
    public final ImageView pullOverImageView;

    @NonNull
    public final TextView purchasedAtTextView;

    @NonNull
    public final LinearLayout statusLayout;

    @NonNull
    public final TextView statusNameTextView;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final ImageView titleImageView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView warningTextView;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. Seven of the parameters share a type with another, so swapping two of them would still
     * compile but wire the wrong view to a field.
     */
    private DialogMarketInsuranceOrderBinding(@NonNull NestedScrollView rootView,
            @NonNull LinearLayout fieldsLayout, @NonNull ImageView pullOverImageView,
            @NonNull TextView purchasedAtTextView, @NonNull LinearLayout statusLayout,
            @NonNull TextView statusNameTextView, @NonNull TextView subtitleTextView,
            @NonNull ImageView titleImageView, @NonNull TextView titleTextView,
            @NonNull TextView warningTextView) {
        this.rootView = rootView;
        this.fieldsLayout = fieldsLayout;
        this.pullOverImageView = pullOverImageView;
        this.purchasedAtTextView = purchasedAtTextView;
        this.statusLayout = statusLayout;
        this.statusNameTextView = statusNameTextView;
        this.subtitleTextView = subtitleTextView;
        this.titleImageView = titleImageView;
        this.titleTextView = titleTextView;
        this.warningTextView = warningTextView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container; this is the
     * three-argument form with null and false.
     */
    @NonNull
    public static DialogMarketInsuranceOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMarketInsuranceOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the inflater returns the layout's own root rather than
        // parent, which is the view bind needs; parent is still passed so its layout params apply
        // to the root.
        View root = inflater.inflate(R.layout.dialog_market_insurance_order, parent, false);
        // Attaching is done by hand afterwards only when asked, and in that case parent must be
        // non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMarketInsuranceOrderBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it still names the view that was missing.
        int id;
        // Each lookup either succeeds and falls through to the next, or breaks out of this
        // labelled block to the error path below; the return inside is reached only when all nine
        // views were found.
        missingId: {
            id = R.id.fieldsLayout;
            // findChildViewById searches the root's descendants for the id and yields null when
            // none matches; lookups run in field declaration order, so the earliest missing view
            // is the one reported.
            LinearLayout fieldsLayout = ViewBindings.findChildViewById(rootView, id);
            if (fieldsLayout == null) {
                break missingId;
            }

            id = R.id.pullOverImageView;
            ImageView pullOverImageView = ViewBindings.findChildViewById(rootView, id);
            if (pullOverImageView == null) {
                break missingId;
            }

            id = R.id.purchasedAtTextView;
            TextView purchasedAtTextView = ViewBindings.findChildViewById(rootView, id);
            if (purchasedAtTextView == null) {
                break missingId;
            }

            id = R.id.statusLayout;
            LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.statusNameTextView;
            TextView statusNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (statusNameTextView == null) {
                break missingId;
            }

            id = R.id.subtitleTextView;
            TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) {
                break missingId;
            }

            id = R.id.titleImageView;
            ImageView titleImageView = ViewBindings.findChildViewById(rootView, id);
            if (titleImageView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.warningTextView;
            TextView warningTextView = ViewBindings.findChildViewById(rootView, id);
            if (warningTextView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a NestedScrollView,
            // even when every child was found.
            return new DialogMarketInsuranceOrderBinding((NestedScrollView) rootView, fieldsLayout,
                    pullOverImageView, purchasedAtTextView, statusLayout, statusNameTextView,
                    subtitleTextView, titleImageView, titleTextView, warningTextView);
        }
        // For example, if statusLayout is absent, id still equals R.id.statusLayout and the
        // message ends with its resource name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

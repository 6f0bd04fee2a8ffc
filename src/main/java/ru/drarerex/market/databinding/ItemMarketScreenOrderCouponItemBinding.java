/*
 * Binds the item_market_screen_order_coupon_item layout, a ConstraintLayout root with eight
 * required children: one ImageView, three LinearLayouts and four TextViews, named for a code, an
 * image code and a secret code. bind looks each child up by ID in a fixed sequence and gives up at
 * the first one missing, reporting its resource name in a NullPointerException, so callers never
 * see a binding with a null field. inflate creates the view tree from the layout resource and
 * routes it through bind, optionally adding it to a parent afterwards.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.market.R;

public final class ItemMarketScreenOrderCouponItemBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView codeImageView;

    @NonNull
    public final TextView codeLabelTextView;

    @NonNull
    public final LinearLayout codeLayout;

    @NonNull
    public final TextView codeTextView;

    @NonNull
    public final LinearLayout imageCodeLayout;

    @NonNull
    public final TextView secretCodeLabelTextView;

    @NonNull
    public final LinearLayout secretCodeLayout;

    @NonNull
    public final TextView secretCodeTextView;

    /**
     * Private, so every instance comes from bind, which has already checked that none of the eight
     * child references is null.
     */
    private ItemMarketScreenOrderCouponItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView codeImageView, @NonNull TextView codeLabelTextView,
            @NonNull LinearLayout codeLayout, @NonNull TextView codeTextView,
            @NonNull LinearLayout imageCodeLayout, @NonNull TextView secretCodeLabelTextView,
            @NonNull LinearLayout secretCodeLayout, @NonNull TextView secretCodeTextView) {
        this.rootView = rootView;
        this.codeImageView = codeImageView;
        this.codeLabelTextView = codeLabelTextView;
        this.codeLayout = codeLayout;
        this.codeTextView = codeTextView;
        this.imageCodeLayout = imageCodeLayout;
        this.secretCodeLabelTextView = secretCodeLabelTextView;
        this.secretCodeLayout = secretCodeLayout;
        this.secretCodeTextView = secretCodeTextView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMarketScreenOrderCouponItemBinding bind(@NonNull View view) {

        int id;
        // Any break out of this labelled block skips the constructor and falls through to the
        // exception; for example, if the first four lookups succeed but imageCodeLayout is not
        // found, id equals R.id.imageCodeLayout at the break and the last three IDs are never
        // looked up.
        missingId:
        {
            id = R.id.codeImageView;
            // The lookups run in alphabetical order of their ID names, and that order decides
            // which ID is reported when several are missing: only the first one in the sequence.
            ImageView codeImageView = ViewBindings.findChildViewById(view, id);
            if (codeImageView == null) {
                break missingId;
            }

            id = R.id.codeLabelTextView;
            TextView codeLabelTextView = ViewBindings.findChildViewById(view, id);
            if (codeLabelTextView == null) {
                break missingId;
            }

            id = R.id.codeLayout;
            LinearLayout codeLayout = ViewBindings.findChildViewById(view, id);
            if (codeLayout == null) {
                break missingId;
            }

            id = R.id.codeTextView;
            TextView codeTextView = ViewBindings.findChildViewById(view, id);
            if (codeTextView == null) {
                break missingId;
            }

            id = R.id.imageCodeLayout;
            LinearLayout imageCodeLayout = ViewBindings.findChildViewById(view, id);
            if (imageCodeLayout == null) {
                break missingId;
            }

            id = R.id.secretCodeLabelTextView;
            TextView secretCodeLabelTextView = ViewBindings.findChildViewById(view, id);
            if (secretCodeLabelTextView == null) {
                break missingId;
            }

            id = R.id.secretCodeLayout;
            LinearLayout secretCodeLayout = ViewBindings.findChildViewById(view, id);
            if (secretCodeLayout == null) {
                break missingId;
            }

            id = R.id.secretCodeTextView;
            TextView secretCodeTextView = ViewBindings.findChildViewById(view, id);
            if (secretCodeTextView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the view is not a ConstraintLayout; every
            // child passed here has been checked as non-null.
            return new ItemMarketScreenOrderCouponItemBinding((ConstraintLayout) view, codeImageView,
                    codeLabelTextView, codeLayout, codeTextView, imageCodeLayout, secretCodeLabelTextView,
                    secretCodeLayout, secretCodeTextView);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name for the
        // message; it throws Resources.NotFoundException instead if the ID is unknown to these
        // resources.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemMarketScreenOrderCouponItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMarketScreenOrderCouponItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with the parent but without attaching gives the root layout params for that
        // parent; the addView call below attaches it and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_market_screen_order_coupon_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

/*
 * Gives typed access to the eleven child views and the ConstraintLayout root of the
 * dialog_offers_deal_coupon layout. Either inflate overload builds the tree and hands the root to
 * bind. bind checks the children one by one in a fixed order and only then calls the private
 * constructor, so a finished binding holds a non-null reference in every field. Instances share no
 * state, and each one belongs to the single view tree it was bound from.
 */
package ru.drarerex.offers.databinding;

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

import ru.drarerex.offers.R;
import ru.drarerex.offers.ui.deal_details.coupon.custom_view.RefreshButton;

public final class DialogOffersDealCouponBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; bind casts whatever root view it receives to
     * ConstraintLayout, so a layout with a different root type fails there with
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView actionButton;

    @NonNull
    public final LinearLayout alertLayout;

    @NonNull
    public final TextView alertTextView;

    @NonNull
    public final ImageView anchorView;

    @NonNull
    public final ImageView codeImageView;

    @NonNull
    public final TextView codeStatusTextView;

    @NonNull
    public final TextView codeTextView;

    @NonNull
    public final LinearLayout couponLayout;

    /**
     * Declared as the app's own RefreshButton class, so the view with this id in the layout must
     * be that class or a subclass, or the cast in bind throws ClassCastException.
     */
    @NonNull
    public final RefreshButton refreshButton;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final TextView titleTextView;

    /**
     * Private so that instances come only from bind, which has already confirmed every argument is
     * non-null; the arguments follow the same order as the fields.
     */
    private DialogOffersDealCouponBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView actionButton,
            @NonNull LinearLayout alertLayout,
            @NonNull TextView alertTextView,
            @NonNull ImageView anchorView,
            @NonNull ImageView codeImageView,
            @NonNull TextView codeStatusTextView,
            @NonNull TextView codeTextView,
            @NonNull LinearLayout couponLayout,
            @NonNull RefreshButton refreshButton,
            @NonNull TextView subtitleTextView,
            @NonNull TextView titleTextView
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.alertLayout = alertLayout;
        this.alertTextView = alertTextView;
        this.anchorView = anchorView;
        this.codeImageView = codeImageView;
        this.codeStatusTextView = codeStatusTextView;
        this.codeTextView = codeTextView;
        this.couponLayout = couponLayout;
        this.refreshButton = refreshButton;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOffersDealCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container until
        // someone adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOffersDealCouponBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent only supplies layout params here because attachToRoot is false; attaching is
        // done by hand below, so attachToParent must not be true while parent is null.
        View root = inflater.inflate(R.layout.dialog_offers_deal_coupon, parent, false);
        if (attachToParent) {
            // The view added to the parent is the same root passed to bind, so getRoot on the
            // result returns the attached view.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOffersDealCouponBinding bind(@NonNull View rootView) {
        // viewId is overwritten before each lookup, so after a failed lookup it still names the
        // view that was missing.
        int viewId;
        // Lookups run in order from actionButton to titleTextView, and each nested if goes on only
        // when the previous view was found; at most eleven searches run, and the first null ends
        // the chain.
        viewId = R.id.actionButton;
        // findChildViewById searches the root's descendants but skips the root itself, and the
        // cast assumes the view found has the declared class.
        TextView actionButton = (TextView) ViewBindings.findChildViewById(rootView, viewId);
        if (actionButton != null) {
            viewId = R.id.alertLayout;
            LinearLayout alertLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
            if (alertLayout != null) {
                viewId = R.id.alertTextView;
                TextView alertTextView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                if (alertTextView != null) {
                    viewId = R.id.anchorView;
                    ImageView anchorView = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                    if (anchorView != null) {
                        viewId = R.id.codeImageView;
                        ImageView codeImageView = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                        if (codeImageView != null) {
                            viewId = R.id.codeStatusTextView;
                            TextView codeStatusTextView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                            if (codeStatusTextView != null) {
                                viewId = R.id.codeTextView;
                                TextView codeTextView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                if (codeTextView != null) {
                                    viewId = R.id.couponLayout;
                                    LinearLayout couponLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
                                    if (couponLayout != null) {
                                        viewId = R.id.refreshButton;
                                        RefreshButton refreshButton = (RefreshButton) ViewBindings.findChildViewById(rootView, viewId);
                                        if (refreshButton != null) {
                                            viewId = R.id.subtitleTextView;
                                            TextView subtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                            if (subtitleTextView != null) {
                                                viewId = R.id.titleTextView;
                                                TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                if (titleTextView != null) {
                                                    // All eleven children were found by this point; only
                                                    // the cast of the root can still fail.
                                                    return new DialogOffersDealCouponBinding(
                                                            (ConstraintLayout) rootView,
                                                            actionButton,
                                                            alertLayout,
                                                            alertTextView,
                                                            anchorView,
                                                            codeImageView,
                                                            codeStatusTextView,
                                                            codeTextView,
                                                            couponLayout,
                                                            refreshButton,
                                                            subtitleTextView,
                                                            titleTextView
                                                    );
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if anchorView is absent, the first three lookups succeed, viewId is left at
        // R.id.anchorView, and that name goes into the exception; the later views are never
        // searched.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

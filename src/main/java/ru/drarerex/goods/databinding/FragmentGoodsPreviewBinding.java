/*
 * Binds the fragment_goods_preview layout, whose root is a ConstraintLayout, to an object with 24
 * final, typed view fields. inflate builds the tree and delegates to bind. bind looks up each
 * child by id in a fixed order and stops at the first one that is absent; otherwise it passes all
 * the references to the private constructor. No public field names the root, so the root is
 * reached only through getRoot. Any binding that exists therefore has every field non-null.
 */
package ru.drarerex.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.SimpleRatingBar;
import ru.drarerex.goods.R;

public final class FragmentGoodsPreviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView arrowImageView;

    /**
     * The three Barrier fields are looked up and stored like any other view, so each id must
     * belong to a Barrier in the layout, or bind's cast fails with ClassCastException.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final Barrier barrier2;

    @NonNull
    public final Barrier barrier3;

    @NonNull
    public final ConstraintLayout cashBackLayout;

    @NonNull
    public final TextView cashBackPercentTextView;

    @NonNull
    public final TextView cashBackTextView;

    @NonNull
    public final TextView cashBackTitleTextView;

    /**
     * Typed as plain View, so bind stores whatever view carries this id without casting it.
     */
    @NonNull
    public final View clickableView;

    @NonNull
    public final TextView countTextView;

    @NonNull
    public final FrameLayout historyLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final LinearLayout imagesContainer;

    @NonNull
    public final ConstraintLayout mainLayout;

    @NonNull
    public final ImageView pullOver;

    @NonNull
    public final SimpleRatingBar ratingBar;

    @NonNull
    public final TextView ratingTextView;

    @NonNull
    public final TextView reviewCountTextView;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final ImageView tooltipArrowImageView;

    @NonNull
    public final ImageButton tooltipCloseButton;

    @NonNull
    public final ConstraintLayout tooltipLayout;

    @NonNull
    public final TextView tooltipTextView;

    /**
     * Parameters are positional and many share a type (nine TextView, four ImageView, four
     * ConstraintLayout including the root). Swapping two arguments of the same type would still
     * compile but would put the wrong views in the fields.
     */
    private FragmentGoodsPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowImageView,
            @NonNull Barrier barrier, @NonNull Barrier barrier2, @NonNull Barrier barrier3,
            @NonNull ConstraintLayout cashBackLayout, @NonNull TextView cashBackPercentTextView,
            @NonNull TextView cashBackTextView, @NonNull TextView cashBackTitleTextView,
            @NonNull View clickableView, @NonNull TextView countTextView, @NonNull FrameLayout historyLayout,
            @NonNull ImageView imageView, @NonNull LinearLayout imagesContainer,
            @NonNull ConstraintLayout mainLayout, @NonNull ImageView pullOver,
            @NonNull SimpleRatingBar ratingBar, @NonNull TextView ratingTextView,
            @NonNull TextView reviewCountTextView, @NonNull TextView subtitleTextView,
            @NonNull TextView titleTextView, @NonNull ImageView tooltipArrowImageView,
            @NonNull ImageButton tooltipCloseButton, @NonNull ConstraintLayout tooltipLayout,
            @NonNull TextView tooltipTextView) {
        this.rootView = rootView;
        this.arrowImageView = arrowImageView;
        this.barrier = barrier;
        this.barrier2 = barrier2;
        this.barrier3 = barrier3;
        this.cashBackLayout = cashBackLayout;
        this.cashBackPercentTextView = cashBackPercentTextView;
        this.cashBackTextView = cashBackTextView;
        this.cashBackTitleTextView = cashBackTitleTextView;
        this.clickableView = clickableView;
        this.countTextView = countTextView;
        this.historyLayout = historyLayout;
        this.imageView = imageView;
        this.imagesContainer = imagesContainer;
        this.mainLayout = mainLayout;
        this.pullOver = pullOver;
        this.ratingBar = ratingBar;
        this.ratingTextView = ratingTextView;
        this.reviewCountTextView = reviewCountTextView;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
        this.tooltipArrowImageView = tooltipArrowImageView;
        this.tooltipCloseButton = tooltipCloseButton;
        this.tooltipLayout = tooltipLayout;
        this.tooltipTextView = tooltipTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentGoodsPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // The no-parent form leaves the view unattached, and the root element's layout_ attributes
        // produce no layout parameters because there is no container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGoodsPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false, inflate returns the layout's root, which bind needs; attaching is
        // done afterwards by addView. attachToParent true with a null parent throws
        // NullPointerException there.
        View root = inflater.inflate(R.layout.fragment_goods_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGoodsPreviewBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // findChildViewById searches the views below rootView, at any depth, so nested layouts and
        // the views inside them are each found directly from the root. If an id occurs more than
        // once, the first match in child order is bound.
        missingId: {
            id = R.id.arrowImageView;
            // If a view has this id but is not an ImageView, the cast throws ClassCastException
            // instead of reaching the missing-id report.
            ImageView arrowImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowImageView == null) {
                break missingId;
            }

            id = R.id.barrier;
            Barrier barrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.barrier2;
            Barrier barrier2 = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrier2 == null) {
                break missingId;
            }

            id = R.id.barrier3;
            Barrier barrier3 = (Barrier) ViewBindings.findChildViewById(rootView, id);
            if (barrier3 == null) {
                break missingId;
            }

            id = R.id.cashBackLayout;
            ConstraintLayout cashBackLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (cashBackLayout == null) {
                break missingId;
            }

            id = R.id.cashBackPercentTextView;
            TextView cashBackPercentTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cashBackPercentTextView == null) {
                break missingId;
            }

            id = R.id.cashBackTextView;
            TextView cashBackTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cashBackTextView == null) {
                break missingId;
            }

            id = R.id.cashBackTitleTextView;
            TextView cashBackTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (cashBackTitleTextView == null) {
                break missingId;
            }

            id = R.id.clickableView;
            // No cast here because the field type is plain View; any view with this id is
            // accepted.
            View clickableView = ViewBindings.findChildViewById(rootView, id);
            if (clickableView == null) {
                break missingId;
            }

            id = R.id.countTextView;
            TextView countTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (countTextView == null) {
                break missingId;
            }

            id = R.id.historyLayout;
            FrameLayout historyLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (historyLayout == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.imagesContainer;
            LinearLayout imagesContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (imagesContainer == null) {
                break missingId;
            }

            id = R.id.mainLayout;
            ConstraintLayout mainLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.pullOver;
            ImageView pullOver = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (pullOver == null) {
                break missingId;
            }

            id = R.id.ratingBar;
            // The match must be a SimpleRatingBar or a subclass, or this cast throws
            // ClassCastException.
            SimpleRatingBar ratingBar = (SimpleRatingBar) ViewBindings.findChildViewById(rootView, id);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.ratingTextView;
            TextView ratingTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (ratingTextView == null) {
                break missingId;
            }

            id = R.id.reviewCountTextView;
            TextView reviewCountTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (reviewCountTextView == null) {
                break missingId;
            }

            id = R.id.subtitleTextView;
            TextView subtitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.tooltipArrowImageView;
            ImageView tooltipArrowImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (tooltipArrowImageView == null) {
                break missingId;
            }

            id = R.id.tooltipCloseButton;
            ImageButton tooltipCloseButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (tooltipCloseButton == null) {
                break missingId;
            }

            id = R.id.tooltipLayout;
            ConstraintLayout tooltipLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (tooltipLayout == null) {
                break missingId;
            }

            id = R.id.tooltipTextView;
            TextView tooltipTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tooltipTextView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout only here, so a root of another type throws
            // ClassCastException only after all 24 lookups have succeeded. The argument order must
            // match the constructor's parameter list exactly.
            return new FragmentGoodsPreviewBinding((ConstraintLayout) rootView, arrowImageView, barrier, barrier2,
                    barrier3, cashBackLayout, cashBackPercentTextView, cashBackTextView, cashBackTitleTextView,
                    clickableView, countTextView, historyLayout, imageView, imagesContainer, mainLayout, pullOver,
                    ratingBar, ratingTextView, reviewCountTextView, subtitleTextView, titleTextView,
                    tooltipArrowImageView, tooltipCloseButton, tooltipLayout, tooltipTextView);
        }
        // For example, if the first 23 views are present but tooltipTextView is not, id is
        // R.id.tooltipTextView. The message is "Missing required view with ID: " followed by a
        // name ending in id/tooltipTextView. NullPointerException is unchecked, so callers are not
        // forced to handle it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Wraps the views of the fragment_market_payment_success layout so callers reach them through
 * typed fields instead of repeated id lookups. Either inflate overload builds the layout and hands
 * its root to bind, which looks up every required child by id, casts the root to ConstraintLayout
 * and passes all views to the private constructor. If any child is absent, bind stops at the first
 * one it misses and throws, so a returned binding always holds non-null views. The object keeps
 * only these references and does no other work.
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

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class FragmentMarketPaymentSuccessBinding implements ViewBinding {
    /**
     * The root of the inflated layout, returned by getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout buttonsContainer;

    @NonNull
    public final ImageView closeImageView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView resultImageView;

    @NonNull
    public final LinearLayout resultLayout;

    @NonNull
    public final TextView resultSubtitleTextView;

    @NonNull
    public final TextView resultTitleTextView;

    /**
     * This is the root view itself, cast in bind, so it is the same object getRoot returns, not a
     * separate child.
     */
    @NonNull
    public final ConstraintLayout scrollView;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final LinearLayout successLayout;

    @NonNull
    public final TextView titleTextView;

    private FragmentMarketPaymentSuccessBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout buttonsContainer, @NonNull ImageView closeImageView,
            @NonNull ImageView imageView, @NonNull ImageView resultImageView,
            @NonNull LinearLayout resultLayout, @NonNull TextView resultSubtitleTextView,
            @NonNull TextView resultTitleTextView, @NonNull ConstraintLayout scrollView,
            @NonNull TextView subtitleTextView, @NonNull LinearLayout successLayout,
            @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.buttonsContainer = buttonsContainer;
        this.closeImageView = closeImageView;
        this.imageView = imageView;
        this.resultImageView = resultImageView;
        this.resultLayout = resultLayout;
        this.resultSubtitleTextView = resultSubtitleTextView;
        this.resultTitleTextView = resultTitleTextView;
        this.scrollView = scrollView;
        this.subtitleTextView = subtitleTextView;
        this.successLayout = successLayout;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to resolve the layout root's layout_
     * attributes against, and the view is left unattached.
     */
    @NonNull
    public static FragmentMarketPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMarketPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build LayoutParams for it, but attaching is
        // left to the step below so that bind always receives the layout root rather than the
        // parent.
        View root = inflater.inflate(R.layout.fragment_market_payment_success, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing child makes bind throw here, after the view may already have been added to
        // the parent.
        return bind(root);
    }

    @NonNull
    public static FragmentMarketPaymentSuccessBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Every failed lookup breaks out of this block, skipping the return and landing on the
        // throw below.
        missingId: {
            // The id is stored before each lookup so that, on a break, it still names the view
            // that was not found.
            id = R.id.buttonsContainer;
            LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
            if (buttonsContainer == null) {
                break missingId;
            }

            id = R.id.closeImageView;
            ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
            if (closeImageView == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.resultImageView;
            ImageView resultImageView = ViewBindings.findChildViewById(rootView, id);
            if (resultImageView == null) {
                break missingId;
            }

            id = R.id.resultLayout;
            LinearLayout resultLayout = ViewBindings.findChildViewById(rootView, id);
            if (resultLayout == null) {
                break missingId;
            }

            id = R.id.resultSubtitleTextView;
            TextView resultSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (resultSubtitleTextView == null) {
                break missingId;
            }

            id = R.id.resultTitleTextView;
            TextView resultTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (resultTitleTextView == null) {
                break missingId;
            }

            // No lookup happens here, so id keeps its last value; a root that is not a
            // ConstraintLayout fails the cast with ClassCastException instead.
            ConstraintLayout scrollView = (ConstraintLayout) rootView;

            id = R.id.subtitleTextView;
            TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) {
                break missingId;
            }

            id = R.id.successLayout;
            LinearLayout successLayout = ViewBindings.findChildViewById(rootView, id);
            if (successLayout == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned a view.
            return new FragmentMarketPaymentSuccessBinding((ConstraintLayout) rootView,
                    buttonsContainer, closeImageView, imageView, resultImageView, resultLayout,
                    resultSubtitleTextView, resultTitleTextView, scrollView, subtitleTextView,
                    successLayout, titleTextView);
        }
        // For example, if closeImageView is absent, id still holds R.id.closeImageView and the
        // message ends with a name of the form package:id/closeImageView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

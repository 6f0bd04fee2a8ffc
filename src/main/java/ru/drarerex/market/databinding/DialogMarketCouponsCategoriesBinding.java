/*
 * Holds direct references to the views of the dialog_market_coupons_categories layout: a
 * FrameLayout root and eight required child views. inflate builds the view tree and hands it to
 * bind. bind looks up each child by id in a fixed order, and it either builds the binding with all
 * eight or throws, naming the first id not found. The fields are final and set once in the private
 * constructor, so a binding never changes after creation.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.market.R;

public final class DialogMarketCouponsCategoriesBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which returns it as a FrameLayout rather than as
     * the plain View of the ViewBinding interface.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Each public view field is non-null once bind returns, because bind throws instead of
     * constructing with a missing view.
     */
    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView clearTextView;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final ImageView dragImageView;

    @NonNull
    public final FrameLayout headerContainer;

    @NonNull
    public final StateView metadataStateView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public static DialogMarketCouponsCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the XML layout params of the root are not applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMarketCouponsCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; attaching is done by hand below when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_market_coupons_categories, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMarketCouponsCategoriesBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, so after a break it names exactly the
        // view that was missing.
        int id;
        // A failed lookup breaks out of this labelled block, skips the return and falls through to
        // the throw below. The label and the later local String share a name, but Java keeps
        // labels and variables in separate namespaces.
        missingId:
        {
            id = R.id.actionButton;
            // findChildViewById searches the descendants of rootView and returns a result typed to
            // this local variable; a view with the right id but another class fails here with
            // ClassCastException, not through the missing-id path.
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.clearTextView;
            TextView clearTextView = ViewBindings.findChildViewById(rootView, id);
            if (clearTextView == null) {
                break missingId;
            }

            id = R.id.containerLayout;
            LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
            if (containerLayout == null) {
                break missingId;
            }

            id = R.id.dragImageView;
            ImageView dragImageView = ViewBindings.findChildViewById(rootView, id);
            if (dragImageView == null) {
                break missingId;
            }

            id = R.id.headerContainer;
            FrameLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
            if (headerContainer == null) {
                break missingId;
            }

            id = R.id.metadataStateView;
            StateView metadataStateView = ViewBindings.findChildViewById(rootView, id);
            if (metadataStateView == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // Reached only when all eight lookups succeeded; the root cast needs the top element
            // of the layout to be a FrameLayout.
            return new DialogMarketCouponsCategoriesBinding((FrameLayout) rootView, actionButton,
                    clearTextView, containerLayout, dragImageView, headerContainer, metadataStateView,
                    scrollView, titleTextView);
        }
        // Worked case: if dragImageView is absent, the first three lookups pass, id is set to
        // R.id.dragImageView, and the break jumps here. getResourceName then gives the full
        // package:id/dragImageView name, not the bare integer, and the later views are never
        // searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    private DialogMarketCouponsCategoriesBinding(@NonNull FrameLayout rootView,
                                                 @NonNull Button actionButton, @NonNull TextView clearTextView,
                                                 @NonNull LinearLayout containerLayout,
                                                 @NonNull ImageView dragImageView,
                                                 @NonNull FrameLayout headerContainer,
                                                 @NonNull StateView metadataStateView,
                                                 @NonNull NestedScrollView scrollView,
                                                 @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.clearTextView = clearTextView;
        this.containerLayout = containerLayout;
        this.dragImageView = dragImageView;
        this.headerContainer = headerContainer;
        this.metadataStateView = metadataStateView;
        this.scrollView = scrollView;
        this.titleTextView = titleTextView;
    }
}

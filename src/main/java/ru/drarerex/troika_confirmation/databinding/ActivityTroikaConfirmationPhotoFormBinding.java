/*
 * Holds typed references to the photo form screen: the toolbar and app bar, a scroll view, title,
 * subtitle and info texts, a photo container, an action button and two StateView instances. Either
 * inflate overload loads the layout and passes its root to bind. bind looks up the ten views in a
 * fixed alphabetical order and builds the binding only when every one is present. The first absent
 * view stops binding with a NullPointerException naming it. Any view added to or removed from the
 * layout must be matched in the fields, the constructor and bind together.
 */
package ru.drarerex.troika_confirmation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.troika_confirmation.R;

public final class ActivityTroikaConfirmationPhotoFormBinding implements ViewBinding {
    /**
     * The CoordinatorLayout at the top of the layout; bind casts the root to this type, so the
     * layout must keep one there.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final StateView actionStateView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final TextView infoTextView;

    @NonNull
    public final StateView metadataStateView;

    @NonNull
    public final LinearLayout photoContainer;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final TextView selfieTitleTextView;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private; only bind creates instances, after all ten lookups have returned non-null views.
     */
    private ActivityTroikaConfirmationPhotoFormBinding(@NonNull CoordinatorLayout rootView,
            @NonNull Button actionButton, @NonNull StateView actionStateView,
            @NonNull AppBarLayout appBarLayout, @NonNull TextView infoTextView,
            @NonNull StateView metadataStateView, @NonNull LinearLayout photoContainer,
            @NonNull ScrollView scrollView, @NonNull TextView selfieTitleTextView,
            @NonNull TextView subtitleTextView, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.actionStateView = actionStateView;
        this.appBarLayout = appBarLayout;
        this.infoTextView = infoTextView;
        this.metadataStateView = metadataStateView;
        this.photoContainer = photoContainer;
        this.scrollView = scrollView;
        this.selfieTitleTextView = selfieTitleTextView;
        this.subtitleTextView = subtitleTextView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with a null parent, so the root takes no layout params from a container and stays
     * unattached.
     */
    @NonNull
    public static ActivityTroikaConfirmationPhotoFormBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTroikaConfirmationPhotoFormBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflater from attaching. A non-null parent still shapes the
        // root's layout params, and a parent is required when attachToParent is true because
        // addView is called on it.
        View root = inflater.inflate(R.layout.activity_troika_confirmation_photo_form, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTroikaConfirmationPhotoFormBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in order, and each break exits with id set to the failed ID. For example,
        // with both StateViews absent, actionStateView is found missing first and is the one named
        // in the exception.
        missingId: {
            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.actionStateView;
            StateView actionStateView = ViewBindings.findChildViewById(rootView, id);
            if (actionStateView == null) {
                break missingId;
            }

            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.infoTextView;
            TextView infoTextView = ViewBindings.findChildViewById(rootView, id);
            if (infoTextView == null) {
                break missingId;
            }

            // The two StateView instances are bound separately, each by its own ID, so both must
            // exist in the layout for binding to succeed.
            id = R.id.metadataStateView;
            StateView metadataStateView = ViewBindings.findChildViewById(rootView, id);
            if (metadataStateView == null) {
                break missingId;
            }

            id = R.id.photoContainer;
            LinearLayout photoContainer = ViewBindings.findChildViewById(rootView, id);
            if (photoContainer == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.selfieTitleTextView;
            TextView selfieTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (selfieTitleTextView == null) {
                break missingId;
            }

            id = R.id.subtitleTextView;
            TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast succeeds only if the root view is a CoordinatorLayout.
            return new ActivityTroikaConfirmationPhotoFormBinding((CoordinatorLayout) rootView,
                    actionButton, actionStateView, appBarLayout, infoTextView, metadataStateView,
                    photoContainer, scrollView, selfieTitleTextView, subtitleTextView, toolbar);
        }
        // Reached only by a break; the numeric ID is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

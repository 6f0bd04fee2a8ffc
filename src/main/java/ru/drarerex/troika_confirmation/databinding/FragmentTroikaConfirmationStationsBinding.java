/*
 * Binds the views of the stations screen layout into one object whose root is a CoordinatorLayout.
 * Either inflate overload builds the view tree from the layout resource and hands its root to
 * bind. bind resolves seventeen required children by id in a fixed order, leaves a labeled block
 * at the first one not found and throws with that id's resource name. Only when every lookup
 * succeeds does it cast the root and pass everything to the private constructor, so a returned
 * instance always has all fields set. Callers reach the tree through getRoot and the public
 * fields.
 */
package ru.drarerex.troika_confirmation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.troika_confirmation.R;

public final class FragmentTroikaConfirmationStationsBinding implements ViewBinding {

    /**
     * Top of the inflated tree, exposed only through getRoot; the cast in bind requires the
     * layout's top element to be a CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button actionButton;

    /**
     * Resolved by its own id, separate from metadataStateView, so the layout must contain both
     * views of this type for bind to succeed.
     */
    @NonNull
    public final StateView actionStateView;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * Paired with firstStationInputLayout; the edit text and its wrapping input layout are looked
     * up separately, so both ids must exist in the layout.
     */
    @NonNull
    public final AppCompatAutoCompleteTextView firstStationEditText;

    @NonNull
    public final TextInputLayout firstStationInputLayout;

    @NonNull
    public final StateView metadataStateView;

    @NonNull
    public final ImageView photoConfirmationArrowImageView;

    @NonNull
    public final ImageView photoConfirmationImageView;

    /**
     * A nested container found by id like the other children, not the root; the ImageViews and
     * TextViews named photoConfirmation are looked up on their own rather than through it.
     */
    @NonNull
    public final ConstraintLayout photoConfirmationLayout;

    @NonNull
    public final TextView photoConfirmationSubtitleTextView;

    @NonNull
    public final TextView photoConfirmationTitleTextView;

    @NonNull
    public final ScrollView scrollView;

    /**
     * Second of the two station inputs, mirroring firstStationEditText and paired with
     * secondStationInputLayout.
     */
    @NonNull
    public final AppCompatAutoCompleteTextView secondStationEditText;

    @NonNull
    public final TextInputLayout secondStationInputLayout;

    @NonNull
    public final TextView subtitleTextView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * Private so the only path to an instance is bind, which passes a non-null value for every
     * parameter or throws before getting here.
     */
    private FragmentTroikaConfirmationStationsBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull Button actionButton,
            @NonNull StateView actionStateView,
            @NonNull AppBarLayout appBarLayout,
            @NonNull AppCompatAutoCompleteTextView firstStationEditText,
            @NonNull TextInputLayout firstStationInputLayout,
            @NonNull StateView metadataStateView,
            @NonNull ImageView photoConfirmationArrowImageView,
            @NonNull ImageView photoConfirmationImageView,
            @NonNull ConstraintLayout photoConfirmationLayout,
            @NonNull TextView photoConfirmationSubtitleTextView,
            @NonNull TextView photoConfirmationTitleTextView,
            @NonNull ScrollView scrollView,
            @NonNull AppCompatAutoCompleteTextView secondStationEditText,
            @NonNull TextInputLayout secondStationInputLayout,
            @NonNull TextView subtitleTextView,
            @NonNull TextView titleTextView,
            @NonNull MaterialToolbar toolbar
    ) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.actionStateView = actionStateView;
        this.appBarLayout = appBarLayout;
        this.firstStationEditText = firstStationEditText;
        this.firstStationInputLayout = firstStationInputLayout;
        this.metadataStateView = metadataStateView;
        this.photoConfirmationArrowImageView = photoConfirmationArrowImageView;
        this.photoConfirmationImageView = photoConfirmationImageView;
        this.photoConfirmationLayout = photoConfirmationLayout;
        this.photoConfirmationSubtitleTextView = photoConfirmationSubtitleTextView;
        this.photoConfirmationTitleTextView = photoConfirmationTitleTextView;
        this.scrollView = scrollView;
        this.secondStationEditText = secondStationEditText;
        this.secondStationInputLayout = secondStationInputLayout;
        this.subtitleTextView = subtitleTextView;
        this.titleTextView = titleTextView;
        this.toolbar = toolbar;
    }

    /**
     * Returns CoordinatorLayout rather than plain View, so callers need no cast to use the root's
     * own type.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach, so the root gets no layout params from a container
     * and the caller must place it.
     */
    @NonNull
    public static FragmentTroikaConfirmationStationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTroikaConfirmationStationsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates with attach fixed to false so the parent only supplies layout params; the add
        // is done separately below, and attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_troika_confirmation_stations, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTroikaConfirmationStationsBinding bind(@NonNull View rootView) {
        // Holds the id of the latest lookup; because each step sets it before searching, after a
        // break it identifies exactly the view that was missing.
        int id;
        missingId:
        {
            // Lookups run in this fixed order and stop at the first null, so when several views
            // are missing only the earliest in this sequence is reported.
            id = R.id.actionButton;
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            // Example: if actionButton is found but this lookup returns null, the block exits with
            // id equal to R.id.actionStateView and the later lookups never run.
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

            id = R.id.firstStationEditText;
            AppCompatAutoCompleteTextView firstStationEditText = ViewBindings.findChildViewById(rootView, id);
            if (firstStationEditText == null) {
                break missingId;
            }

            id = R.id.firstStationInputLayout;
            TextInputLayout firstStationInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (firstStationInputLayout == null) {
                break missingId;
            }

            // Second view of type StateView; it is fetched by its own id, so the two cannot stand
            // in for each other.
            id = R.id.metadataStateView;
            StateView metadataStateView = ViewBindings.findChildViewById(rootView, id);
            if (metadataStateView == null) {
                break missingId;
            }

            id = R.id.photoConfirmationArrowImageView;
            ImageView photoConfirmationArrowImageView = ViewBindings.findChildViewById(rootView, id);
            if (photoConfirmationArrowImageView == null) {
                break missingId;
            }

            id = R.id.photoConfirmationImageView;
            ImageView photoConfirmationImageView = ViewBindings.findChildViewById(rootView, id);
            if (photoConfirmationImageView == null) {
                break missingId;
            }

            // Found by id among the root's descendants, so this container is a child of the root
            // and not the root itself.
            id = R.id.photoConfirmationLayout;
            ConstraintLayout photoConfirmationLayout = ViewBindings.findChildViewById(rootView, id);
            if (photoConfirmationLayout == null) {
                break missingId;
            }

            id = R.id.photoConfirmationSubtitleTextView;
            TextView photoConfirmationSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (photoConfirmationSubtitleTextView == null) {
                break missingId;
            }

            id = R.id.photoConfirmationTitleTextView;
            TextView photoConfirmationTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (photoConfirmationTitleTextView == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.secondStationEditText;
            AppCompatAutoCompleteTextView secondStationEditText = ViewBindings.findChildViewById(rootView, id);
            if (secondStationEditText == null) {
                break missingId;
            }

            id = R.id.secondStationInputLayout;
            TextInputLayout secondStationInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (secondStationInputLayout == null) {
                break missingId;
            }

            id = R.id.subtitleTextView;
            TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (subtitleTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // Last lookup; reaching the return below means all seventeen children were found.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast happens only after every child is found, so a root of the wrong type throws
            // ClassCastException here rather than the missing-view error.
            return new FragmentTroikaConfirmationStationsBinding(
                    (CoordinatorLayout) rootView,
                    actionButton,
                    actionStateView,
                    appBarLayout,
                    firstStationEditText,
                    firstStationInputLayout,
                    metadataStateView,
                    photoConfirmationArrowImageView,
                    photoConfirmationImageView,
                    photoConfirmationLayout,
                    photoConfirmationSubtitleTextView,
                    photoConfirmationTitleTextView,
                    scrollView,
                    secondStationEditText,
                    secondStationInputLayout,
                    subtitleTextView,
                    titleTextView,
                    toolbar
            );
        }
        // getResourceName turns the numeric id into its full "package:type/entry" name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing child is reported as NullPointerException naming the view, not as a null field
        // on a returned binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the card-info fragment layout to typed fields. inflate builds the view tree from
 * fragment_le_click_card_info and hands its root to bind. bind looks up each of twenty-one child
 * views by resource ID and passes them to the private constructor. The constructor is reached only
 * once every lookup succeeds, so each public field of a returned instance refers to a non-null
 * view inside the tree that getRoot returns. A missing view stops binding with a
 * NullPointerException naming the first absent ID, in the fixed order bind checks them.
 */
package ru.drarerex.le_click.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.ExpandableTextView;

public final class FragmentLeClickCardInfoBinding implements ViewBinding {

    /**
     * Root of the inflated tree, cast from the View passed to bind. It is private and exposed only
     * through getRoot, while the child views below are public final fields that callers read
     * directly.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as the core_ui ExpandableTextView rather than TextView, so callers can use that
     * widget's own API without a cast; bind's generic lookup infers this type from the variable it
     * assigns to.
     */
    @NonNull
    public final ExpandableTextView aboutTextView;

    @NonNull
    public final TextView aboutTitleTextView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final TextView addressTextView;

    /**
     * Hosts Compose content inside this view tree; it shows nothing until content is set on it.
     */
    @NonNull
    public final ComposeView composeView;

    /**
     * A ConstraintLayout found by ID among the root's descendants, so it is a different view from
     * rootView even though both have the same type.
     */
    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final ImageView locationImageView;

    /**
     * The Barrier fields are ConstraintLayout helpers. bind looks them up like ordinary views, and
     * a missing barrier makes binding fail just as a missing text or image view does.
     */
    @NonNull
    public final Barrier metroBarrier;

    @NonNull
    public final ImageView metroImageView;

    @NonNull
    public final TextView metroTextView;

    @NonNull
    public final Barrier phoneBarrier;

    @NonNull
    public final ImageView phoneImageView;

    @NonNull
    public final TextView phoneTextView;

    @NonNull
    public final Barrier scheduleBarrier;

    @NonNull
    public final TextView scheduleTextView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ImageView timeImageView;

    @NonNull
    public final TextView timeTextView;

    @NonNull
    public final Barrier webBarrier;

    @NonNull
    public final ImageView webImageView;

    @NonNull
    public final TextView webTextView;

    /**
     * Private, so bind is the only way to get an instance. It stores references without checking
     * them and relies on bind having already rejected every null.
     */
    private FragmentLeClickCardInfoBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ExpandableTextView aboutTextView,
            @NonNull TextView aboutTitleTextView,
            @NonNull Button actionButton,
            @NonNull TextView addressTextView,
            @NonNull ComposeView composeView,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull ImageView locationImageView,
            @NonNull Barrier metroBarrier,
            @NonNull ImageView metroImageView,
            @NonNull TextView metroTextView,
            @NonNull Barrier phoneBarrier,
            @NonNull ImageView phoneImageView,
            @NonNull TextView phoneTextView,
            @NonNull Barrier scheduleBarrier,
            @NonNull TextView scheduleTextView,
            @NonNull NestedScrollView scrollView,
            @NonNull ImageView timeImageView,
            @NonNull TextView timeTextView,
            @NonNull Barrier webBarrier,
            @NonNull ImageView webImageView,
            @NonNull TextView webTextView
    ) {
        this.rootView = rootView;
        this.aboutTextView = aboutTextView;
        this.aboutTitleTextView = aboutTitleTextView;
        this.actionButton = actionButton;
        this.addressTextView = addressTextView;
        this.composeView = composeView;
        this.constraintLayout = constraintLayout;
        this.locationImageView = locationImageView;
        this.metroBarrier = metroBarrier;
        this.metroImageView = metroImageView;
        this.metroTextView = metroTextView;
        this.phoneBarrier = phoneBarrier;
        this.phoneImageView = phoneImageView;
        this.phoneTextView = phoneTextView;
        this.scheduleBarrier = scheduleBarrier;
        this.scheduleTextView = scheduleTextView;
        this.scrollView = scrollView;
        this.timeImageView = timeImageView;
        this.timeTextView = timeTextView;
        this.webBarrier = webBarrier;
        this.webImageView = webImageView;
        this.webTextView = webTextView;
    }

    /**
     * Returns the exact View that was passed to bind, typed as ConstraintLayout. It has a parent
     * only if inflate was asked to attach it or the caller adds it somewhere.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the inflater builds no LayoutParams for the root and layout_*
     * attributes on the layout's root element have no effect until the view is added to a parent.
     */
    @NonNull
    public static FragmentLeClickCardInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLeClickCardInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false for attachToRoot even when attachToParent is true. parent is used only to
        // build the root's LayoutParams, and the addView below does the attaching. With true,
        // inflate would return parent instead of the layout root, and bind would then cast and
        // search the wrong view.
        View root = inflater.inflate(ru.drarerex.le_click.R.layout.fragment_le_click_card_info, parent, false
        );
        if (attachToParent) {
            // The root is attached before bind runs, so if bind then throws, the root is already a
            // child of parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLeClickCardInfoBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. When control leaves the labeled block without
        // returning, it still holds the ID whose view was null, and the error message reports that
        // ID.
        int id;
        // The labeled block groups the nested lookups; any null check that fails falls out of it
        // to the shared error path below.
        missingId:
        {
            // Lookups run in this fixed order and stop at the first miss, so only one missing ID
            // is reported even if several views are absent.
            id = ru.drarerex.le_click.R.id.aboutTextView;
            // Searches the views inside rootView, not rootView itself. The result type comes from
            // the variable, so a view of another class carrying this ID causes a
            // ClassCastException here instead of the missing-ID error.
            ExpandableTextView aboutTextView = ViewBindings.findChildViewById(rootView, id);
            if (aboutTextView != null) {
                id = ru.drarerex.le_click.R.id.aboutTitleTextView;
                TextView aboutTitleTextView = ViewBindings.findChildViewById(rootView, id);
                if (aboutTitleTextView != null) {
                    id = ru.drarerex.le_click.R.id.actionButton;
                    Button actionButton = ViewBindings.findChildViewById(rootView, id);
                    if (actionButton != null) {
                        id = ru.drarerex.le_click.R.id.addressTextView;
                        TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
                        if (addressTextView != null) {
                            id = ru.drarerex.le_click.R.id.composeView;
                            ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
                            if (composeView != null) {
                                id = ru.drarerex.le_click.R.id.constraintLayout;
                                ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
                                if (constraintLayout != null) {
                                    id = ru.drarerex.le_click.R.id.locationImageView;
                                    ImageView locationImageView = ViewBindings.findChildViewById(rootView, id);
                                    if (locationImageView != null) {
                                        id = ru.drarerex.le_click.R.id.metroBarrier;
                                        Barrier metroBarrier = ViewBindings.findChildViewById(rootView, id);
                                        if (metroBarrier != null) {
                                            id = ru.drarerex.le_click.R.id.metroImageView;
                                            ImageView metroImageView = ViewBindings.findChildViewById(rootView, id);
                                            if (metroImageView != null) {
                                                id = ru.drarerex.le_click.R.id.metroTextView;
                                                TextView metroTextView = ViewBindings.findChildViewById(rootView, id);
                                                if (metroTextView != null) {
                                                    id = ru.drarerex.le_click.R.id.phoneBarrier;
                                                    Barrier phoneBarrier = ViewBindings.findChildViewById(rootView, id);
                                                    if (phoneBarrier != null) {
                                                        id = ru.drarerex.le_click.R.id.phoneImageView;
                                                        ImageView phoneImageView = ViewBindings.findChildViewById(rootView, id);
                                                        if (phoneImageView != null) {
                                                            id = ru.drarerex.le_click.R.id.phoneTextView;
                                                            TextView phoneTextView = ViewBindings.findChildViewById(rootView, id);
                                                            if (phoneTextView != null) {
                                                                id = ru.drarerex.le_click.R.id.scheduleBarrier;
                                                                Barrier scheduleBarrier = ViewBindings.findChildViewById(rootView, id);
                                                                if (scheduleBarrier != null) {
                                                                    id = ru.drarerex.le_click.R.id.scheduleTextView;
                                                                    TextView scheduleTextView = ViewBindings.findChildViewById(rootView, id);
                                                                    if (scheduleTextView != null) {
                                                                        id = ru.drarerex.le_click.R.id.scrollView;
                                                                        NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
                                                                        if (scrollView != null) {
                                                                            id = ru.drarerex.le_click.R.id.timeImageView;
                                                                            ImageView timeImageView = ViewBindings.findChildViewById(rootView, id);
                                                                            if (timeImageView != null) {
                                                                                id = ru.drarerex.le_click.R.id.timeTextView;
                                                                                TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
                                                                                if (timeTextView != null) {
                                                                                    id = ru.drarerex.le_click.R.id.webBarrier;
                                                                                    Barrier webBarrier = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (webBarrier != null) {
                                                                                        id = ru.drarerex.le_click.R.id.webImageView;
                                                                                        ImageView webImageView = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (webImageView != null) {
                                                                                            id = ru.drarerex.le_click.R.id.webTextView;
                                                                                            TextView webTextView = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (webTextView != null) {
                                                                                                // Reached only when all twenty-one lookups
                                                                                                // succeeded. The cast requires the layout root to be
                                                                                                // a ConstraintLayout and throws ClassCastException
                                                                                                // otherwise.
                                                                                                return new FragmentLeClickCardInfoBinding((ConstraintLayout) rootView,
                                                                                                        aboutTextView, aboutTitleTextView, actionButton,
                                                                                                        addressTextView, composeView, constraintLayout,
                                                                                                        locationImageView, metroBarrier, metroImageView,
                                                                                                        metroTextView, phoneBarrier, phoneImageView,
                                                                                                        phoneTextView, scheduleBarrier, scheduleTextView,
                                                                                                        scrollView, timeImageView, timeTextView, webBarrier,
                                                                                                        webImageView,
                                                                                                        webTextView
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
        // Turns the numeric ID into its full resource name, of the form package:id/entry. For
        // example, if the first five views exist but constraintLayout does not, id is
        // R.id.constraintLayout and the message ends in id/constraintLayout.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so callers never receive a partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

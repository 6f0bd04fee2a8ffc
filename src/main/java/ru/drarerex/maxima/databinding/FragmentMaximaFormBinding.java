/*
 * Holds typed references to the views of the fragment_maxima_form layout, whose root is a
 * CoordinatorLayout, exposing twenty-three views as final fields. inflate creates the layout and
 * attaches it when asked; bind can also be called on a view that already exists. bind finds
 * twenty-two children by id, one after another, takes the root itself as coordinatorLayout, and
 * throws on the first child not found. The private constructor runs only after every lookup has
 * succeeded, so no field of a returned binding is null.
 */
package ru.drarerex.maxima.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.ExpandableTextView;
import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.maxima.R;

public final class FragmentMaximaFormBinding {
    /**
     * Root of the inflated layout; getRoot and getRootView both return it, and coordinatorLayout
     * refers to the same object.
     */
    private final CoordinatorLayout rootView;

    /**
     * Typed as a TextView here, while the dialog binding reads the same R.id.actionButton as a
     * Button; each binding searches only its own root, so the two never clash.
     */
    public final TextView actionButton;

    public final StateView actionStateView;

    public final LinearLayout actionsLayout;

    public final LinearLayout advantagesContainer;

    public final TextView advantagesTextView;

    public final TextView alertTitleTextView;

    public final AppBarLayout appBarLayout;

    /**
     * A barrier is a ConstraintLayout helper that positions views but draws nothing; it is still
     * bound and checked like any other child, so removing it from the layout makes bind throw.
     */
    public final Barrier barrier;

    public final TextView bonusesLabelTextView;

    public final TextView bonusesTextView;

    public final TextView cancelTextView;

    public final TextView conditionsTextView;

    /**
     * Same object as rootView under a second name, set without any lookup in bind.
     */
    public final CoordinatorLayout coordinatorLayout;

    public final TextView durationLabelTextView;

    public final TextView durationTextView;

    public final ImageView logoImageView;

    public final TextView nameTextView;

    public final ExpandableTextView readMoreTextView;

    public final ScrollView scrollView;

    public final ConstraintLayout timerLayout;

    public final TextView timerTextView;

    public final MaterialToolbar toolbar;

    public final Barrier topBarrier;

    /**
     * With no parent, inflation gives the root no layout params from the XML and leaves it
     * detached.
     */
    public static FragmentMaximaFormBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    public static FragmentMaximaFormBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with false still lets a given parent supply layout params for the root; the
        // add, when asked for, comes next, so parent may be null only when attachToParent is
        // false.
        View root = inflater.inflate(R.layout.fragment_maxima_form, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public CoordinatorLayout getRootView() {
        return rootView;
    }

    /**
     * Private, so instances come only from bind, after every child has been found non-null.
     */
    private FragmentMaximaFormBinding(CoordinatorLayout rootView,
            TextView actionButton, StateView actionStateView,
            LinearLayout actionsLayout, LinearLayout advantagesContainer,
            TextView advantagesTextView, TextView alertTitleTextView,
            AppBarLayout appBarLayout, Barrier barrier,
            TextView bonusesLabelTextView, TextView bonusesTextView,
            TextView cancelTextView, TextView conditionsTextView,
            CoordinatorLayout coordinatorLayout, TextView durationLabelTextView,
            TextView durationTextView, ImageView logoImageView,
            TextView nameTextView, ExpandableTextView readMoreTextView,
            ScrollView scrollView, ConstraintLayout timerLayout,
            TextView timerTextView, MaterialToolbar toolbar,
            Barrier topBarrier) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.actionStateView = actionStateView;
        this.actionsLayout = actionsLayout;
        this.advantagesContainer = advantagesContainer;
        this.advantagesTextView = advantagesTextView;
        this.alertTitleTextView = alertTitleTextView;
        this.appBarLayout = appBarLayout;
        this.barrier = barrier;
        this.bonusesLabelTextView = bonusesLabelTextView;
        this.bonusesTextView = bonusesTextView;
        this.cancelTextView = cancelTextView;
        this.conditionsTextView = conditionsTextView;
        this.coordinatorLayout = coordinatorLayout;
        this.durationLabelTextView = durationLabelTextView;
        this.durationTextView = durationTextView;
        this.logoImageView = logoImageView;
        this.nameTextView = nameTextView;
        this.readMoreTextView = readMoreTextView;
        this.scrollView = scrollView;
        this.timerLayout = timerLayout;
        this.timerTextView = timerTextView;
        this.toolbar = toolbar;
        this.topBarrier = topBarrier;
    }

    public static FragmentMaximaFormBinding bind(View rootView) {
        // Any missing child view breaks out to the error below, with its id.
        int id;
        // id always holds the id of the latest lookup, so after a break it names the missing view:
        // if bonusesTextView is absent, the nine lookups before it succeeded and the error reports
        // the resource name of R.id.bonusesTextView.
        missingId: {
            id = R.id.actionButton;
            // A view found under this id but of another type fails with a ClassCastException at
            // this assignment, not with the missing-view error.
            TextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.actionStateView;
            StateView actionStateView = ViewBindings.findChildViewById(rootView, id);
            if (actionStateView == null) {
                break missingId;
            }

            id = R.id.actionsLayout;
            LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionsLayout == null) {
                break missingId;
            }

            id = R.id.advantagesContainer;
            LinearLayout advantagesContainer = ViewBindings.findChildViewById(rootView, id);
            if (advantagesContainer == null) {
                break missingId;
            }

            id = R.id.advantagesTextView;
            TextView advantagesTextView = ViewBindings.findChildViewById(rootView, id);
            if (advantagesTextView == null) {
                break missingId;
            }

            id = R.id.alertTitleTextView;
            TextView alertTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (alertTitleTextView == null) {
                break missingId;
            }

            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.bonusesLabelTextView;
            TextView bonusesLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (bonusesLabelTextView == null) {
                break missingId;
            }

            id = R.id.bonusesTextView;
            TextView bonusesTextView = ViewBindings.findChildViewById(rootView, id);
            if (bonusesTextView == null) {
                break missingId;
            }

            id = R.id.cancelTextView;
            TextView cancelTextView = ViewBindings.findChildViewById(rootView, id);
            if (cancelTextView == null) {
                break missingId;
            }

            id = R.id.conditionsTextView;
            TextView conditionsTextView = ViewBindings.findChildViewById(rootView, id);
            if (conditionsTextView == null) {
                break missingId;
            }

            // The root itself serves as coordinatorLayout, so there is no lookup and no null
            // check; a root that is not a CoordinatorLayout throws a ClassCastException here,
            // before any later lookup runs.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            // The cast above left id unchanged, and this line sets it again, so a missing view
            // from here on is still reported under its own id.
            id = R.id.durationLabelTextView;
            TextView durationLabelTextView = ViewBindings.findChildViewById(rootView, id);
            if (durationLabelTextView == null) {
                break missingId;
            }

            id = R.id.durationTextView;
            TextView durationTextView = ViewBindings.findChildViewById(rootView, id);
            if (durationTextView == null) {
                break missingId;
            }

            id = R.id.logoImageView;
            ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
            if (logoImageView == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.readMoreTextView;
            // Custom view types are found the same way; only the declared type of the local ties
            // this lookup to ExpandableTextView.
            ExpandableTextView readMoreTextView = ViewBindings.findChildViewById(rootView, id);
            if (readMoreTextView == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.timerLayout;
            ConstraintLayout timerLayout = ViewBindings.findChildViewById(rootView, id);
            if (timerLayout == null) {
                break missingId;
            }

            id = R.id.timerTextView;
            TextView timerTextView = ViewBindings.findChildViewById(rootView, id);
            if (timerTextView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.topBarrier;
            Barrier topBarrier = ViewBindings.findChildViewById(rootView, id);
            if (topBarrier == null) {
                break missingId;
            }

            // Reached only when all twenty-two lookups returned non-null; rootView is cast again
            // here to the same object already held in coordinatorLayout.
            return new FragmentMaximaFormBinding((CoordinatorLayout) rootView, actionButton,
                    actionStateView, actionsLayout, advantagesContainer, advantagesTextView,
                    alertTitleTextView, appBarLayout, barrier, bonusesLabelTextView, bonusesTextView,
                    cancelTextView, conditionsTextView, coordinatorLayout, durationLabelTextView,
                    durationTextView, logoImageView, nameTextView, readMoreTextView, scrollView,
                    timerLayout, timerTextView, toolbar, topBarrier);
        }
        // getResourceName turns the int id into its package:type/entry name, so the message shows
        // which view was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

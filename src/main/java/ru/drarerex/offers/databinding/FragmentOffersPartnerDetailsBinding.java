/*
 * Binds the partner-details screen layout to typed fields. inflate loads the layout, and bind
 * looks up each required child by resource ID, then either builds an instance holding all of them
 * or throws when one is absent. Callers reach the views through the public final fields and the
 * root through getRoot. Two fields, progressLayout and toolbarLayout, are bindings of included
 * sub-layouts, built by handing the found container view to those classes' own bind methods.
 * Instances can only come from bind and never change afterwards, so every field is non-null once
 * an instance exists.
 */
package ru.drarerex.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import me.relex.circleindicator.CircleIndicator;

import ru.drarerex.core_ui.databinding.ViewProgressBinding;
import ru.drarerex.core_ui.widgets.custom_views.contact.ContactView;
import ru.drarerex.offers.R;
import ru.drarerex.offers.ui.partner_details.custom_view.PartnerFooterView;

/**
 * Holds one reference per required view of fragment_offers_partner_details and keeps no other
 * state; nothing here reads or writes view contents.
 */
public final class FragmentOffersPartnerDetailsBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns it with its CoordinatorLayout
     * type so callers need no cast.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final FrameLayout bonusRules;

    @NonNull
    public final TextView bonusTextView;

    @NonNull
    public final ViewPager bonusViewPager;

    @NonNull
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    @NonNull
    public final TextView contact;

    @NonNull
    public final ContactView contactBlock;

    @NonNull
    public final TextView descriptionTextView;

    @NonNull
    public final TextView endDateTextView;

    @NonNull
    public final FrameLayout favourite;

    @NonNull
    public final ImageView favouriteImageBg;

    @NonNull
    public final ImageView favouriteImageView;

    @NonNull
    public final TextView favouriteTextView;

    @NonNull
    public final LinearLayout hotLayoutContainer;

    @NonNull
    public final CircleIndicator indicator;

    @NonNull
    public final ImageView mainImageView;

    /**
     * Declared as plain View, so only View methods are available without a cast; bind applies the
     * same null check to it as to the typed fields.
     */
    @NonNull
    public final View modalBackgroundView;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final TextView otherPartnerPoints;

    @NonNull
    public final TextView partnerDeals;

    @NonNull
    public final PartnerFooterView partnerFooterView;

    /**
     * A nested binding rather than a view: it is produced by ViewProgressBinding.bind from the
     * view with ID progressLayout, and that sub-layout's views are reached through the nested
     * binding's own fields.
     */
    @NonNull
    public final ViewProgressBinding progressLayout;

    @NonNull
    public final RecyclerView recyclerPartnerTrades;

    @NonNull
    public final RecyclerView recyclerViewDeals;

    /**
     * Like progressLayout, a nested binding, built by ViewOffersToolbarPartnerDetailsBinding.bind
     * from the view with ID toolbarLayout.
     */
    @NonNull
    public final ViewOffersToolbarPartnerDetailsBinding toolbarLayout;

    /**
     * Private, so an instance can only come from bind, either directly or through inflate, and
     * bind passes a non-null value for every parameter; the body only stores each argument in the
     * field of the same name.
     */
    private FragmentOffersPartnerDetailsBinding(@NonNull CoordinatorLayout rootView,
                                                @NonNull AppBarLayout appBarLayout, @NonNull FrameLayout bonusRules,
                                                @NonNull TextView bonusTextView, @NonNull ViewPager bonusViewPager,
                                                @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
                                                @NonNull TextView contact, @NonNull ContactView contactBlock,
                                                @NonNull TextView descriptionTextView, @NonNull TextView endDateTextView,
                                                @NonNull FrameLayout favourite, @NonNull ImageView favouriteImageBg,
                                                @NonNull ImageView favouriteImageView,
                                                @NonNull TextView favouriteTextView,
                                                @NonNull LinearLayout hotLayoutContainer,
                                                @NonNull CircleIndicator indicator, @NonNull ImageView mainImageView,
                                                @NonNull View modalBackgroundView, @NonNull NestedScrollView nestedScrollView,
                                                @NonNull TextView otherPartnerPoints, @NonNull TextView partnerDeals,
                                                @NonNull PartnerFooterView partnerFooterView,
                                                @NonNull ViewProgressBinding progressLayout,
                                                @NonNull RecyclerView recyclerPartnerTrades,
                                                @NonNull RecyclerView recyclerViewDeals,
                                                @NonNull ViewOffersToolbarPartnerDetailsBinding toolbarLayout) {
        this.rootView = rootView;
        this.appBarLayout = appBarLayout;
        this.bonusRules = bonusRules;
        this.bonusTextView = bonusTextView;
        this.bonusViewPager = bonusViewPager;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.contact = contact;
        this.contactBlock = contactBlock;
        this.descriptionTextView = descriptionTextView;
        this.endDateTextView = endDateTextView;
        this.favourite = favourite;
        this.favouriteImageBg = favouriteImageBg;
        this.favouriteImageView = favouriteImageView;
        this.favouriteTextView = favouriteTextView;
        this.hotLayoutContainer = hotLayoutContainer;
        this.indicator = indicator;
        this.mainImageView = mainImageView;
        this.modalBackgroundView = modalBackgroundView;
        this.nestedScrollView = nestedScrollView;
        this.otherPartnerPoints = otherPartnerPoints;
        this.partnerDeals = partnerDeals;
        this.partnerFooterView = partnerFooterView;
        this.progressLayout = progressLayout;
        this.recyclerPartnerTrades = recyclerPartnerTrades;
        this.recyclerViewDeals = recyclerViewDeals;
        this.toolbarLayout = toolbarLayout;
    }

    /**
     * Returns the same CoordinatorLayout that was handed to bind; the covariant return type
     * narrows ViewBinding's View, so no cast is needed.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and stays
     * detached; the caller must add it to a view hierarchy itself.
     */
    @NonNull
    public static FragmentOffersPartnerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates, optionally attaches, then binds; if a child is missing, bind throws after
     * inflation, and when attachToParent was true the root has already been added to parent by
     * that point.
     */
    @NonNull
    public static FragmentOffersPartnerDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for the
        // root from parent without attaching it, so attachment is decided only by the check below.
        View root = inflater.inflate(R.layout.fragment_offers_partner_details, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks every required child of rootView in a fixed order and builds the binding only when
     * all are present; rootView must be the inflated CoordinatorLayout root, because it is cast to
     * that type at the end.
     */
    @NonNull
    public static FragmentOffersPartnerDetailsBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress; it is assigned before each lookup, so it still
        // names the failing ID when the block is left early.
        int id;
        // A failed lookup breaks out of this labeled block, skipping the return and falling
        // through to the exception after it; the code past the block is reachable only through
        // such a break.
        missingId:
        {
            // ViewBindings.findChildViewById searches the descendants of rootView, not rootView
            // itself, and returns null when none has the ID; lookups run in alphabetical order of
            // ID, so only the first missing ID in that order is reported.
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.bonusRules;
            FrameLayout bonusRules = ViewBindings.findChildViewById(rootView, id);
            if (bonusRules == null) {
                break missingId;
            }

            id = R.id.bonusTextView;
            TextView bonusTextView = ViewBindings.findChildViewById(rootView, id);
            if (bonusTextView == null) {
                break missingId;
            }

            id = R.id.bonusViewPager;
            ViewPager bonusViewPager = ViewBindings.findChildViewById(rootView, id);
            if (bonusViewPager == null) {
                break missingId;
            }

            id = R.id.collapsingToolbarLayout;
            CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }

            id = R.id.contact;
            TextView contact = ViewBindings.findChildViewById(rootView, id);
            if (contact == null) {
                break missingId;
            }

            id = R.id.contactBlock;
            ContactView contactBlock = ViewBindings.findChildViewById(rootView, id);
            if (contactBlock == null) {
                break missingId;
            }

            id = R.id.descriptionTextView;
            TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTextView == null) {
                break missingId;
            }

            id = R.id.endDateTextView;
            TextView endDateTextView = ViewBindings.findChildViewById(rootView, id);
            if (endDateTextView == null) {
                break missingId;
            }

            id = R.id.favourite;
            FrameLayout favourite = ViewBindings.findChildViewById(rootView, id);
            if (favourite == null) {
                break missingId;
            }

            id = R.id.favouriteImageBg;
            ImageView favouriteImageBg = ViewBindings.findChildViewById(rootView, id);
            if (favouriteImageBg == null) {
                break missingId;
            }

            id = R.id.favouriteImageView;
            ImageView favouriteImageView = ViewBindings.findChildViewById(rootView, id);
            if (favouriteImageView == null) {
                break missingId;
            }

            id = R.id.favouriteTextView;
            TextView favouriteTextView = ViewBindings.findChildViewById(rootView, id);
            if (favouriteTextView == null) {
                break missingId;
            }

            id = R.id.hotLayoutContainer;
            LinearLayout hotLayoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (hotLayoutContainer == null) {
                break missingId;
            }

            id = R.id.indicator;
            CircleIndicator indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.mainImageView;
            ImageView mainImageView = ViewBindings.findChildViewById(rootView, id);
            if (mainImageView == null) {
                break missingId;
            }

            id = R.id.modalBackgroundView;
            View modalBackgroundView = ViewBindings.findChildViewById(rootView, id);
            if (modalBackgroundView == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.otherPartnerPoints;
            TextView otherPartnerPoints = ViewBindings.findChildViewById(rootView, id);
            if (otherPartnerPoints == null) {
                break missingId;
            }

            id = R.id.partnerDeals;
            TextView partnerDeals = ViewBindings.findChildViewById(rootView, id);
            if (partnerDeals == null) {
                break missingId;
            }

            id = R.id.partnerFooterView;
            PartnerFooterView partnerFooterView = ViewBindings.findChildViewById(rootView, id);
            if (partnerFooterView == null) {
                break missingId;
            }

            id = R.id.progressLayout;
            // Only the included container is checked here; checking its own children is left to
            // ViewProgressBinding.bind on the following line.
            View progressLayout = ViewBindings.findChildViewById(rootView, id);
            if (progressLayout == null) {
                break missingId;
            }
            // Runs before recyclerPartnerTrades, recyclerViewDeals and toolbarLayout are looked
            // up, so any failure raised inside this call surfaces before any of those are
            // examined.
            ViewProgressBinding binding_progressLayout = ViewProgressBinding.bind(progressLayout);

            id = R.id.recyclerPartnerTrades;
            RecyclerView recyclerPartnerTrades = ViewBindings.findChildViewById(rootView, id);
            if (recyclerPartnerTrades == null) {
                break missingId;
            }

            id = R.id.recyclerViewDeals;
            RecyclerView recyclerViewDeals = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewDeals == null) {
                break missingId;
            }

            id = R.id.toolbarLayout;
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            // Runs last, after every other lookup has succeeded, so a missing view elsewhere in
            // the layout is always reported ahead of anything this call might raise.
            ViewOffersToolbarPartnerDetailsBinding binding_toolbarLayout = ViewOffersToolbarPartnerDetailsBinding.bind(toolbarLayout);

            // The cast throws ClassCastException if rootView is not a CoordinatorLayout, for
            // example when bind is given a child view instead of the inflated root.
            return new FragmentOffersPartnerDetailsBinding((CoordinatorLayout) rootView, appBarLayout,
                    bonusRules, bonusTextView, bonusViewPager, collapsingToolbarLayout, contact,
                    contactBlock, descriptionTextView, endDateTextView, favourite, favouriteImageBg,
                    favouriteImageView, favouriteTextView, hotLayoutContainer, indicator,
                    mainImageView, modalBackgroundView, nestedScrollView, otherPartnerPoints,
                    partnerDeals, partnerFooterView, binding_progressLayout, recyclerPartnerTrades,
                    recyclerViewDeals, binding_toolbarLayout);
        }
        // Turns the numeric ID into its full resource name of the form package:id/entry; for
        // example, if contact is the first absent view, the five lookups before it succeed, id is
        // R.id.contact at the break, and the message ends with ":id/contact".
        String missingId = rootView.getResources().getResourceName(id);
        // Failing with NullPointerException instead of returning null means callers never receive
        // a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

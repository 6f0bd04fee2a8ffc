/*
 * Binds the partner-card screen's layout to typed, final view references, so callers reach each
 * widget through a field instead of repeated id lookups. Callers get an instance only through
 * inflate or bind. inflate builds the tree from the fragment_offers_partner_card layout and hands
 * its root to bind, which finds every required id below that root and passes the views to the
 * private constructor. If an id is absent, bind stops at the first one in its lookup order and
 * throws with that id's resource name, so a binding that is returned has every field filled.
 */
package ru.drarerex.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.offers.R;

/**
 * Immutable holder: every field is final and set once in the private constructor, so a binding
 * keeps strong references to the whole inflated tree for as long as the binding itself is
 * reachable. Exposing another view from the layout takes three matching edits: a field, a
 * constructor parameter in the same position, and a lookup in bind.
 */
public final class FragmentOffersPartnerCardBinding implements ViewBinding {

    /**
     * Root of the inflated tree, kept private and reached only through getRoot(); it must be a
     * ConstraintLayout, because bind casts the root to that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Declared as plain View, so only View methods are available on it without a cast; the same
     * holds for actionFooterGradientView and topBarBackground.
     */
    @NonNull
    public final View actionFooterBackground;

    @NonNull
    public final View actionFooterGradientView;

    @NonNull
    public final ConstraintLayout actionFooterLayout;

    @NonNull
    public final TextView actionTextView;

    @NonNull
    public final LinearLayout addressLayout;

    @NonNull
    public final TextView addressTitleTextView;

    @NonNull
    public final ImageButton backButton;

    @NonNull
    public final ImageView backgroundImageView;

    @NonNull
    public final LinearLayout bubblesLayout;

    @NonNull
    public final HorizontalScrollView bubblesScrollView;

    @NonNull
    public final TextView categoriesTextView;

    @NonNull
    public final LinearLayout contactsLayout;

    @NonNull
    public final TextView contactsTitleTextView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView couponsDescriptionTextView;

    @NonNull
    public final LinearLayout couponsLayout;

    @NonNull
    public final TextView couponsMoreTextView;

    /**
     * The binding only stores this list: it never sets an adapter or layout manager, so whatever
     * the list displays is configured by code that uses the binding.
     */
    @NonNull
    public final RecyclerView couponsRecyclerView;

    @NonNull
    public final TextView couponsTitleTextView;

    /**
     * This class never adds children to this container or to linkedPartnerItemsLayout,
     * bubblesLayout or rulesFileLayout; their contents are whatever the layout declares plus
     * anything users of the binding add.
     */
    @NonNull
    public final LinearLayout dealItemsLayout;

    @NonNull
    public final LinearLayout dealsLayout;

    @NonNull
    public final TextView dealsTitleTextView;

    @NonNull
    public final LinearLayout descriptionLayout;

    @NonNull
    public final TextView descriptionTitleTextView;

    @NonNull
    public final TextView descriptionValueTextView;

    @NonNull
    public final TextView distanceTextView;

    @NonNull
    public final ImageButton favouriteButton;

    @NonNull
    public final LinearLayout linkedPartnerItemsLayout;

    @NonNull
    public final LinearLayout linkedPartnersLayout;

    @NonNull
    public final TextView linkedPartnersTitleTextView;

    @NonNull
    public final ImageView logoImageView;

    @NonNull
    public final ImageView mapImageView;

    @NonNull
    public final FrameLayout mapLayout;

    @NonNull
    public final TextView mapTextView;

    @NonNull
    public final TextView nameTextView;

    /**
     * Not looked up by id: bind sets it to the root view itself, cast to ConstraintLayout, so it
     * is the very same object that getRoot() returns.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final TextView rulesDescriptionTextView;

    @NonNull
    public final LinearLayout rulesFileLayout;

    @NonNull
    public final LinearLayout rulesLayout;

    @NonNull
    public final TextView rulesMoreTextView;

    @NonNull
    public final TextView rulesTitleTextView;

    @NonNull
    public final TextView rulesValueTextView;

    @NonNull
    public final ConstraintLayout scrollContentLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final ImageButton shareButton;

    /**
     * Typed as StateView from the core_ui widgets package, so the layout must declare that custom
     * view class, or a subclass, under this id.
     */
    @NonNull
    public final StateView stateView;

    @NonNull
    public final TextView toolbarTitleTextView;

    @NonNull
    public final View topBarBackground;

    /**
     * Private so that instances come only from bind, which checks every argument for null first.
     * Parameter order must match both the field list and the argument list in bind: many
     * parameters share a type (TextView, LinearLayout), so a swap would still compile but would
     * wire the wrong view to a field.
     */
    private FragmentOffersPartnerCardBinding(@NonNull ConstraintLayout rootView,
            @NonNull View actionFooterBackground, @NonNull View actionFooterGradientView,
            @NonNull ConstraintLayout actionFooterLayout, @NonNull TextView actionTextView,
            @NonNull LinearLayout addressLayout, @NonNull TextView addressTitleTextView,
            @NonNull ImageButton backButton, @NonNull ImageView backgroundImageView,
            @NonNull LinearLayout bubblesLayout, @NonNull HorizontalScrollView bubblesScrollView,
            @NonNull TextView categoriesTextView, @NonNull LinearLayout contactsLayout,
            @NonNull TextView contactsTitleTextView, @NonNull ConstraintLayout contentLayout,
            @NonNull TextView couponsDescriptionTextView, @NonNull LinearLayout couponsLayout,
            @NonNull TextView couponsMoreTextView, @NonNull RecyclerView couponsRecyclerView,
            @NonNull TextView couponsTitleTextView, @NonNull LinearLayout dealItemsLayout,
            @NonNull LinearLayout dealsLayout, @NonNull TextView dealsTitleTextView,
            @NonNull LinearLayout descriptionLayout, @NonNull TextView descriptionTitleTextView,
            @NonNull TextView descriptionValueTextView, @NonNull TextView distanceTextView,
            @NonNull ImageButton favouriteButton, @NonNull LinearLayout linkedPartnerItemsLayout,
            @NonNull LinearLayout linkedPartnersLayout, @NonNull TextView linkedPartnersTitleTextView,
            @NonNull ImageView logoImageView, @NonNull ImageView mapImageView,
            @NonNull FrameLayout mapLayout, @NonNull TextView mapTextView,
            @NonNull TextView nameTextView, @NonNull ConstraintLayout rootLayout,
            @NonNull TextView rulesDescriptionTextView, @NonNull LinearLayout rulesFileLayout,
            @NonNull LinearLayout rulesLayout, @NonNull TextView rulesMoreTextView,
            @NonNull TextView rulesTitleTextView, @NonNull TextView rulesValueTextView,
            @NonNull ConstraintLayout scrollContentLayout, @NonNull NestedScrollView scrollView,
            @NonNull ImageButton shareButton, @NonNull StateView stateView,
            @NonNull TextView toolbarTitleTextView, @NonNull View topBarBackground) {
        // Plain one-to-one assignments; no view is touched, so building a binding has no visible
        // effect on the UI.
        this.rootView = rootView;
        this.actionFooterBackground = actionFooterBackground;
        this.actionFooterGradientView = actionFooterGradientView;
        this.actionFooterLayout = actionFooterLayout;
        this.actionTextView = actionTextView;
        this.addressLayout = addressLayout;
        this.addressTitleTextView = addressTitleTextView;
        this.backButton = backButton;
        this.backgroundImageView = backgroundImageView;
        this.bubblesLayout = bubblesLayout;
        this.bubblesScrollView = bubblesScrollView;
        this.categoriesTextView = categoriesTextView;
        this.contactsLayout = contactsLayout;
        this.contactsTitleTextView = contactsTitleTextView;
        this.contentLayout = contentLayout;
        this.couponsDescriptionTextView = couponsDescriptionTextView;
        this.couponsLayout = couponsLayout;
        this.couponsMoreTextView = couponsMoreTextView;
        this.couponsRecyclerView = couponsRecyclerView;
        this.couponsTitleTextView = couponsTitleTextView;
        this.dealItemsLayout = dealItemsLayout;
        this.dealsLayout = dealsLayout;
        this.dealsTitleTextView = dealsTitleTextView;
        this.descriptionLayout = descriptionLayout;
        this.descriptionTitleTextView = descriptionTitleTextView;
        this.descriptionValueTextView = descriptionValueTextView;
        this.distanceTextView = distanceTextView;
        this.favouriteButton = favouriteButton;
        this.linkedPartnerItemsLayout = linkedPartnerItemsLayout;
        this.linkedPartnersLayout = linkedPartnersLayout;
        this.linkedPartnersTitleTextView = linkedPartnersTitleTextView;
        this.logoImageView = logoImageView;
        this.mapImageView = mapImageView;
        this.mapLayout = mapLayout;
        this.mapTextView = mapTextView;
        this.nameTextView = nameTextView;
        this.rootLayout = rootLayout;
        this.rulesDescriptionTextView = rulesDescriptionTextView;
        this.rulesFileLayout = rulesFileLayout;
        this.rulesLayout = rulesLayout;
        this.rulesMoreTextView = rulesMoreTextView;
        this.rulesTitleTextView = rulesTitleTextView;
        this.rulesValueTextView = rulesValueTextView;
        this.scrollContentLayout = scrollContentLayout;
        this.scrollView = scrollView;
        this.shareButton = shareButton;
        this.stateView = stateView;
        this.toolbarTitleTextView = toolbarTitleTextView;
        this.topBarBackground = topBarBackground;
    }

    /**
     * Narrows the ViewBinding return type to ConstraintLayout, so callers can use ConstraintLayout
     * methods on the root without a cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent: with a null parent, LayoutInflater does not create layout params
     * for the layout's root from its layout_ attributes.
     */
    @NonNull
    public static FragmentOffersPartnerCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: parent must be non-null whenever attachToParent is true, because
     * parent.addView is then called on it directly.
     */
    @NonNull
    public static FragmentOffersPartnerCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false to LayoutInflater, so the call returns the inflated layout root
        // rather than parent, while passing parent still gives that root layout params built for
        // the parent's type. With true, the returned view would be parent, and bind would search
        // and cast the wrong view.
        View root = inflater.inflate(R.layout.fragment_offers_partner_card, parent, false);
        if (attachToParent) {
            // Attaching is done by hand after inflation, so in both cases bind below receives the
            // layout root.
            parent.addView(root);
        }
        // A missing id surfaces here as the NullPointerException from bind, after the root may
        // already have been added to parent.
        return bind(root);
    }

    /**
     * Also works on a tree inflated elsewhere, as long as its root is a ConstraintLayout and every
     * required id exists below it.
     */
    @NonNull
    public static FragmentOffersPartnerCardBinding bind(@NonNull View rootView) {
        // Holds the id being resolved. It is set before each lookup so that, after a break, it
        // still names the view that was not found.
        int id;
        // Labeled block used as a jump target: every failed lookup breaks out to the error path
        // after the block, and the only normal exit is the return inside it, so the code after the
        // block runs only on failure.
        missingId: {
            id = R.id.actionFooterBackground;
            // ViewBindings.findChildViewById searches the children of rootView, not rootView
            // itself. The result type is inferred from the variable, so a view with this id but an
            // unrelated class throws ClassCastException here instead of taking the missing-id
            // path.
            View actionFooterBackground = ViewBindings.findChildViewById(rootView, id);
            if (actionFooterBackground == null) {
                // Checks run in the order written, so when several ids are absent only the first
                // is reported; for example, if backButton and shareButton are both missing, the
                // message names backButton.
                break missingId;
            }
            id = R.id.actionFooterGradientView;
            View actionFooterGradientView = ViewBindings.findChildViewById(rootView, id);
            if (actionFooterGradientView == null) {
                break missingId;
            }
            id = R.id.actionFooterLayout;
            ConstraintLayout actionFooterLayout = ViewBindings.findChildViewById(rootView, id);
            if (actionFooterLayout == null) {
                break missingId;
            }
            id = R.id.actionTextView;
            TextView actionTextView = ViewBindings.findChildViewById(rootView, id);
            if (actionTextView == null) {
                break missingId;
            }
            id = R.id.addressLayout;
            LinearLayout addressLayout = ViewBindings.findChildViewById(rootView, id);
            if (addressLayout == null) {
                break missingId;
            }
            id = R.id.addressTitleTextView;
            TextView addressTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (addressTitleTextView == null) {
                break missingId;
            }
            id = R.id.backButton;
            ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.backgroundImageView;
            ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImageView == null) {
                break missingId;
            }
            id = R.id.bubblesLayout;
            LinearLayout bubblesLayout = ViewBindings.findChildViewById(rootView, id);
            if (bubblesLayout == null) {
                break missingId;
            }
            id = R.id.bubblesScrollView;
            HorizontalScrollView bubblesScrollView = ViewBindings.findChildViewById(rootView, id);
            if (bubblesScrollView == null) {
                break missingId;
            }
            id = R.id.categoriesTextView;
            TextView categoriesTextView = ViewBindings.findChildViewById(rootView, id);
            if (categoriesTextView == null) {
                break missingId;
            }
            id = R.id.contactsLayout;
            LinearLayout contactsLayout = ViewBindings.findChildViewById(rootView, id);
            if (contactsLayout == null) {
                break missingId;
            }
            id = R.id.contactsTitleTextView;
            TextView contactsTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (contactsTitleTextView == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.couponsDescriptionTextView;
            TextView couponsDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (couponsDescriptionTextView == null) {
                break missingId;
            }
            id = R.id.couponsLayout;
            LinearLayout couponsLayout = ViewBindings.findChildViewById(rootView, id);
            if (couponsLayout == null) {
                break missingId;
            }
            id = R.id.couponsMoreTextView;
            TextView couponsMoreTextView = ViewBindings.findChildViewById(rootView, id);
            if (couponsMoreTextView == null) {
                break missingId;
            }
            id = R.id.couponsRecyclerView;
            RecyclerView couponsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (couponsRecyclerView == null) {
                break missingId;
            }
            id = R.id.couponsTitleTextView;
            TextView couponsTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (couponsTitleTextView == null) {
                break missingId;
            }
            id = R.id.dealItemsLayout;
            LinearLayout dealItemsLayout = ViewBindings.findChildViewById(rootView, id);
            if (dealItemsLayout == null) {
                break missingId;
            }
            id = R.id.dealsLayout;
            LinearLayout dealsLayout = ViewBindings.findChildViewById(rootView, id);
            if (dealsLayout == null) {
                break missingId;
            }
            id = R.id.dealsTitleTextView;
            TextView dealsTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (dealsTitleTextView == null) {
                break missingId;
            }
            id = R.id.descriptionLayout;
            LinearLayout descriptionLayout = ViewBindings.findChildViewById(rootView, id);
            if (descriptionLayout == null) {
                break missingId;
            }
            id = R.id.descriptionTitleTextView;
            TextView descriptionTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionTitleTextView == null) {
                break missingId;
            }
            id = R.id.descriptionValueTextView;
            TextView descriptionValueTextView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionValueTextView == null) {
                break missingId;
            }
            id = R.id.distanceTextView;
            TextView distanceTextView = ViewBindings.findChildViewById(rootView, id);
            if (distanceTextView == null) {
                break missingId;
            }
            id = R.id.favouriteButton;
            ImageButton favouriteButton = ViewBindings.findChildViewById(rootView, id);
            if (favouriteButton == null) {
                break missingId;
            }
            id = R.id.linkedPartnerItemsLayout;
            LinearLayout linkedPartnerItemsLayout = ViewBindings.findChildViewById(rootView, id);
            if (linkedPartnerItemsLayout == null) {
                break missingId;
            }
            id = R.id.linkedPartnersLayout;
            LinearLayout linkedPartnersLayout = ViewBindings.findChildViewById(rootView, id);
            if (linkedPartnersLayout == null) {
                break missingId;
            }
            id = R.id.linkedPartnersTitleTextView;
            TextView linkedPartnersTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (linkedPartnersTitleTextView == null) {
                break missingId;
            }
            id = R.id.logoImageView;
            ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
            if (logoImageView == null) {
                break missingId;
            }
            id = R.id.mapImageView;
            ImageView mapImageView = ViewBindings.findChildViewById(rootView, id);
            if (mapImageView == null) {
                break missingId;
            }
            id = R.id.mapLayout;
            // Unlike the LinearLayout sections, this one is typed as FrameLayout, so the layout
            // must declare a FrameLayout, or a subclass, under mapLayout.
            FrameLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
            if (mapLayout == null) {
                break missingId;
            }
            id = R.id.mapTextView;
            TextView mapTextView = ViewBindings.findChildViewById(rootView, id);
            if (mapTextView == null) {
                break missingId;
            }
            id = R.id.nameTextView;
            TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }
            // The root is cast rather than looked up, because findChildViewById only searches
            // below it. A root that is not a ConstraintLayout throws ClassCastException here, and
            // only once every lookup before this point has succeeded.
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            // Lookups resume after the root cast; a failure from here on still breaks out with id
            // set to the view that is missing.
            id = R.id.rulesDescriptionTextView;
            TextView rulesDescriptionTextView = ViewBindings.findChildViewById(rootView, id);
            if (rulesDescriptionTextView == null) {
                break missingId;
            }
            id = R.id.rulesFileLayout;
            LinearLayout rulesFileLayout = ViewBindings.findChildViewById(rootView, id);
            if (rulesFileLayout == null) {
                break missingId;
            }
            id = R.id.rulesLayout;
            LinearLayout rulesLayout = ViewBindings.findChildViewById(rootView, id);
            if (rulesLayout == null) {
                break missingId;
            }
            id = R.id.rulesMoreTextView;
            TextView rulesMoreTextView = ViewBindings.findChildViewById(rootView, id);
            if (rulesMoreTextView == null) {
                break missingId;
            }
            id = R.id.rulesTitleTextView;
            TextView rulesTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (rulesTitleTextView == null) {
                break missingId;
            }
            id = R.id.rulesValueTextView;
            TextView rulesValueTextView = ViewBindings.findChildViewById(rootView, id);
            if (rulesValueTextView == null) {
                break missingId;
            }
            id = R.id.scrollContentLayout;
            ConstraintLayout scrollContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollContentLayout == null) {
                break missingId;
            }
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.shareButton;
            ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
            if (shareButton == null) {
                break missingId;
            }
            id = R.id.stateView;
            StateView stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }
            id = R.id.toolbarTitleTextView;
            TextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitleTextView == null) {
                break missingId;
            }
            id = R.id.topBarBackground;
            View topBarBackground = ViewBindings.findChildViewById(rootView, id);
            if (topBarBackground == null) {
                break missingId;
            }
            // Reached only when every lookup returned a view. rootView is passed twice, once as
            // the private root and once as rootLayout, and all arguments follow the constructor's
            // parameter order.
            return new FragmentOffersPartnerCardBinding((ConstraintLayout) rootView,
                    actionFooterBackground, actionFooterGradientView, actionFooterLayout,
                    actionTextView, addressLayout, addressTitleTextView, backButton,
                    backgroundImageView, bubblesLayout, bubblesScrollView, categoriesTextView,
                    contactsLayout, contactsTitleTextView, contentLayout, couponsDescriptionTextView,
                    couponsLayout, couponsMoreTextView, couponsRecyclerView, couponsTitleTextView,
                    dealItemsLayout, dealsLayout, dealsTitleTextView, descriptionLayout,
                    descriptionTitleTextView, descriptionValueTextView, distanceTextView,
                    favouriteButton, linkedPartnerItemsLayout, linkedPartnersLayout,
                    linkedPartnersTitleTextView, logoImageView, mapImageView, mapLayout,
                    mapTextView, nameTextView, rootLayout, rulesDescriptionTextView, rulesFileLayout,
                    rulesLayout, rulesMoreTextView, rulesTitleTextView, rulesValueTextView,
                    scrollContentLayout, scrollView, shareButton, stateView, toolbarTitleTextView,
                    topBarBackground);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // resource name, in the form package:type/entry, so the message names the view instead of
        // giving a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never get a partly filled binding, and
        // the @NonNull return of bind holds on every path that returns.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

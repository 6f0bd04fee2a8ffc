/*
 * Gives typed, non-null access to the views of the fragment_coupon_card layout, whose root is a
 * CoordinatorLayout. inflate builds that layout from its resource, optionally adds it to a parent,
 * and passes the root to bind; bind can also be called on a root obtained elsewhere. bind looks up
 * each required child by id in a fixed order that follows the field names alphabetically,
 * remembering the last id tried. It then either builds the holder through the private constructor
 * or throws, naming the first id it could not find. After construction the holder only returns
 * stored references.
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

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.market.R;

/**
 * All 54 fields are final: 52 come from id lookups, and rootView and coordinatorLayout both hold
 * the root. bind calls the constructor only after every lookup and the root cast succeed, so no
 * field of a returned holder is null and callers need no null checks. The references belong to one
 * inflated tree, and inflating again yields a separate holder with separate views rather than
 * refreshing this one.
 */
public final class FragmentCouponCardBinding implements ViewBinding {
    /**
     * Fields typed Button, TextView, ImageView, LinearLayout, FrameLayout, ConstraintLayout,
     * NestedScrollView, AppBarLayout, MaterialToolbar, Barrier or StateView get an explicit cast
     * in bind. A view that carries the right id but is of an unrelated class makes bind throw
     * ClassCastException at that lookup instead of the descriptive NullPointerException, and that
     * exception gives no resource name. Changing a view's class in the layout means changing the
     * field type and the cast together.
     */
    public final Button actionButton;
    /**
     * StateView is a custom view from the core_ui widgets package. bind gives it no special
     * handling and requires a view with id actionStateView that can be cast to that class.
     */
    public final StateView actionStateView;
    /**
     * addressContainer and addressTextView, like the contacts and howTo groups, pair a
     * LinearLayout with a TextView. bind checks the container before the text in each group, so
     * when both are missing the container id is the one reported.
     */
    public final LinearLayout addressContainer;
    public final TextView addressTextView;
    /**
     * appBarLayout, nestedScrollView and toolbar are found by id like the plain views.
     * findChildViewById only searches below the root, so none of them can be the root element
     * itself; each has to be a descendant of the CoordinatorLayout.
     */
    public final AppBarLayout appBarLayout;
    public final ImageView arrowImageView;
    public final FrameLayout bottomBarButtonContainer;
    /**
     * bottomBarButtonContainer is a FrameLayout and bottomBarContainer a LinearLayout. bind checks
     * the FrameLayout first, so when both are missing the message names bottomBarButtonContainer.
     */
    public final LinearLayout bottomBarContainer;
    public final TextView cashbackTextView;
    public final TextView cashbackValueTextView;
    public final LinearLayout contactsContainer;
    public final TextView contactsTextView;
    /**
     * Not found by id: bind casts the root view to CoordinatorLayout and stores it here and in
     * rootView, so the two fields always refer to the same object.
     */
    public final CoordinatorLayout coordinatorLayout;
    /**
     * A Barrier is a ConstraintLayout helper that takes its position from other views and draws
     * nothing. bind still requires it under its id and fails the whole binding if it is missing,
     * exactly as for a visible view.
     */
    public final Barrier costBarrier;
    public final TextView costOldValueTextView;
    public final TextView costTextView;
    public final TextView costValueTextView;
    public final LinearLayout couponsContainer;
    public final LinearLayout couponsLayout;
    /**
     * couponsShowMoreButton and actionButton are the two Button fields. Button extends TextView,
     * but a plain TextView under either id fails the Button cast in bind.
     */
    public final Button couponsShowMoreButton;
    public final TextView couponsTitleTextView;
    public final LinearLayout currenciesContainer;
    /**
     * delimiter1, delimiter2 and oldValueLineView are typed as plain View, so bind casts nothing
     * for them and accepts a view of any class with the matching id; only their absence can make
     * bind fail.
     */
    public final View delimiter1;
    public final View delimiter2;
    public final TextView descriptionTextView;
    public final TextView descriptionTitleTextView;
    public final LinearLayout howToContainer;
    public final TextView howToTextView;
    /**
     * Unlike the neighbouring pairs named ...TextView and ...ValueTextView, this field and its id
     * put Value at the end, so a search for howToValueTextView finds nothing. bind reads it from
     * R.id.howToTextViewValue, so renaming the id in the layout means renaming it there too.
     */
    public final TextView howToTextViewValue;
    /**
     * mainImageView, mapImageView, arrowImageView, messageArrowImageView and partnerLogoImageView
     * are each cast to ImageView. A subclass such as ImageButton still passes; any other view
     * class throws ClassCastException.
     */
    public final ImageView mainImageView;
    public final ImageView mapImageView;
    public final TextView mapTextView;
    public final ImageView messageArrowImageView;
    public final TextView messageBodyTextView;
    /**
     * messageLayout and partnerLayout are ConstraintLayouts inside the tree, distinct from the
     * CoordinatorLayout root, and their casts check only those children. Any other required view
     * placed inside them is still looked up from the root rather than through these containers.
     */
    public final ConstraintLayout messageLayout;
    public final TextView messageTitleTextView;
    public final StateView metadataStateView;
    public final TextView nameTextView;
    public final NestedScrollView nestedScrollView;
    public final View oldValueLineView;
    public final ConstraintLayout partnerLayout;
    public final ImageView partnerLogoImageView;
    public final TextView partnerNameTextView;
    public final TextView partnerSubTitleTextView;
    /**
     * The purchasesCount, terms, timerForActive, timer, cashback and cost groups each pair a
     * ...TextView with a ...ValueTextView, and bind requires both halves of every pair. A half
     * that is merely hidden through its visibility is still found by id and binds; a half removed
     * from the layout makes bind throw.
     */
    public final TextView purchasesCountTextView;
    public final TextView purchasesCountValueTextView;
    /**
     * Private and read only through getRoot, which returns it typed as CoordinatorLayout rather
     * than View.
     */
    private final CoordinatorLayout rootView;
    public final TextView termsTextView;
    public final TextView termsValueTextView;
    public final TextView timerForActiveTextView;
    public final TextView timerForActiveValueTextView;
    public final TextView timerTextView;
    public final TextView timerValueTextView;
    public final MaterialToolbar toolbar;

    /**
     * Private, so every instance comes from bind. It copies the references without any check and
     * relies on bind having rejected nulls. rootView comes first and the rest follow the field
     * order, in which coordinatorLayout is the thirteenth after rootView, so the root arrives
     * twice.
     */
    private FragmentCouponCardBinding(CoordinatorLayout rootView, Button actionButton, StateView actionStateView, LinearLayout addressContainer, TextView addressTextView, AppBarLayout appBarLayout, ImageView arrowImageView, FrameLayout bottomBarButtonContainer, LinearLayout bottomBarContainer, TextView cashbackTextView, TextView cashbackValueTextView, LinearLayout contactsContainer, TextView contactsTextView, CoordinatorLayout coordinatorLayout, Barrier costBarrier, TextView costOldValueTextView, TextView costTextView, TextView costValueTextView, LinearLayout couponsContainer, LinearLayout couponsLayout, Button couponsShowMoreButton, TextView couponsTitleTextView, LinearLayout currenciesContainer, View delimiter1, View delimiter2, TextView descriptionTextView, TextView descriptionTitleTextView, LinearLayout howToContainer, TextView howToTextView, TextView howToTextViewValue, ImageView mainImageView, ImageView mapImageView, TextView mapTextView, ImageView messageArrowImageView, TextView messageBodyTextView, ConstraintLayout messageLayout, TextView messageTitleTextView, StateView metadataStateView, TextView nameTextView, NestedScrollView nestedScrollView, View oldValueLineView, ConstraintLayout partnerLayout, ImageView partnerLogoImageView, TextView partnerNameTextView, TextView partnerSubTitleTextView, TextView purchasesCountTextView, TextView purchasesCountValueTextView, TextView termsTextView, TextView termsValueTextView, TextView timerForActiveTextView, TextView timerForActiveValueTextView, TextView timerTextView, TextView timerValueTextView, MaterialToolbar toolbar) {
        // Assignment order has no effect here: every field is final and is written exactly once,
        // before the instance reaches bind's caller.
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.actionStateView = actionStateView;
        this.addressContainer = addressContainer;
        this.addressTextView = addressTextView;
        this.appBarLayout = appBarLayout;
        this.arrowImageView = arrowImageView;
        this.bottomBarButtonContainer = bottomBarButtonContainer;
        this.bottomBarContainer = bottomBarContainer;
        this.cashbackTextView = cashbackTextView;
        this.cashbackValueTextView = cashbackValueTextView;
        this.contactsContainer = contactsContainer;
        this.contactsTextView = contactsTextView;
        // Receives the second copy of the root from bind, so coordinatorLayout == rootView always
        // holds.
        this.coordinatorLayout = coordinatorLayout;
        this.costBarrier = costBarrier;
        this.costOldValueTextView = costOldValueTextView;
        this.costTextView = costTextView;
        this.costValueTextView = costValueTextView;
        this.couponsContainer = couponsContainer;
        this.couponsLayout = couponsLayout;
        this.couponsShowMoreButton = couponsShowMoreButton;
        this.couponsTitleTextView = couponsTitleTextView;
        this.currenciesContainer = currenciesContainer;
        this.delimiter1 = delimiter1;
        this.delimiter2 = delimiter2;
        this.descriptionTextView = descriptionTextView;
        this.descriptionTitleTextView = descriptionTitleTextView;
        this.howToContainer = howToContainer;
        this.howToTextView = howToTextView;
        this.howToTextViewValue = howToTextViewValue;
        this.mainImageView = mainImageView;
        this.mapImageView = mapImageView;
        this.mapTextView = mapTextView;
        this.messageArrowImageView = messageArrowImageView;
        this.messageBodyTextView = messageBodyTextView;
        this.messageLayout = messageLayout;
        this.messageTitleTextView = messageTitleTextView;
        this.metadataStateView = metadataStateView;
        this.nameTextView = nameTextView;
        this.nestedScrollView = nestedScrollView;
        this.oldValueLineView = oldValueLineView;
        this.partnerLayout = partnerLayout;
        this.partnerLogoImageView = partnerLogoImageView;
        this.partnerNameTextView = partnerNameTextView;
        this.partnerSubTitleTextView = partnerSubTitleTextView;
        this.purchasesCountTextView = purchasesCountTextView;
        this.purchasesCountValueTextView = purchasesCountValueTextView;
        this.termsTextView = termsTextView;
        this.termsValueTextView = termsValueTextView;
        this.timerForActiveTextView = timerForActiveTextView;
        this.timerForActiveValueTextView = timerForActiveValueTextView;
        this.timerTextView = timerTextView;
        this.timerValueTextView = timerValueTextView;
        this.toolbar = toolbar;
    }

    /**
     * Implements ViewBinding.getRoot with a covariant CoordinatorLayout return, so callers can use
     * the root as a CoordinatorLayout without casting.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    /**
     * Passes a null parent and false. With no parent, LayoutInflater cannot build layout params
     * for the root, so layout_ attributes written on the root element are not applied until the
     * returned view is added to some container.
     */
    public static FragmentCouponCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is always called with attachToParent false, so it returns the new root rather
     * than the parent, which is what bind needs. When attachment is asked for, addView does it
     * afterwards.
     */
    public static FragmentCouponCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching still lets the inflater create layout params of
        // parent's type from the root element's layout_ attributes, which addView below then uses.
        View root = inflater.inflate(R.layout.fragment_coupon_card, parent, false);
        // parent must be non-null whenever attachToParent is true: with inflate(inflater, null,
        // true), the addView call throws NullPointerException before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a required view is missing, the root has already been
        // added to parent when the exception propagates.
        return bind(root);
    }

    /**
     * Makes 52 id lookups plus one root cast, each nested inside the success of the one before, so
     * the constructor call in the innermost branch is reached only when all of them succeed. Any
     * null falls straight out of the nesting to the single throw. No id here has an optional
     * branch, so each one must exist in every variant of fragment_coupon_card the app can load,
     * such as copies in other resource qualifier folders, or bind throws there.
     */
    public static FragmentCouponCardBinding bind(View rootView) {
        // id is overwritten right before each lookup and left alone after a success, so at the
        // throw it holds exactly the id whose lookup returned null. Example: if the first eleven
        // lookups succeed and contactsTextView is missing, id is still R.id.contactsTextView and
        // the message names that resource. If mapImageView and termsTextView are both missing,
        // only mapImageView is reported, because the nesting stops at the first failure.
        int id = R.id.actionButton;
        // findChildViewById returns null when rootView is not a ViewGroup, and otherwise searches
        // inside each direct child of rootView. A root that is not a ViewGroup, or one without
        // children, therefore fails at this first lookup, and the message names actionButton.
        Button actionButton = (Button) ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            id = R.id.actionStateView;
            StateView actionStateView = (StateView) ViewBindings.findChildViewById(rootView, id);
            if (actionStateView != null) {
                id = R.id.addressContainer;
                // Direct children of the root are searched in order, and findViewById returns the
                // first match within each. If two views share an id, the one under the earlier
                // child of the root is the one bound.
                LinearLayout addressContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                if (addressContainer != null) {
                    id = R.id.addressTextView;
                    TextView addressTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (addressTextView != null) {
                        id = R.id.appBarLayout;
                        // AppBarLayout is cast directly: a different layout class given the
                        // appBarLayout id passes the null check and then throws ClassCastException
                        // here.
                        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
                        if (appBarLayout != null) {
                            id = R.id.arrowImageView;
                            ImageView arrowImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (arrowImageView != null) {
                                id = R.id.bottomBarButtonContainer;
                                FrameLayout bottomBarButtonContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                                if (bottomBarButtonContainer != null) {
                                    id = R.id.bottomBarContainer;
                                    LinearLayout bottomBarContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                    if (bottomBarContainer != null) {
                                        id = R.id.cashbackTextView;
                                        TextView cashbackTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (cashbackTextView != null) {
                                            id = R.id.cashbackValueTextView;
                                            TextView cashbackValueTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (cashbackValueTextView != null) {
                                                id = R.id.contactsContainer;
                                                LinearLayout contactsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                if (contactsContainer != null) {
                                                    id = R.id.contactsTextView;
                                                    TextView contactsTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (contactsTextView != null) {
                                                        // The root is cast at this point, after the contacts
                                                        // lookups and before costBarrier, following the name
                                                        // order. A root that is not a CoordinatorLayout
                                                        // therefore throws ClassCastException only once the
                                                        // first twelve lookups have succeeded; if any of
                                                        // those is missing, the NullPointerException for
                                                        // that id is thrown instead.
                                                        CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;
                                                        id = R.id.costBarrier;
                                                        Barrier costBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
                                                        if (costBarrier != null) {
                                                            id = R.id.costOldValueTextView;
                                                            TextView costOldValueTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                            if (costOldValueTextView != null) {
                                                                id = R.id.costTextView;
                                                                TextView costTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (costTextView != null) {
                                                                    id = R.id.costValueTextView;
                                                                    TextView costValueTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                    if (costValueTextView != null) {
                                                                        id = R.id.couponsContainer;
                                                                        LinearLayout couponsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                        if (couponsContainer != null) {
                                                                            id = R.id.couponsLayout;
                                                                            // couponsContainer and couponsLayout are two
                                                                            // separate required LinearLayouts with different
                                                                            // ids. Every lookup searches the whole tree under
                                                                            // the root, so moving either one deeper in the
                                                                            // layout does not affect binding as long as its id
                                                                            // and class stay the same.
                                                                            LinearLayout couponsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                            if (couponsLayout != null) {
                                                                                id = R.id.couponsShowMoreButton;
                                                                                Button couponsShowMoreButton = (Button) ViewBindings.findChildViewById(rootView, id);
                                                                                if (couponsShowMoreButton != null) {
                                                                                    id = R.id.couponsTitleTextView;
                                                                                    TextView couponsTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (couponsTitleTextView != null) {
                                                                                        id = R.id.currenciesContainer;
                                                                                        LinearLayout currenciesContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (currenciesContainer != null) {
                                                                                            id = R.id.delimiter1;
                                                                                            // The null check applies even to this untyped view,
                                                                                            // so a missing delimiter1 stops the binding just as
                                                                                            // a missing text view would; the cast-free lookup
                                                                                            // only widens which classes are accepted.
                                                                                            View delimiter1 = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (delimiter1 != null) {
                                                                                                id = R.id.delimiter2;
                                                                                                View delimiter2 = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (delimiter2 != null) {
                                                                                                    id = R.id.descriptionTextView;
                                                                                                    TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (descriptionTextView != null) {
                                                                                                        id = R.id.descriptionTitleTextView;
                                                                                                        TextView descriptionTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (descriptionTitleTextView != null) {
                                                                                                            id = R.id.howToContainer;
                                                                                                            LinearLayout howToContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (howToContainer != null) {
                                                                                                                id = R.id.howToTextView;
                                                                                                                TextView howToTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (howToTextView != null) {
                                                                                                                    id = R.id.howToTextViewValue;
                                                                                                                    TextView howToTextViewValue = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (howToTextViewValue != null) {
                                                                                                                        id = R.id.mainImageView;
                                                                                                                        ImageView mainImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (mainImageView != null) {
                                                                                                                            id = R.id.mapImageView;
                                                                                                                            ImageView mapImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (mapImageView != null) {
                                                                                                                                id = R.id.mapTextView;
                                                                                                                                TextView mapTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (mapTextView != null) {
                                                                                                                                    id = R.id.messageArrowImageView;
                                                                                                                                    ImageView messageArrowImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (messageArrowImageView != null) {
                                                                                                                                        id = R.id.messageBodyTextView;
                                                                                                                                        TextView messageBodyTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (messageBodyTextView != null) {
                                                                                                                                            id = R.id.messageLayout;
                                                                                                                                            ConstraintLayout messageLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (messageLayout != null) {
                                                                                                                                                id = R.id.messageTitleTextView;
                                                                                                                                                TextView messageTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (messageTitleTextView != null) {
                                                                                                                                                    id = R.id.metadataStateView;
                                                                                                                                                    // metadataStateView is the second StateView. If the
                                                                                                                                                    // two StateView ids were swapped in the layout, bind
                                                                                                                                                    // would still succeed, since both casts match, and
                                                                                                                                                    // each field would point at the other view.
                                                                                                                                                    StateView metadataStateView = (StateView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (metadataStateView != null) {
                                                                                                                                                        id = R.id.nameTextView;
                                                                                                                                                        // A TextView subclass placed under one of these
                                                                                                                                                        // TextView ids still passes the cast, while a view
                                                                                                                                                        // that is not a TextView fails with
                                                                                                                                                        // ClassCastException.
                                                                                                                                                        TextView nameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (nameTextView != null) {
                                                                                                                                                            id = R.id.nestedScrollView;
                                                                                                                                                            // NestedScrollView is found inside the root like the
                                                                                                                                                            // others. If it were made the root element instead,
                                                                                                                                                            // this lookup would return null and bind would throw
                                                                                                                                                            // naming nestedScrollView.
                                                                                                                                                            NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                            if (nestedScrollView != null) {
                                                                                                                                                                id = R.id.oldValueLineView;
                                                                                                                                                                View oldValueLineView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                if (oldValueLineView != null) {
                                                                                                                                                                    id = R.id.partnerLayout;
                                                                                                                                                                    ConstraintLayout partnerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                    if (partnerLayout != null) {
                                                                                                                                                                        id = R.id.partnerLogoImageView;
                                                                                                                                                                        ImageView partnerLogoImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                        if (partnerLogoImageView != null) {
                                                                                                                                                                            id = R.id.partnerNameTextView;
                                                                                                                                                                            TextView partnerNameTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                            if (partnerNameTextView != null) {
                                                                                                                                                                                id = R.id.partnerSubTitleTextView;
                                                                                                                                                                                // partnerNameTextView and partnerSubTitleTextView
                                                                                                                                                                                // are checked one after the other, so when both are
                                                                                                                                                                                // missing only partnerNameTextView is named.
                                                                                                                                                                                TextView partnerSubTitleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                if (partnerSubTitleTextView != null) {
                                                                                                                                                                                    id = R.id.purchasesCountTextView;
                                                                                                                                                                                    TextView purchasesCountTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                    if (purchasesCountTextView != null) {
                                                                                                                                                                                        id = R.id.purchasesCountValueTextView;
                                                                                                                                                                                        TextView purchasesCountValueTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                        if (purchasesCountValueTextView != null) {
                                                                                                                                                                                            id = R.id.termsTextView;
                                                                                                                                                                                            TextView termsTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                            if (termsTextView != null) {
                                                                                                                                                                                                id = R.id.termsValueTextView;
                                                                                                                                                                                                // Every lookup repeats the same three steps: set id,
                                                                                                                                                                                                // search from rootView, test for null. Adding a view
                                                                                                                                                                                                // to the binding means inserting those steps at its
                                                                                                                                                                                                // place in the nesting, plus a matching parameter
                                                                                                                                                                                                // and field; otherwise the constructor call will not
                                                                                                                                                                                                // compile.
                                                                                                                                                                                                TextView termsValueTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                if (termsValueTextView != null) {
                                                                                                                                                                                                    id = R.id.timerForActiveTextView;
                                                                                                                                                                                                    TextView timerForActiveTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                    if (timerForActiveTextView != null) {
                                                                                                                                                                                                        id = R.id.timerForActiveValueTextView;
                                                                                                                                                                                                        TextView timerForActiveValueTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                        if (timerForActiveValueTextView != null) {
                                                                                                                                                                                                            id = R.id.timerTextView;
                                                                                                                                                                                                            TextView timerTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                            if (timerTextView != null) {
                                                                                                                                                                                                                id = R.id.timerValueTextView;
                                                                                                                                                                                                                TextView timerValueTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                if (timerValueTextView != null) {
                                                                                                                                                                                                                    id = R.id.toolbar;
                                                                                                                                                                                                                    // toolbar is the last lookup, so R.id.toolbar is
                                                                                                                                                                                                                    // reported only when all 51 earlier lookups and the
                                                                                                                                                                                                                    // root cast have succeeded.
                                                                                                                                                                                                                    MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                                                                                    if (toolbar != null) {
                                                                                                                                                                                                                        // The root is passed twice: first as rootView, and
                                                                                                                                                                                                                        // again as coordinatorLayout after contactsTextView.
                                                                                                                                                                                                                        // Many neighbouring arguments share a type, such as
                                                                                                                                                                                                                        // the runs of TextView, so reordering them would
                                                                                                                                                                                                                        // still compile but store views in the wrong fields.
                                                                                                                                                                                                                        // Argument positions must match the constructor's
                                                                                                                                                                                                                        // parameter list one to one.
                                                                                                                                                                                                                        return new FragmentCouponCardBinding(coordinatorLayout, actionButton, actionStateView, addressContainer, addressTextView, appBarLayout, arrowImageView, bottomBarButtonContainer, bottomBarContainer, cashbackTextView, cashbackValueTextView, contactsContainer, contactsTextView, coordinatorLayout, costBarrier, costOldValueTextView, costTextView, costValueTextView, couponsContainer, couponsLayout, couponsShowMoreButton, couponsTitleTextView, currenciesContainer, delimiter1, delimiter2, descriptionTextView, descriptionTitleTextView, howToContainer, howToTextView, howToTextViewValue, mainImageView, mapImageView, mapTextView, messageArrowImageView, messageBodyTextView, messageLayout, messageTitleTextView, metadataStateView, nameTextView, nestedScrollView, oldValueLineView, partnerLayout, partnerLogoImageView, partnerNameTextView, partnerSubTitleTextView, purchasesCountTextView, purchasesCountValueTextView, termsTextView, termsValueTextView, timerForActiveTextView, timerForActiveValueTextView, timerTextView, timerValueTextView, toolbar);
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
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returned null. getResourceName turns the int id into its
        // full resource name for the message, using the resources reachable from rootView. The
        // failure is reported as NullPointerException, so a caller can tell a missing view from
        // other null errors only by this message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

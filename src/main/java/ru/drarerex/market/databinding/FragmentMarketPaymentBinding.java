/*
 * Gives typed access to the views of the fragment_market_payment layout: twenty-four child views
 * plus the root. inflate creates the layout and delegates to bind, which looks up each child by id
 * in alphabetical order from actionButton to totalAmountTextView. The first lookup that returns
 * null ends the search and an exception names that id, so a returned instance never has a null
 * field. Unlike the map and orders bindings, no separate field refers to the root; it is reached
 * only through getRoot.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.market.R;

public final class FragmentMarketPaymentBinding implements ViewBinding {

    /**
     * The only reference to the root; bind supplies it by casting the view it was given.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button actionButton;

    @NonNull
    public final StateView actionStateView;

    @NonNull
    public final TextView amountValueTextView;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * Barriers are kept as required views too, so a layout without barrier1 or barrier2 fails bind
     * just like one missing a visible view.
     */
    @NonNull
    public final Barrier barrier1;

    @NonNull
    public final Barrier barrier2;

    @NonNull
    public final TextView cashbackTextView;

    @NonNull
    public final TextView cashbackValueTextView;

    @NonNull
    public final TextView costOldValueTextView;

    @NonNull
    public final TextView costValueTextView;

    @NonNull
    public final LinearLayout currenciesContainer;

    @NonNull
    public final ImageView logoImageView;

    @NonNull
    public final TextView messageTextView;

    @NonNull
    public final TextView nameTextView;

    /**
     * Typed as plain View, so any view class with this id is accepted by bind.
     */
    @NonNull
    public final View oldValueLineView;

    @NonNull
    public final EditText rangeEditText;

    @NonNull
    public final ConstraintLayout rangeLayout;

    @NonNull
    public final TextView rangeMaxTextView;

    @NonNull
    public final TextView rangeTitleTextView;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final SeekBar seekBar;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final ConstraintLayout totalAmountLayout;

    @NonNull
    public final TextView totalAmountTextView;

    /**
     * Private; bind calls it only after all twenty-four lookups returned non-null, and the
     * arguments follow the same alphabetical order as the fields.
     */
    private FragmentMarketPaymentBinding(@NonNull CoordinatorLayout rootView,
            @NonNull Button actionButton, @NonNull StateView actionStateView,
            @NonNull TextView amountValueTextView, @NonNull AppBarLayout appBarLayout,
            @NonNull Barrier barrier1, @NonNull Barrier barrier2,
            @NonNull TextView cashbackTextView, @NonNull TextView cashbackValueTextView,
            @NonNull TextView costOldValueTextView, @NonNull TextView costValueTextView,
            @NonNull LinearLayout currenciesContainer, @NonNull ImageView logoImageView,
            @NonNull TextView messageTextView, @NonNull TextView nameTextView,
            @NonNull View oldValueLineView, @NonNull EditText rangeEditText,
            @NonNull ConstraintLayout rangeLayout, @NonNull TextView rangeMaxTextView,
            @NonNull TextView rangeTitleTextView, @NonNull ScrollView scrollView,
            @NonNull SeekBar seekBar, @NonNull MaterialToolbar toolbar,
            @NonNull ConstraintLayout totalAmountLayout, @NonNull TextView totalAmountTextView) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.actionStateView = actionStateView;
        this.amountValueTextView = amountValueTextView;
        this.appBarLayout = appBarLayout;
        this.barrier1 = barrier1;
        this.barrier2 = barrier2;
        this.cashbackTextView = cashbackTextView;
        this.cashbackValueTextView = cashbackValueTextView;
        this.costOldValueTextView = costOldValueTextView;
        this.costValueTextView = costValueTextView;
        this.currenciesContainer = currenciesContainer;
        this.logoImageView = logoImageView;
        this.messageTextView = messageTextView;
        this.nameTextView = nameTextView;
        this.oldValueLineView = oldValueLineView;
        this.rangeEditText = rangeEditText;
        this.rangeLayout = rangeLayout;
        this.rangeMaxTextView = rangeMaxTextView;
        this.rangeTitleTextView = rangeTitleTextView;
        this.scrollView = scrollView;
        this.seekBar = seekBar;
        this.toolbar = toolbar;
        this.totalAmountLayout = totalAmountLayout;
        this.totalAmountTextView = totalAmountTextView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        // Returns the view passed to bind, already cast to CoordinatorLayout.
        return rootView;
    }

    @NonNull
    public static FragmentMarketPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; LayoutInflater then cannot build layout params for the root, so
        // layout_ attributes on the root element are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMarketPaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here so the inflater returns the layout root, which bind needs;
        // when attachToParent is true the root is added afterwards with addView, which requires
        // parent to be non-null. Passing parent still lets the inflater build layout params for
        // the root.
        View root = inflater.inflate(R.layout.fragment_market_payment, parent, false);
        if (attachToParent) {
            // addView with a single argument appends the root as the last child of parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMarketPaymentBinding bind(@NonNull View rootView) {
        // Set before every lookup, so on a break it holds the id of the view that was not found.
        int id;
        missingId: {
            // Order matters only for error reporting: if actionButton and seekBar are both absent,
            // the exception names actionButton because the block is left at the first failure.
            id = R.id.actionButton;
            // findChildViewById searches below rootView, and its result is cast to the declared
            // type at this assignment, so a view with the right id but another class throws
            // ClassCastException instead of reaching the missing-view path.
            Button actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.actionStateView;
            // StateView comes from the shared core_ui module; it is matched by id only, so a
            // StateView anywhere under the root with this id is accepted.
            StateView actionStateView = ViewBindings.findChildViewById(rootView, id);
            if (actionStateView == null) {
                break missingId;
            }

            id = R.id.amountValueTextView;
            TextView amountValueTextView = ViewBindings.findChildViewById(rootView, id);
            if (amountValueTextView == null) {
                break missingId;
            }

            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.barrier1;
            Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
            if (barrier1 == null) {
                break missingId;
            }

            id = R.id.barrier2;
            Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
            if (barrier2 == null) {
                break missingId;
            }

            id = R.id.cashbackTextView;
            TextView cashbackTextView = ViewBindings.findChildViewById(rootView, id);
            if (cashbackTextView == null) {
                break missingId;
            }

            id = R.id.cashbackValueTextView;
            TextView cashbackValueTextView = ViewBindings.findChildViewById(rootView, id);
            if (cashbackValueTextView == null) {
                break missingId;
            }

            id = R.id.costOldValueTextView;
            TextView costOldValueTextView = ViewBindings.findChildViewById(rootView, id);
            if (costOldValueTextView == null) {
                break missingId;
            }

            id = R.id.costValueTextView;
            TextView costValueTextView = ViewBindings.findChildViewById(rootView, id);
            if (costValueTextView == null) {
                break missingId;
            }

            id = R.id.currenciesContainer;
            // The id must belong to a LinearLayout or a subclass; any other ViewGroup with this id
            // causes ClassCastException here.
            LinearLayout currenciesContainer = ViewBindings.findChildViewById(rootView, id);
            if (currenciesContainer == null) {
                break missingId;
            }

            id = R.id.logoImageView;
            ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
            if (logoImageView == null) {
                break missingId;
            }

            id = R.id.messageTextView;
            TextView messageTextView = ViewBindings.findChildViewById(rootView, id);
            if (messageTextView == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.oldValueLineView;
            // Declared as View, so this assignment cannot fail on type; only a null result stops
            // binding here.
            View oldValueLineView = ViewBindings.findChildViewById(rootView, id);
            if (oldValueLineView == null) {
                break missingId;
            }

            id = R.id.rangeEditText;
            EditText rangeEditText = ViewBindings.findChildViewById(rootView, id);
            if (rangeEditText == null) {
                break missingId;
            }

            id = R.id.rangeLayout;
            ConstraintLayout rangeLayout = ViewBindings.findChildViewById(rootView, id);
            if (rangeLayout == null) {
                break missingId;
            }

            id = R.id.rangeMaxTextView;
            TextView rangeMaxTextView = ViewBindings.findChildViewById(rootView, id);
            if (rangeMaxTextView == null) {
                break missingId;
            }

            id = R.id.rangeTitleTextView;
            TextView rangeTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (rangeTitleTextView == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.seekBar;
            // This is the platform SeekBar type, so a view with this id must be a SeekBar or a
            // subclass, or the cast fails.
            SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
            if (seekBar == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.totalAmountLayout;
            // rangeLayout and totalAmountLayout share the ConstraintLayout type and are told apart
            // only by id, so swapping their ids in the layout would bind them crosswise without
            // any error.
            ConstraintLayout totalAmountLayout = ViewBindings.findChildViewById(rootView, id);
            if (totalAmountLayout == null) {
                break missingId;
            }

            id = R.id.totalAmountTextView;
            TextView totalAmountTextView = ViewBindings.findChildViewById(rootView, id);
            if (totalAmountTextView == null) {
                break missingId;
            }

            // The root is cast only here, after all lookups, so a root of another type passes
            // every lookup and then fails with ClassCastException instead of the missing-view
            // exception.
            return new FragmentMarketPaymentBinding((CoordinatorLayout) rootView, actionButton,
                    actionStateView, amountValueTextView, appBarLayout, barrier1, barrier2,
                    cashbackTextView, cashbackValueTextView, costOldValueTextView, costValueTextView,
                    currenciesContainer, logoImageView, messageTextView, nameTextView,
                    oldValueLineView, rangeEditText, rangeLayout, rangeMaxTextView,
                    rangeTitleTextView, scrollView, seekBar, toolbar, totalAmountLayout,
                    totalAmountTextView);
        }
        // Reached only via a break; getResourceName converts the numeric id into package:id/entry
        // form, so with seekBar missing the message ends in id/seekBar.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown rather than returning null, so callers never receive a
        // partly bound instance.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

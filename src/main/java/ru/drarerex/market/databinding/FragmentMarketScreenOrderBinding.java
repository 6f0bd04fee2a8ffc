/*
 * Gives typed access to the views of the fragment_market_screen_order layout, whose root is a
 * CoordinatorLayout. The inflate overloads build the layout and pass its root to bind. bind looks
 * up sixteen children by id in a fixed order, takes the root itself as coordinatorLayout, and
 * calls the private constructor only when every lookup succeeds. The first absent view stops bind
 * with an exception naming that view's id. The binding holds only references and has no state
 * beyond them.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.market.R;

/**
 * The private constructor means every instance passes the checks in bind first.
 */
public final class FragmentMarketScreenOrderBinding implements ViewBinding {
    /**
     * The inflated layout root, exposed through getRoot.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * One of two StateView fields; this one and stateView come from separate ids, so they are
     * distinct views in the layout.
     */
    @NonNull
    public final StateView actionStateView;

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * A ConstraintLayout Barrier is a View subclass, so it is found and checked like any other
     * child.
     */
    @NonNull
    public final Barrier barrier1;

    @NonNull
    public final LinearLayout buttonsLayout;

    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * Refers to the same object as rootView, since bind fills it by casting the root, not by a
     * lookup.
     */
    @NonNull
    public final CoordinatorLayout coordinatorLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView gradientImageView;

    @NonNull
    public final LinearLayout itemsContainer;

    @NonNull
    public final ImageView logoImageView;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final TextView noteTextView;

    /**
     * Typed as ConstraintLayout; bind casts whatever view carries this id to that type.
     */
    @NonNull
    public final ConstraintLayout recyclerView;

    /**
     * A NestedScrollView found under the root, unlike scrollView in the payment success binding,
     * which is the root itself.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final StateView stateView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    private FragmentMarketScreenOrderBinding(@NonNull CoordinatorLayout rootView,
            @NonNull StateView actionStateView, @NonNull AppBarLayout appBarLayout,
            @NonNull Barrier barrier1, @NonNull LinearLayout buttonsLayout,
            @NonNull ConstraintLayout constraintLayout, @NonNull CoordinatorLayout coordinatorLayout,
            @NonNull FrameLayout frameLayout, @NonNull ImageView gradientImageView,
            @NonNull LinearLayout itemsContainer, @NonNull ImageView logoImageView,
            @NonNull TextView nameTextView, @NonNull TextView noteTextView,
            @NonNull ConstraintLayout recyclerView, @NonNull NestedScrollView scrollView,
            @NonNull StateView stateView, @NonNull SwipeRefreshLayout swipeRefreshLayout,
            @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.actionStateView = actionStateView;
        this.appBarLayout = appBarLayout;
        this.barrier1 = barrier1;
        this.buttonsLayout = buttonsLayout;
        this.constraintLayout = constraintLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.frameLayout = frameLayout;
        this.gradientImageView = gradientImageView;
        this.itemsContainer = itemsContainer;
        this.logoImageView = logoImageView;
        this.nameTextView = nameTextView;
        this.noteTextView = noteTextView;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.stateView = stateView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMarketScreenOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated root is not attached and its layout_ attributes have no
        // container to be resolved against.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMarketScreenOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater build matching
        // LayoutParams while the result stays the layout root, which bind needs.
        View root = inflater.inflate(R.layout.fragment_market_screen_order, parent, false);
        // attachToParent set to true needs a non-null parent, since addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Throws if the inflated layout lacks a required child, even when the root was already
        // added to the parent.
        return bind(root);
    }

    @NonNull
    public static FragmentMarketScreenOrderBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // Each failed lookup breaks here to the throw, so nothing after a missing view is checked.
        missingId: {
            // id is assigned before each lookup so that a break leaves it naming the view that was
            // missing.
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

            // A missing barrier fails the same way as a missing widget: the binding cannot be
            // built.
            id = R.id.barrier1;
            Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
            if (barrier1 == null) {
                break missingId;
            }

            id = R.id.buttonsLayout;
            LinearLayout buttonsLayout = ViewBindings.findChildViewById(rootView, id);
            if (buttonsLayout == null) {
                break missingId;
            }

            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            // The root needs no lookup; if it is not a CoordinatorLayout the cast throws
            // ClassCastException instead of the missing-view error, and id is left unchanged.
            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.gradientImageView;
            ImageView gradientImageView = ViewBindings.findChildViewById(rootView, id);
            if (gradientImageView == null) {
                break missingId;
            }

            id = R.id.itemsContainer;
            LinearLayout itemsContainer = ViewBindings.findChildViewById(rootView, id);
            if (itemsContainer == null) {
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

            id = R.id.noteTextView;
            TextView noteTextView = ViewBindings.findChildViewById(rootView, id);
            if (noteTextView == null) {
                break missingId;
            }

            // Despite its name, the lookup is typed as ConstraintLayout, matching the field.
            id = R.id.recyclerView;
            ConstraintLayout recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // Looked up by R.id.scrollView as a child, so this finds a descendant, never the root.
            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.stateView;
            StateView stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefreshLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups have returned non-null views.
            return new FragmentMarketScreenOrderBinding((CoordinatorLayout) rootView, actionStateView,
                    appBarLayout, barrier1, buttonsLayout, constraintLayout, coordinatorLayout,
                    frameLayout, gradientImageView, itemsContainer, logoImageView, nameTextView,
                    noteTextView, recyclerView, scrollView, stateView, swipeRefreshLayout, toolbar);
        }
        // getResourceName turns the numeric id into a readable name; for example, a missing
        // toolbar gives a name of the form package:id/toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException carries the message so the failure names the layout entry that is
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

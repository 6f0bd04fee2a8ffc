/*
 * Binds the layout R.layout.fragment_services_card to typed fields, each holding one required
 * view. inflate builds the tree and hands the root to bind. bind runs thirty id lookups in a fixed
 * order, wraps three included subtrees (flipBackLayout, flipFrontLayout, toolbarLayout) in their
 * own binding classes, and uses the root itself as coordinatorLayout. It calls the private
 * constructor only after every lookup succeeds. The first absent id ends bind with a
 * NullPointerException naming that resource, so callers get either a fully filled binding or an
 * exception, never a partial one.
 */
package ru.drarerex.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.wajahatkarim3.easyflipview.EasyFlipView;

import ru.drarerex.services.R;

/**
 * Instances come only from bind, because the constructor is private; all public fields are final
 * and hold non-null values, so callers can use them without null checks.
 */
public final class FragmentServicesCardBinding {
    /**
     * Top view of the inflated layout, returned by getRoot; bind passes this same object as
     * coordinatorLayout, so the two always refer to one view.
     */
    private final CoordinatorLayout rootView;

    /**
     * First id that bind checks: a layout without it fails at once, and the message names action
     * even if other views are missing too.
     */
    public final TextView action;

    public final AppBarLayout appBarLayout;

    /**
     * bind assigns the found view straight to a LinearLayout local, so a different view class
     * under this id surfaces as ClassCastException, not as the missing-view exception.
     */
    public final LinearLayout availableServiceLayout;

    public final TextView availableServiceTitleTextView;

    /**
     * balanceAmountTextView, balanceInfoTextView and balanceTroikaTextView are separate required
     * TextViews checked one after another, so the first absent one of the three is the one
     * reported.
     */
    public final TextView balanceAmountTextView;

    public final TextView balanceInfoTextView;

    public final TextView balanceTroikaTextView;

    public final TextView bindCardDescrTextView;

    public final CardView bindCardLayout;

    public final TextView bindCardTitleTextView;

    public final LinearLayout cardActionsLayout;

    /**
     * Declared FrameLayout, as are historyLayout and topLayout; if the layout turns one of these
     * containers into another ViewGroup type, bind fails with ClassCastException until the field
     * type is changed to match.
     */
    public final FrameLayout cardBalanceBlock;

    public final LinearLayout cardButtonsContainer;

    public final RelativeLayout cardNumberLayout;

    public final TextView cardNumberTextView;

    public final RelativeLayout cardStatusLayout;

    public final TextView cardStatusTextView;

    /**
     * Not searched by id: bind casts the root to CoordinatorLayout and stores it here, so this
     * field is the same object getRoot() returns.
     */
    public final CoordinatorLayout coordinatorLayout;

    /**
     * A binding object rather than a view: bind finds the view with id flipBackLayout and wraps it
     * with ViewServicesCardBackLayoutBinding.bind, so views inside that included subtree are
     * reached through this field.
     */
    public final ViewServicesCardBackLayoutBinding flipBackLayout;

    /**
     * Same scheme as flipBackLayout, wrapped with ViewServicesCardFrontLayoutBinding.bind, and
     * built before flipView is searched.
     */
    public final ViewServicesCardFrontLayoutBinding flipFrontLayout;

    /**
     * The EasyFlipView from the easyflipview library; bind looks it up only after both face
     * bindings exist.
     */
    public final EasyFlipView flipView;

    public final ConstraintLayout historyBottomBlock;

    public final FrameLayout historyLayout;

    /**
     * Exposes the RecyclerView as found; bind sets no adapter or layout manager, so those are left
     * to the code that uses this binding.
     */
    public final RecyclerView historyRecyclerView;

    public final NestedScrollView nestedScrollView;

    public final TextView stubButtonTextView;

    /**
     * Found like any other child; bind attaches no refresh listener and only requires the view to
     * exist under this id.
     */
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Wrapped with ViewServicesToolbarBalanceBinding, the same type
     * FragmentServicesGorodCardBinding uses for its toolbarLayout, so toolbar views on both
     * screens are reached through one class.
     */
    public final ViewServicesToolbarBalanceBinding toolbarLayout;

    /**
     * Looked up right after the toolbar subtree is bound, so an exception from that nested bind
     * prevents this lookup.
     */
    public final ImageView tooltipImageView;

    public final FrameLayout topLayout;

    /**
     * Last id in bind's order; it is searched only when the twenty-nine earlier lookups and the
     * three nested binds have all succeeded.
     */
    public final TextView travelHistory;

    /**
     * Private and called from bind only after every lookup succeeded, so it stores its arguments
     * without checks. Many neighbouring parameters share a type (TextView, LinearLayout,
     * FrameLayout), so reordering them here or in bind's call would still compile and silently
     * swap views.
     */
    private FragmentServicesCardBinding(
            CoordinatorLayout rootView,
            TextView action,
            AppBarLayout appBarLayout,
            LinearLayout availableServiceLayout,
            TextView availableServiceTitleTextView,
            TextView balanceAmountTextView,
            TextView balanceInfoTextView,
            TextView balanceTroikaTextView,
            TextView bindCardDescrTextView,
            CardView bindCardLayout,
            TextView bindCardTitleTextView,
            LinearLayout cardActionsLayout,
            FrameLayout cardBalanceBlock,
            LinearLayout cardButtonsContainer,
            RelativeLayout cardNumberLayout,
            TextView cardNumberTextView,
            RelativeLayout cardStatusLayout,
            TextView cardStatusTextView,
            CoordinatorLayout coordinatorLayout,
            ViewServicesCardBackLayoutBinding flipBackLayout,
            ViewServicesCardFrontLayoutBinding flipFrontLayout,
            EasyFlipView flipView,
            ConstraintLayout historyBottomBlock,
            FrameLayout historyLayout,
            RecyclerView historyRecyclerView,
            NestedScrollView nestedScrollView,
            TextView stubButtonTextView,
            SwipeRefreshLayout swipeRefreshLayout,
            ViewServicesToolbarBalanceBinding toolbarLayout,
            ImageView tooltipImageView,
            FrameLayout topLayout,
            TextView travelHistory
    ) {
        // The assignments only keep references; the view tree is not changed, so building a
        // binding has no visible effect on screen.
        this.rootView = rootView;
        this.action = action;
        this.appBarLayout = appBarLayout;
        this.availableServiceLayout = availableServiceLayout;
        this.availableServiceTitleTextView = availableServiceTitleTextView;
        this.balanceAmountTextView = balanceAmountTextView;
        this.balanceInfoTextView = balanceInfoTextView;
        this.balanceTroikaTextView = balanceTroikaTextView;
        this.bindCardDescrTextView = bindCardDescrTextView;
        this.bindCardLayout = bindCardLayout;
        this.bindCardTitleTextView = bindCardTitleTextView;
        this.cardActionsLayout = cardActionsLayout;
        this.cardBalanceBlock = cardBalanceBlock;
        this.cardButtonsContainer = cardButtonsContainer;
        this.cardNumberLayout = cardNumberLayout;
        this.cardNumberTextView = cardNumberTextView;
        this.cardStatusLayout = cardStatusLayout;
        this.cardStatusTextView = cardStatusTextView;
        // Receives the root object that was also passed as rootView, not a separately found child.
        this.coordinatorLayout = coordinatorLayout;
        this.flipBackLayout = flipBackLayout;
        this.flipFrontLayout = flipFrontLayout;
        this.flipView = flipView;
        this.historyBottomBlock = historyBottomBlock;
        this.historyLayout = historyLayout;
        this.historyRecyclerView = historyRecyclerView;
        this.nestedScrollView = nestedScrollView;
        this.stubButtonTextView = stubButtonTextView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toolbarLayout = toolbarLayout;
        this.tooltipImageView = tooltipImageView;
        this.topLayout = topLayout;
        // All thirty-one public fields are set once here and, being final, never reassigned.
        this.travelHistory = travelHistory;
    }

    /**
     * Returns the layout's top view; after inflate(inflater, parent, true) it already sits inside
     * parent, otherwise the caller must add it to a container.
     */
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so LayoutInflater has no ViewGroup to generate layout params from and
     * the root's layout_ XML attributes are dropped.
     */
    public static FragmentServicesCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and then adds the root itself, because an attaching LayoutInflater.inflate
     * returns the parent, not the new layout, and bind needs the layout's own root. A non-null
     * parent still supplies layout params; attachToParent true with a null parent throws
     * NullPointerException at addView.
     */
    public static FragmentServicesCardBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        // bind below expects exactly this layout's ids, so inflating a different resource here
        // would fail at its first absent id.
        View root = inflater.inflate(R.layout.fragment_services_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the view was added, so if a required view is missing, the root stays
        // attached to parent when the exception leaves this method.
        return bind(root);
    }

    /**
     * Accepts any view tree built from this layout, not only one from inflate. rootView must be a
     * CoordinatorLayout, or the cast made after cardStatusTextView is found throws
     * ClassCastException, after seventeen lookups have already run.
     */
    public static FragmentServicesCardBinding bind(View rootView) {
        // Always set before the matching search, so when the labeled block is left without
        // returning, id holds the first id whose view was absent.
        int id;
        // The labeled block wraps the chain of nested checks; a failed if leaves it by falling off
        // the end, and the code after it builds the error.
        missingId:
        {
            // Lookups go in a fixed order and stop at the first null: with both action and
            // travelHistory missing, id stays R.id.action and the message names only action.
            id = R.id.action;
            // findChildViewById returns a generic View subtype, so the type check happens at this
            // assignment; each later lookup follows the same null-then-nest pattern.
            TextView action = ViewBindings.findChildViewById(rootView, id);
            if (action != null) {
                id = R.id.appBarLayout;
                AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
                if (appBarLayout != null) {
                    id = R.id.availableServiceLayout;
                    LinearLayout availableServiceLayout = ViewBindings.findChildViewById(rootView, id);
                    if (availableServiceLayout != null) {
                        id = R.id.availableServiceTitleTextView;
                        TextView availableServiceTitleTextView = ViewBindings.findChildViewById(rootView, id);
                        if (availableServiceTitleTextView != null) {
                            id = R.id.balanceAmountTextView;
                            TextView balanceAmountTextView = ViewBindings.findChildViewById(rootView, id);
                            if (balanceAmountTextView != null) {
                                id = R.id.balanceInfoTextView;
                                TextView balanceInfoTextView = ViewBindings.findChildViewById(rootView, id);
                                if (balanceInfoTextView != null) {
                                    id = R.id.balanceTroikaTextView;
                                    TextView balanceTroikaTextView = ViewBindings.findChildViewById(rootView, id);
                                    if (balanceTroikaTextView != null) {
                                        id = R.id.bindCardDescrTextView;
                                        TextView bindCardDescrTextView = ViewBindings.findChildViewById(rootView, id);
                                        if (bindCardDescrTextView != null) {
                                            id = R.id.bindCardLayout;
                                            CardView bindCardLayout = ViewBindings.findChildViewById(rootView, id);
                                            if (bindCardLayout != null) {
                                                id = R.id.bindCardTitleTextView;
                                                TextView bindCardTitleTextView = ViewBindings.findChildViewById(rootView, id);
                                                if (bindCardTitleTextView != null) {
                                                    id = R.id.cardActionsLayout;
                                                    LinearLayout cardActionsLayout = ViewBindings.findChildViewById(rootView, id);
                                                    if (cardActionsLayout != null) {
                                                        id = R.id.cardBalanceBlock;
                                                        FrameLayout cardBalanceBlock = ViewBindings.findChildViewById(rootView, id);
                                                        if (cardBalanceBlock != null) {
                                                            id = R.id.cardButtonsContainer;
                                                            LinearLayout cardButtonsContainer = ViewBindings.findChildViewById(rootView, id);
                                                            if (cardButtonsContainer != null) {
                                                                id = R.id.cardNumberLayout;
                                                                RelativeLayout cardNumberLayout = ViewBindings.findChildViewById(rootView, id);
                                                                if (cardNumberLayout != null) {
                                                                    id = R.id.cardNumberTextView;
                                                                    TextView cardNumberTextView = ViewBindings.findChildViewById(rootView, id);
                                                                    if (cardNumberTextView != null) {
                                                                        id = R.id.cardStatusLayout;
                                                                        RelativeLayout cardStatusLayout = ViewBindings.findChildViewById(rootView, id);
                                                                        if (cardStatusLayout != null) {
                                                                            id = R.id.cardStatusTextView;
                                                                            TextView cardStatusTextView = ViewBindings.findChildViewById(rootView, id);
                                                                            if (cardStatusTextView != null) {
                                                                                // No lookup and no null check here; the only way
                                                                                // this step fails is a root that is not a
                                                                                // CoordinatorLayout.
                                                                                CoordinatorLayout coordinatorLayout =
                                                                                        (CoordinatorLayout) rootView;
                                                                                id = R.id.flipBackLayout;
                                                                                // Fetched as a plain View because only the included
                                                                                // subtree is wrapped; the view's own class is not
                                                                                // checked.
                                                                                View flipBackLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                if (flipBackLayout != null) {
                                                                                    // The nested bind runs at once, before
                                                                                    // flipFrontLayout is searched; any exception it
                                                                                    // throws passes out of this bind unchanged, so a
                                                                                    // failure can come from inside the included layout
                                                                                    // rather than from this one.
                                                                                    ViewServicesCardBackLayoutBinding flipBackLayoutBinding =
                                                                                            ViewServicesCardBackLayoutBinding.bind(
                                                                                                    flipBackLayout);
                                                                                    // Searched only after the back face's nested bind
                                                                                    // has returned, so a failure in that bind hides
                                                                                    // whether this view exists.
                                                                                    id = R.id.flipFrontLayout;
                                                                                    View flipFrontLayout =
                                                                                            ViewBindings.findChildViewById(rootView, id);
                                                                                    if (flipFrontLayout != null) {
                                                                                        ViewServicesCardFrontLayoutBinding flipFrontLayoutBinding =
                                                                                                ViewServicesCardFrontLayoutBinding.bind(
                                                                                                        flipFrontLayout);
                                                                                        // Searched only after both face bindings are built,
                                                                                        // so a layout missing a face reports that face's id
                                                                                        // even when flipView is absent as well.
                                                                                        id = R.id.flipView;
                                                                                        EasyFlipView flipView = ViewBindings.findChildViewById(
                                                                                                rootView, id);
                                                                                        if (flipView != null) {
                                                                                            // findChildViewById searches the root's descendants
                                                                                            // at any depth, so this block is found wherever it
                                                                                            // sits in the tree.
                                                                                            id = R.id.historyBottomBlock;
                                                                                            ConstraintLayout historyBottomBlock =
                                                                                                    ViewBindings.findChildViewById(rootView, id);
                                                                                            if (historyBottomBlock != null) {
                                                                                                id = R.id.historyLayout;
                                                                                                FrameLayout historyLayout =
                                                                                                        ViewBindings.findChildViewById(rootView, id);
                                                                                                // The checks from historyLayout through
                                                                                                // travelHistory continue the same chain, each if
                                                                                                // guarding exactly one further lookup.
                                                                                                if (historyLayout != null) {
                                                                                                id = R.id.historyRecyclerView;
                                                                                                RecyclerView historyRecyclerView =
                                                                                                        ViewBindings.findChildViewById(rootView, id);
                                                                                                if (historyRecyclerView != null) {
                                                                                                id = R.id.nestedScrollView;
                                                                                                NestedScrollView nestedScrollView =
                                                                                                        ViewBindings.findChildViewById(rootView, id);
                                                                                                if (nestedScrollView != null) {
                                                                                                id = R.id.stubButtonTextView;
                                                                                                TextView stubButtonTextView =
                                                                                                        ViewBindings.findChildViewById(rootView, id);
                                                                                                if (stubButtonTextView != null) {
                                                                                                id = R.id.swipeRefreshLayout;
                                                                                                SwipeRefreshLayout swipeRefreshLayout =
                                                                                                        ViewBindings.findChildViewById(rootView, id);
                                                                                                if (swipeRefreshLayout != null) {
                                                                                                // Fetched as a plain View, like the flip faces,
                                                                                                // because the field holds the wrapping binding
                                                                                                // instead of the view.
                                                                                                id = R.id.toolbarLayout;
                                                                                                View toolbarLayout =
                                                                                                        ViewBindings.findChildViewById(rootView, id);
                                                                                                if (toolbarLayout != null) {
                                                                                                // Built before tooltipImageView is searched, like
                                                                                                // the other nested bindings, so its exceptions arise
                                                                                                // partway through the sequence.
                                                                                                ViewServicesToolbarBalanceBinding toolbarLayoutBinding =
                                                                                                        ViewServicesToolbarBalanceBinding.bind(
                                                                                                                toolbarLayout);
                                                                                                id = R.id.tooltipImageView;
                                                                                                ImageView tooltipImageView =
                                                                                                        ViewBindings.findChildViewById(rootView, id);
                                                                                                if (tooltipImageView != null) {
                                                                                                id = R.id.topLayout;
                                                                                                FrameLayout topLayout =
                                                                                                        ViewBindings.findChildViewById(rootView, id);
                                                                                                if (topLayout != null) {
                                                                                                // Last of the thirty id lookups; passing this check
                                                                                                // means every required view was found.
                                                                                                id = R.id.travelHistory;
                                                                                                TextView travelHistory =
                                                                                                        ViewBindings.findChildViewById(rootView, id);
                                                                                                if (travelHistory != null) {
                                                                                                // The root goes in twice, as rootView and as
                                                                                                // coordinatorLayout, and the arguments follow the
                                                                                                // constructor's parameter order one for one.
                                                                                                return new FragmentServicesCardBinding(
                                                                                                        (CoordinatorLayout) rootView,
                                                                                                        action,
                                                                                                        appBarLayout,
                                                                                                        availableServiceLayout,
                                                                                                        availableServiceTitleTextView,
                                                                                                        balanceAmountTextView,
                                                                                                        balanceInfoTextView,
                                                                                                        balanceTroikaTextView,
                                                                                                        bindCardDescrTextView,
                                                                                                        bindCardLayout,
                                                                                                        bindCardTitleTextView,
                                                                                                        cardActionsLayout,
                                                                                                        cardBalanceBlock,
                                                                                                        cardButtonsContainer,
                                                                                                        cardNumberLayout,
                                                                                                        cardNumberTextView,
                                                                                                        cardStatusLayout,
                                                                                                        cardStatusTextView,
                                                                                                        coordinatorLayout,
                                                                                                        flipBackLayoutBinding,
                                                                                                        flipFrontLayoutBinding,
                                                                                                        flipView,
                                                                                                        historyBottomBlock,
                                                                                                        historyLayout,
                                                                                                        historyRecyclerView,
                                                                                                        nestedScrollView,
                                                                                                        stubButtonTextView,
                                                                                                        swipeRefreshLayout,
                                                                                                        toolbarLayoutBinding,
                                                                                                        tooltipImageView,
                                                                                                        topLayout,
                                                                                                        travelHistory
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a null lookup; getResourceName turns the numeric id into its full
        // package:type/entry name, so the message ends like ":id/action" instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception is unchecked, so neither bind nor inflate declares it, and callers meet it
        // at the point where they bind the layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Turns the inflated fragment_offers_deal_details_default layout into one object holding a typed,
 * non-null reference for each view the screen's code uses. It also holds a nested binding for the
 * toolbar overlay. inflate creates the view tree and passes its root to bind. bind resolves each
 * required id in a fixed order, wraps the toolbarLayout view with
 * ViewOffersToolbarDealDetailsOverlayBinding.bind, and only then calls the private constructor. A
 * missing id ends in an exception naming that id, so no instance ever exists with a null field.
 * The object only stores references: it sets no text, images, adapters or listeners.
 */
package ru.drarerex.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import ru.drarerex.core_ui.widgets.custom_views.TimerView;
import ru.drarerex.offers.R;

/**
 * Every field is final and set once in the constructor. A changed or re-inflated layout therefore
 * needs a new bind call; an existing instance cannot be updated.
 */
public final class FragmentOffersDealDetailsDefaultBinding implements ViewBinding {
    /**
     * Private and reached through getRoot. bind stores the same object here and in the public
     * rootLayout field.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed TextView, so the view with this id may be any TextView subclass, a Button included,
     * but callers see only TextView methods without a cast.
     */
    @NonNull
    public final TextView actionButton;

    /**
     * actionFooterBackground and actionFooterGradientView are declared as plain View. Any view
     * class may carry these ids, and callers get only View methods unless they cast.
     */
    @NonNull
    public final View actionFooterBackground;

    @NonNull
    public final View actionFooterGradientView;

    @NonNull
    public final ConstraintLayout actionFooterLayout;

    @NonNull
    public final ImageView arrowImageView;

    @NonNull
    public final TextView bonusTextView;

    @NonNull
    public final ConstraintLayout cashBackProductsLayout;

    /**
     * Only the reference is kept: this binding attaches no adapter or layout manager to
     * cashBackRecyclerView or otherDealsRecyclerView. Other code must set both before any items
     * can appear.
     */
    @NonNull
    public final RecyclerView cashBackRecyclerView;

    @NonNull
    public final TextView cashbackTitleTextView;

    @NonNull
    public final LinearLayout conditionsContainer;

    @NonNull
    public final TextView conditionsTextView;

    @NonNull
    public final TextView conditionsTitleTextView;

    @NonNull
    public final ConstraintLayout detailsLayout;

    @NonNull
    public final TextView goodsConditionsTextView;

    @NonNull
    public final TextView goodsConditionsTitleTextView;

    @NonNull
    public final ImageView mainImageView;

    @NonNull
    public final TextView moreTextView;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final RecyclerView otherDealsRecyclerView;

    @NonNull
    public final TextView otherDealsTitleTextView;

    @NonNull
    public final ConstraintLayout partnerLayout;

    @NonNull
    public final ImageView partnerLogoImageView;

    @NonNull
    public final TextView partnerNameTextView;

    @NonNull
    public final TextView partnerSubTitleTextView;

    @NonNull
    public final TextView partnerTitleTextView;

    /**
     * Not looked up by id. bind takes it by casting the root, so rootLayout and getRoot() return
     * the same object for every instance.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Typed LinearLayout: the view with id rulesCardView must be a LinearLayout or a subclass for
     * the implicit cast in bind to pass.
     */
    @NonNull
    public final LinearLayout rulesCardView;

    @NonNull
    public final TextView scanProductTextView;

    @NonNull
    public final ConstraintLayout scrollContentLayout;

    @NonNull
    public final ImageView sliceImageView;

    @NonNull
    public final TimerView timerView;

    /**
     * Holds a nested binding built from the view with id toolbarLayout, not the view itself. The
     * overlay's children are reached through that binding's own fields.
     */
    @NonNull
    public final ViewOffersToolbarDealDetailsOverlayBinding toolbarLayout;

    /**
     * Only bind calls this, after all lookups have succeeded. The parameter list repeats types
     * (many TextView, ConstraintLayout and ImageView), so a reordered argument compiles silently
     * yet points a field at the wrong view. Keep the call in bind in the same order as these
     * parameters.
     */
    private FragmentOffersDealDetailsDefaultBinding(@NonNull ConstraintLayout rootView, @NonNull TextView actionButton, @NonNull View actionFooterBackground, @NonNull View actionFooterGradientView, @NonNull ConstraintLayout actionFooterLayout, @NonNull ImageView arrowImageView, @NonNull TextView bonusTextView, @NonNull ConstraintLayout cashBackProductsLayout, @NonNull RecyclerView cashBackRecyclerView, @NonNull TextView cashbackTitleTextView, @NonNull LinearLayout conditionsContainer, @NonNull TextView conditionsTextView, @NonNull TextView conditionsTitleTextView, @NonNull ConstraintLayout detailsLayout, @NonNull TextView goodsConditionsTextView, @NonNull TextView goodsConditionsTitleTextView, @NonNull ImageView mainImageView, @NonNull TextView moreTextView, @NonNull TextView nameTextView, @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView otherDealsRecyclerView, @NonNull TextView otherDealsTitleTextView, @NonNull ConstraintLayout partnerLayout, @NonNull ImageView partnerLogoImageView, @NonNull TextView partnerNameTextView, @NonNull TextView partnerSubTitleTextView, @NonNull TextView partnerTitleTextView, @NonNull ConstraintLayout rootLayout, @NonNull LinearLayout rulesCardView, @NonNull TextView scanProductTextView, @NonNull ConstraintLayout scrollContentLayout, @NonNull ImageView sliceImageView, @NonNull TimerView timerView, @NonNull ViewOffersToolbarDealDetailsOverlayBinding toolbarLayout) {
        // Plain assignments only; no view is read or changed, so construction has no effect on the
        // layout.
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.actionFooterBackground = actionFooterBackground;
        this.actionFooterGradientView = actionFooterGradientView;
        this.actionFooterLayout = actionFooterLayout;
        this.arrowImageView = arrowImageView;
        this.bonusTextView = bonusTextView;
        this.cashBackProductsLayout = cashBackProductsLayout;
        this.cashBackRecyclerView = cashBackRecyclerView;
        this.cashbackTitleTextView = cashbackTitleTextView;
        this.conditionsContainer = conditionsContainer;
        this.conditionsTextView = conditionsTextView;
        this.conditionsTitleTextView = conditionsTitleTextView;
        this.detailsLayout = detailsLayout;
        this.goodsConditionsTextView = goodsConditionsTextView;
        this.goodsConditionsTitleTextView = goodsConditionsTitleTextView;
        this.mainImageView = mainImageView;
        this.moreTextView = moreTextView;
        this.nameTextView = nameTextView;
        this.nestedScrollView = nestedScrollView;
        this.otherDealsRecyclerView = otherDealsRecyclerView;
        this.otherDealsTitleTextView = otherDealsTitleTextView;
        this.partnerLayout = partnerLayout;
        this.partnerLogoImageView = partnerLogoImageView;
        this.partnerNameTextView = partnerNameTextView;
        this.partnerSubTitleTextView = partnerSubTitleTextView;
        this.partnerTitleTextView = partnerTitleTextView;
        // Receives the same object as rootView, because bind passes rootLayout for both
        // parameters.
        this.rootLayout = rootLayout;
        this.rulesCardView = rulesCardView;
        this.scanProductTextView = scanProductTextView;
        this.scrollContentLayout = scrollContentLayout;
        this.sliceImageView = sliceImageView;
        this.timerView = timerView;
        this.toolbarLayout = toolbarLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the inflated ConstraintLayout, the object that the public rootLayout field also
        // points to.
        return rootView;
    }

    @NonNull
    public static FragmentOffersDealDetailsDefaultBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent: the root gets no LayoutParams from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOffersDealDetailsDefaultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching is wanted. With true the inflater would
        // return parent, and bind would search for these ids under parent and cast parent to
        // ConstraintLayout. With false, parent only supplies LayoutParams for the inflated root.
        View root = inflater.inflate(R.layout.fragment_offers_deal_details_default, parent, false);
        if (attachToParent) {
            // Attachment happens here instead, after inflation. Callers passing attachToParent
            // true must also pass a non-null parent, since a null one fails at addView.
            parent.addView(root);
        }
        // bind gets the inflated root whether or not it was attached, so attaching never changes
        // which views are found.
        return bind(root);
    }

    @NonNull
    public static FragmentOffersDealDetailsDefaultBinding bind(@NonNull View rootView) {
        // id is written before every lookup, so at any exit from the labelled block it names the
        // view that was being searched for.
        int id;
        // The labelled block has no break. Control leaves it early only by falling through when an
        // if fails, which skips the return and reaches the throw. Because of the nesting, each
        // lookup runs only if all earlier ones succeeded.
        missingId: {
            // Lookups follow the alphabetical order of the field names, and that order decides
            // which id is reported: the first absent one, even if later ones are also missing. For
            // example, with bonusTextView and timerView both absent, the message names
            // bonusTextView.
            id = R.id.actionButton;
            // findChildViewById is generic, so assigning its result to TextView inserts a cast. A
            // view with this id but of a class outside TextView throws ClassCastException here,
            // not the missing-view exception below.
            TextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton != null) {
                id = R.id.actionFooterBackground;
                // Requested as View, so unlike the typed lookups this one cannot fail on the
                // view's class, only on its absence.
                View actionFooterBackground = ViewBindings.findChildViewById(rootView, id);
                if (actionFooterBackground != null) {
                    id = R.id.actionFooterGradientView;
                    View actionFooterGradientView = ViewBindings.findChildViewById(rootView, id);
                    if (actionFooterGradientView != null) {
                        id = R.id.actionFooterLayout;
                        ConstraintLayout actionFooterLayout = ViewBindings.findChildViewById(rootView, id);
                        if (actionFooterLayout != null) {
                            id = R.id.arrowImageView;
                            ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
                            if (arrowImageView != null) {
                                id = R.id.bonusTextView;
                                TextView bonusTextView = ViewBindings.findChildViewById(rootView, id);
                                if (bonusTextView != null) {
                                    id = R.id.cashBackProductsLayout;
                                    ConstraintLayout cashBackProductsLayout = ViewBindings.findChildViewById(rootView, id);
                                    if (cashBackProductsLayout != null) {
                                        id = R.id.cashBackRecyclerView;
                                        RecyclerView cashBackRecyclerView = ViewBindings.findChildViewById(rootView, id);
                                        if (cashBackRecyclerView != null) {
                                            // The id and field are spelled cashbackTitleTextView
                                            // with a lower-case b, unlike cashBackProductsLayout
                                            // and cashBackRecyclerView. The layout id must match
                                            // this spelling exactly or the lookup returns null.
                                            id = R.id.cashbackTitleTextView;
                                            TextView cashbackTitleTextView = ViewBindings.findChildViewById(rootView, id);
                                            if (cashbackTitleTextView != null) {
                                                id = R.id.conditionsContainer;
                                                LinearLayout conditionsContainer = ViewBindings.findChildViewById(rootView, id);
                                                if (conditionsContainer != null) {
                                                    id = R.id.conditionsTextView;
                                                    TextView conditionsTextView = ViewBindings.findChildViewById(rootView, id);
                                                    if (conditionsTextView != null) {
                                                        id = R.id.conditionsTitleTextView;
                                                        TextView conditionsTitleTextView = ViewBindings.findChildViewById(rootView, id);
                                                        if (conditionsTitleTextView != null) {
                                                            id = R.id.detailsLayout;
                                                            ConstraintLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
                                                            if (detailsLayout != null) {
                                                                id = R.id.goodsConditionsTextView;
                                                                TextView goodsConditionsTextView = ViewBindings.findChildViewById(rootView, id);
                                                                if (goodsConditionsTextView != null) {
                                                                    id = R.id.goodsConditionsTitleTextView;
                                                                    TextView goodsConditionsTitleTextView = ViewBindings.findChildViewById(rootView, id);
                                                                    if (goodsConditionsTitleTextView != null) {
                                                                        id = R.id.mainImageView;
                                                                        ImageView mainImageView = ViewBindings.findChildViewById(rootView, id);
                                                                        if (mainImageView != null) {
                                                                            id = R.id.moreTextView;
                                                                            TextView moreTextView = ViewBindings.findChildViewById(rootView, id);
                                                                            if (moreTextView != null) {
                                                                                id = R.id.nameTextView;
                                                                                TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
                                                                                if (nameTextView != null) {
                                                                                    id = R.id.nestedScrollView;
                                                                                    // The type is the androidx NestedScrollView. A
                                                                                    // platform ScrollView carrying this id would fail
                                                                                    // the implicit cast.
                                                                                    NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
                                                                                    if (nestedScrollView != null) {
                                                                                        id = R.id.otherDealsRecyclerView;
                                                                                        RecyclerView otherDealsRecyclerView = ViewBindings.findChildViewById(rootView, id);
                                                                                        if (otherDealsRecyclerView != null) {
                                                                                            id = R.id.otherDealsTitleTextView;
                                                                                            TextView otherDealsTitleTextView = ViewBindings.findChildViewById(rootView, id);
                                                                                            if (otherDealsTitleTextView != null) {
                                                                                                id = R.id.partnerLayout;
                                                                                                ConstraintLayout partnerLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                if (partnerLayout != null) {
                                                                                                    id = R.id.partnerLogoImageView;
                                                                                                    ImageView partnerLogoImageView = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (partnerLogoImageView != null) {
                                                                                                        id = R.id.partnerNameTextView;
                                                                                                        TextView partnerNameTextView = ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (partnerNameTextView != null) {
                                                                                                            id = R.id.partnerSubTitleTextView;
                                                                                                            TextView partnerSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (partnerSubTitleTextView != null) {
                                                                                                                id = R.id.partnerTitleTextView;
                                                                                                                TextView partnerTitleTextView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (partnerTitleTextView != null) {
                                                                                                                    // rootLayout is the root itself, taken by cast
                                                                                                                    // rather than by lookup. id is not changed and
                                                                                                                    // nothing can be missing at this step, but a root of
                                                                                                                    // another class throws ClassCastException. The same
                                                                                                                    // cast result later fills rootView as well.
                                                                                                                    ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                                                                                                    id = R.id.rulesCardView;
                                                                                                                    LinearLayout rulesCardView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (rulesCardView != null) {
                                                                                                                        id = R.id.scanProductTextView;
                                                                                                                        TextView scanProductTextView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (scanProductTextView != null) {
                                                                                                                            id = R.id.scrollContentLayout;
                                                                                                                            ConstraintLayout scrollContentLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (scrollContentLayout != null) {
                                                                                                                                id = R.id.sliceImageView;
                                                                                                                                ImageView sliceImageView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (sliceImageView != null) {
                                                                                                                                    id = R.id.timerView;
                                                                                                                                    TimerView timerView = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (timerView != null) {
                                                                                                                                        id = R.id.toolbarLayout;
                                                                                                                                        // Fetched as a plain View because the field stores a
                                                                                                                                        // binding built from it, not the view. Its absence
                                                                                                                                        // still ends in the missing-view exception with id
                                                                                                                                        // set to R.id.toolbarLayout.
                                                                                                                                        View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (toolbarLayout != null) {
                                                                                                                                            // The nested bind runs only after every other lookup
                                                                                                                                            // has succeeded. Whatever it requires of the
                                                                                                                                            // overlay's children is checked there, not in this
                                                                                                                                            // method.
                                                                                                                                            ViewOffersToolbarDealDetailsOverlayBinding binding_toolbarLayout = ViewOffersToolbarDealDetailsOverlayBinding.bind(toolbarLayout);
                                                                                                                                            // rootLayout fills both the rootView and the
                                                                                                                                            // rootLayout parameters. The nested binding, not the
                                                                                                                                            // raw toolbar view, goes in last.
                                                                                                                                            return new FragmentOffersDealDetailsDefaultBinding(rootLayout, actionButton, actionFooterBackground, actionFooterGradientView, actionFooterLayout, arrowImageView, bonusTextView, cashBackProductsLayout, cashBackRecyclerView, cashbackTitleTextView, conditionsContainer, conditionsTextView, conditionsTitleTextView, detailsLayout, goodsConditionsTextView, goodsConditionsTitleTextView, mainImageView, moreTextView, nameTextView, nestedScrollView, otherDealsRecyclerView, otherDealsTitleTextView, partnerLayout, partnerLogoImageView, partnerNameTextView, partnerSubTitleTextView, partnerTitleTextView, rootLayout, rulesCardView, scanProductTextView, scrollContentLayout, sliceImageView, timerView, binding_toolbarLayout);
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
        // getResourceName gives the full name in package:type/entry form. A missing
        // sliceImageView, for example, yields a message ending in an id entry named
        // sliceImageView. Although the type is NullPointerException, it reports a layout that
        // lacks a required view, not a null argument.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}

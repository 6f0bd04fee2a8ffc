/*
 * Gives typed, non-null access to the views of the fragment_offers_deal_promo layout that this
 * class looks up by id. A caller either inflates the layout through one of the inflate methods or
 * hands an already inflated tree to bind. Both paths end in bind, which finds each view by id
 * below the root, stops and throws at the first one that is absent, and otherwise passes them all
 * to the private constructor. The result only holds references set once in final fields, so a
 * binding keeps pointing at the tree it was built from, and a new tree needs a new bind call. The
 * toolbar area is reached through a nested binding object, not a single view.
 */
package ru.drarerex.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.drarerex.core_ui.widgets.custom_views.ExpandableTextView;
import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.offers.R;

/**
 * Implements ViewBinding so callers can reach the root through getRoot. The constructor is
 * private, so instances come only from the static inflate and bind methods.
 */
public final class FragmentOffersDealPromoBinding implements ViewBinding {

    /**
     * The top of the bound tree. It is kept private and exposed through getRoot, and it holds the
     * view bind received, cast to this type.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Each public field is final and already typed to the class that bind looked up, so reading it
     * after binding needs no further lookup or cast.
     */
    @NonNull
    public final ConstraintLayout aboutBonuses;

    @NonNull
    public final TextView aboutBonusesTextView;

    @NonNull
    public final ConstraintLayout aboutDeal;

    @NonNull
    public final TextView aboutDealTextView;

    @NonNull
    public final LinearLayout aboutFavourites;

    @NonNull
    public final TextView aboutFavouritesTextView;

    @NonNull
    public final LinearLayout aboutGoods;

    /**
     * RecyclerView fields are only located and stored here. No adapter or layout manager is set on
     * them, so the code using this binding must supply those before any items appear.
     */
    @NonNull
    public final RecyclerView aboutGoodsRecycler;

    @NonNull
    public final TextView aboutGoodsTextView;

    /**
     * Declared as a TextView rather than a Button, so only TextView methods are reachable through
     * this field.
     */
    @NonNull
    public final TextView actionButton;

    @NonNull
    public final AppBarLayout appBarLayout;

    @NonNull
    public final ImageView arrowImageView;

    @NonNull
    public final LinearLayout bonusesContainer;

    @NonNull
    public final TextView bonusesTextView;

    @NonNull
    public final TextView descriptionPromoLabel;

    /**
     * Typed as the core_ui ExpandableTextView. A layout that puts a view of another class under
     * this id makes bind fail with ClassCastException when the lookup result is assigned.
     */
    @NonNull
    public final ExpandableTextView descriptionPromoTextView;

    @NonNull
    public final Button enableGeoButton;

    @NonNull
    public final ConstraintLayout enableGeoLayout;

    @NonNull
    public final TextView enableGeoSubtitleTextView;

    @NonNull
    public final TextView enableGeoTitleTextView;

    @NonNull
    public final LinearLayout favouritesContainer;

    @NonNull
    public final TextView goodsActionTextView;

    @NonNull
    public final LinearLayout goodsBlock;

    @NonNull
    public final TextView goodsProductsTextView;

    @NonNull
    public final RecyclerView goodsRecyclerView;

    @NonNull
    public final ConstraintLayout howToBlock;

    @NonNull
    public final ImageView howToBlockImage;

    @NonNull
    public final LinearLayout howToContainer;

    @NonNull
    public final ImageView howToImageView;

    @NonNull
    public final TextView howToTitleTextView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView mainImageView;

    @NonNull
    public final ConstraintLayout nearestPartnerBlock;

    @NonNull
    public final TextView nearestTitleTextView;

    @NonNull
    public final NestedScrollView nestedScrollView;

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

    @NonNull
    public final ImageView personAvatarImageView;

    @NonNull
    public final TextView personNameTextView;

    @NonNull
    public final TextView personPositionTextView;

    @NonNull
    public final TextView quoteTextView;

    @NonNull
    public final TextView roublesTextView;

    @NonNull
    public final FrameLayout rulesFrameLayout;

    @NonNull
    public final LinearLayout shortLayout;

    /**
     * A core_ui widget. This class only looks it up and stores it; nothing here configures it.
     */
    @NonNull
    public final StateView stateView;

    /**
     * Holds a nested binding object, not a view. bind finds the toolbar's root view and wraps it
     * with ViewOffersToolbarDealDetailsBinding.bind, so the toolbar's children are reached through
     * this object.
     */
    @NonNull
    public final ViewOffersToolbarDealDetailsBinding toolbarLayout;

    @NonNull
    public final TextView tradePointsMapTextView;

    @NonNull
    public final RecyclerView tradePointsRecyclerView;

    @NonNull
    public final ImageView videoImageView;

    /**
     * Only stores the references it is given, in the order bind passes them. Adding a view means
     * adding a field, a parameter here and an argument in bind, all in matching positions. Many
     * neighbouring parameters share a type, so swapping two of them would still compile and
     * silently bind the wrong views.
     */
    private FragmentOffersDealPromoBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ConstraintLayout aboutBonuses, @NonNull TextView aboutBonusesTextView,
            @NonNull ConstraintLayout aboutDeal, @NonNull TextView aboutDealTextView,
            @NonNull LinearLayout aboutFavourites, @NonNull TextView aboutFavouritesTextView,
            @NonNull LinearLayout aboutGoods, @NonNull RecyclerView aboutGoodsRecycler,
            @NonNull TextView aboutGoodsTextView, @NonNull TextView actionButton,
            @NonNull AppBarLayout appBarLayout, @NonNull ImageView arrowImageView,
            @NonNull LinearLayout bonusesContainer, @NonNull TextView bonusesTextView,
            @NonNull TextView descriptionPromoLabel,
            @NonNull ExpandableTextView descriptionPromoTextView, @NonNull Button enableGeoButton,
            @NonNull ConstraintLayout enableGeoLayout,
            @NonNull TextView enableGeoSubtitleTextView, @NonNull TextView enableGeoTitleTextView,
            @NonNull LinearLayout favouritesContainer, @NonNull TextView goodsActionTextView,
            @NonNull LinearLayout goodsBlock, @NonNull TextView goodsProductsTextView,
            @NonNull RecyclerView goodsRecyclerView, @NonNull ConstraintLayout howToBlock,
            @NonNull ImageView howToBlockImage, @NonNull LinearLayout howToContainer,
            @NonNull ImageView howToImageView, @NonNull TextView howToTitleTextView,
            @NonNull ImageView imageView, @NonNull ImageView mainImageView,
            @NonNull ConstraintLayout nearestPartnerBlock,
            @NonNull TextView nearestTitleTextView, @NonNull NestedScrollView nestedScrollView,
            @NonNull ConstraintLayout partnerLayout, @NonNull ImageView partnerLogoImageView,
            @NonNull TextView partnerNameTextView, @NonNull TextView partnerSubTitleTextView,
            @NonNull TextView partnerTitleTextView, @NonNull ImageView personAvatarImageView,
            @NonNull TextView personNameTextView, @NonNull TextView personPositionTextView,
            @NonNull TextView quoteTextView, @NonNull TextView roublesTextView,
            @NonNull FrameLayout rulesFrameLayout, @NonNull LinearLayout shortLayout,
            @NonNull StateView stateView,
            @NonNull ViewOffersToolbarDealDetailsBinding toolbarLayout,
            @NonNull TextView tradePointsMapTextView,
            @NonNull RecyclerView tradePointsRecyclerView, @NonNull ImageView videoImageView) {
        this.rootView = rootView;
        this.aboutBonuses = aboutBonuses;
        this.aboutBonusesTextView = aboutBonusesTextView;
        this.aboutDeal = aboutDeal;
        this.aboutDealTextView = aboutDealTextView;
        this.aboutFavourites = aboutFavourites;
        this.aboutFavouritesTextView = aboutFavouritesTextView;
        this.aboutGoods = aboutGoods;
        this.aboutGoodsRecycler = aboutGoodsRecycler;
        this.aboutGoodsTextView = aboutGoodsTextView;
        this.actionButton = actionButton;
        this.appBarLayout = appBarLayout;
        this.arrowImageView = arrowImageView;
        this.bonusesContainer = bonusesContainer;
        this.bonusesTextView = bonusesTextView;
        this.descriptionPromoLabel = descriptionPromoLabel;
        this.descriptionPromoTextView = descriptionPromoTextView;
        this.enableGeoButton = enableGeoButton;
        this.enableGeoLayout = enableGeoLayout;
        this.enableGeoSubtitleTextView = enableGeoSubtitleTextView;
        this.enableGeoTitleTextView = enableGeoTitleTextView;
        this.favouritesContainer = favouritesContainer;
        this.goodsActionTextView = goodsActionTextView;
        this.goodsBlock = goodsBlock;
        this.goodsProductsTextView = goodsProductsTextView;
        this.goodsRecyclerView = goodsRecyclerView;
        this.howToBlock = howToBlock;
        this.howToBlockImage = howToBlockImage;
        this.howToContainer = howToContainer;
        this.howToImageView = howToImageView;
        this.howToTitleTextView = howToTitleTextView;
        this.imageView = imageView;
        this.mainImageView = mainImageView;
        this.nearestPartnerBlock = nearestPartnerBlock;
        this.nearestTitleTextView = nearestTitleTextView;
        this.nestedScrollView = nestedScrollView;
        this.partnerLayout = partnerLayout;
        this.partnerLogoImageView = partnerLogoImageView;
        this.partnerNameTextView = partnerNameTextView;
        this.partnerSubTitleTextView = partnerSubTitleTextView;
        this.partnerTitleTextView = partnerTitleTextView;
        this.personAvatarImageView = personAvatarImageView;
        this.personNameTextView = personNameTextView;
        this.personPositionTextView = personPositionTextView;
        this.quoteTextView = quoteTextView;
        this.roublesTextView = roublesTextView;
        this.rulesFrameLayout = rulesFrameLayout;
        this.shortLayout = shortLayout;
        this.stateView = stateView;
        this.toolbarLayout = toolbarLayout;
        this.tradePointsMapTextView = tradePointsMapTextView;
        this.tradePointsRecyclerView = tradePointsRecyclerView;
        this.videoImageView = videoImageView;
    }

    /**
     * Returns the same object bind received, already typed as CoordinatorLayout, so callers can
     * use it without a cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for the three-argument form with no parent and no attaching. Without a parent, the
     * inflater does not turn the layout_ attributes on the layout's root into layout params, so
     * whatever container adds the root later decides them.
     */
    @NonNull
    public static FragmentOffersDealPromoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates and binds in one step. When attachToParent is true, parent must be non-null,
     * because addView is then called on it.
     */
    @NonNull
    public static FragmentOffersDealPromoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes parent but always false. The inflater then uses the parent only to build layout
        // params and returns the inflated root itself. With true it would return the parent
        // instead, and bind would search the wrong view.
        View root = inflater.inflate(R.layout.fragment_offers_deal_promo, parent, false);
        if (attachToParent) {
            // Attaching here, after inflating, keeps root as the value handed to bind whichever
            // flag is given.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Builds a binding from a tree inflated elsewhere; it inflates nothing itself. It fails as
     * soon as one required id is not found below rootView, and it never returns a partly filled
     * binding.
     */
    @NonNull
    public static FragmentOffersDealPromoBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so the code after the block can still read the id
        // that was tried last.
        int id;
        // Each lookup writes its id first and breaks out of this block when the view is missing.
        // Leaving the block skips the return and falls through to the throw, so every missing view
        // takes the same single exit.
        missingId: {
            // Lookups run in alphabetical order of the ids, which only decides which view gets
            // reported when several are absent. For example, if the tree has aboutBonuses and
            // aboutBonusesTextView but lacks both aboutDeal and stateView, the block stops at
            // aboutDeal and the error names only that one.
            id = R.id.aboutBonuses;
            // ViewBindings.findChildViewById searches the children of rootView and their
            // descendants, not rootView itself. The result is cast to the declared type on
            // assignment, so a view of another class under this id throws ClassCastException
            // before the null check is reached.
            ConstraintLayout aboutBonuses = ViewBindings.findChildViewById(rootView, id);
            if (aboutBonuses == null) {
                break missingId;
            }

            id = R.id.aboutBonusesTextView;
            TextView aboutBonusesTextView = ViewBindings.findChildViewById(rootView, id);
            if (aboutBonusesTextView == null) {
                break missingId;
            }

            id = R.id.aboutDeal;
            ConstraintLayout aboutDeal = ViewBindings.findChildViewById(rootView, id);
            if (aboutDeal == null) {
                break missingId;
            }

            id = R.id.aboutDealTextView;
            TextView aboutDealTextView = ViewBindings.findChildViewById(rootView, id);
            if (aboutDealTextView == null) {
                break missingId;
            }

            id = R.id.aboutFavourites;
            LinearLayout aboutFavourites = ViewBindings.findChildViewById(rootView, id);
            if (aboutFavourites == null) {
                break missingId;
            }

            id = R.id.aboutFavouritesTextView;
            TextView aboutFavouritesTextView = ViewBindings.findChildViewById(rootView, id);
            if (aboutFavouritesTextView == null) {
                break missingId;
            }

            id = R.id.aboutGoods;
            LinearLayout aboutGoods = ViewBindings.findChildViewById(rootView, id);
            if (aboutGoods == null) {
                break missingId;
            }

            id = R.id.aboutGoodsRecycler;
            RecyclerView aboutGoodsRecycler = ViewBindings.findChildViewById(rootView, id);
            if (aboutGoodsRecycler == null) {
                break missingId;
            }

            id = R.id.aboutGoodsTextView;
            TextView aboutGoodsTextView = ViewBindings.findChildViewById(rootView, id);
            if (aboutGoodsTextView == null) {
                break missingId;
            }

            id = R.id.actionButton;
            // Looked up as a TextView, so any TextView subclass under this id is accepted.
            TextView actionButton = ViewBindings.findChildViewById(rootView, id);
            if (actionButton == null) {
                break missingId;
            }

            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            id = R.id.arrowImageView;
            ImageView arrowImageView = ViewBindings.findChildViewById(rootView, id);
            if (arrowImageView == null) {
                break missingId;
            }

            id = R.id.bonusesContainer;
            LinearLayout bonusesContainer = ViewBindings.findChildViewById(rootView, id);
            if (bonusesContainer == null) {
                break missingId;
            }

            id = R.id.bonusesTextView;
            TextView bonusesTextView = ViewBindings.findChildViewById(rootView, id);
            if (bonusesTextView == null) {
                break missingId;
            }

            id = R.id.descriptionPromoLabel;
            TextView descriptionPromoLabel = ViewBindings.findChildViewById(rootView, id);
            if (descriptionPromoLabel == null) {
                break missingId;
            }

            id = R.id.descriptionPromoTextView;
            ExpandableTextView descriptionPromoTextView = ViewBindings.findChildViewById(rootView, id);
            if (descriptionPromoTextView == null) {
                break missingId;
            }

            id = R.id.enableGeoButton;
            Button enableGeoButton = ViewBindings.findChildViewById(rootView, id);
            if (enableGeoButton == null) {
                break missingId;
            }

            id = R.id.enableGeoLayout;
            ConstraintLayout enableGeoLayout = ViewBindings.findChildViewById(rootView, id);
            if (enableGeoLayout == null) {
                break missingId;
            }

            id = R.id.enableGeoSubtitleTextView;
            TextView enableGeoSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (enableGeoSubtitleTextView == null) {
                break missingId;
            }

            id = R.id.enableGeoTitleTextView;
            TextView enableGeoTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (enableGeoTitleTextView == null) {
                break missingId;
            }

            id = R.id.favouritesContainer;
            LinearLayout favouritesContainer = ViewBindings.findChildViewById(rootView, id);
            if (favouritesContainer == null) {
                break missingId;
            }

            id = R.id.goodsActionTextView;
            TextView goodsActionTextView = ViewBindings.findChildViewById(rootView, id);
            if (goodsActionTextView == null) {
                break missingId;
            }

            id = R.id.goodsBlock;
            LinearLayout goodsBlock = ViewBindings.findChildViewById(rootView, id);
            if (goodsBlock == null) {
                break missingId;
            }

            id = R.id.goodsProductsTextView;
            TextView goodsProductsTextView = ViewBindings.findChildViewById(rootView, id);
            if (goodsProductsTextView == null) {
                break missingId;
            }

            id = R.id.goodsRecyclerView;
            RecyclerView goodsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (goodsRecyclerView == null) {
                break missingId;
            }

            id = R.id.howToBlock;
            ConstraintLayout howToBlock = ViewBindings.findChildViewById(rootView, id);
            if (howToBlock == null) {
                break missingId;
            }

            id = R.id.howToBlockImage;
            ImageView howToBlockImage = ViewBindings.findChildViewById(rootView, id);
            if (howToBlockImage == null) {
                break missingId;
            }

            id = R.id.howToContainer;
            LinearLayout howToContainer = ViewBindings.findChildViewById(rootView, id);
            if (howToContainer == null) {
                break missingId;
            }

            id = R.id.howToImageView;
            ImageView howToImageView = ViewBindings.findChildViewById(rootView, id);
            if (howToImageView == null) {
                break missingId;
            }

            id = R.id.howToTitleTextView;
            TextView howToTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (howToTitleTextView == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.mainImageView;
            ImageView mainImageView = ViewBindings.findChildViewById(rootView, id);
            if (mainImageView == null) {
                break missingId;
            }

            id = R.id.nearestPartnerBlock;
            ConstraintLayout nearestPartnerBlock = ViewBindings.findChildViewById(rootView, id);
            if (nearestPartnerBlock == null) {
                break missingId;
            }

            id = R.id.nearestTitleTextView;
            TextView nearestTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (nearestTitleTextView == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.partnerLayout;
            ConstraintLayout partnerLayout = ViewBindings.findChildViewById(rootView, id);
            if (partnerLayout == null) {
                break missingId;
            }

            id = R.id.partnerLogoImageView;
            ImageView partnerLogoImageView = ViewBindings.findChildViewById(rootView, id);
            if (partnerLogoImageView == null) {
                break missingId;
            }

            id = R.id.partnerNameTextView;
            TextView partnerNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (partnerNameTextView == null) {
                break missingId;
            }

            id = R.id.partnerSubTitleTextView;
            TextView partnerSubTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (partnerSubTitleTextView == null) {
                break missingId;
            }

            id = R.id.partnerTitleTextView;
            TextView partnerTitleTextView = ViewBindings.findChildViewById(rootView, id);
            if (partnerTitleTextView == null) {
                break missingId;
            }

            id = R.id.personAvatarImageView;
            ImageView personAvatarImageView = ViewBindings.findChildViewById(rootView, id);
            if (personAvatarImageView == null) {
                break missingId;
            }

            id = R.id.personNameTextView;
            TextView personNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (personNameTextView == null) {
                break missingId;
            }

            id = R.id.personPositionTextView;
            TextView personPositionTextView = ViewBindings.findChildViewById(rootView, id);
            if (personPositionTextView == null) {
                break missingId;
            }

            id = R.id.quoteTextView;
            TextView quoteTextView = ViewBindings.findChildViewById(rootView, id);
            if (quoteTextView == null) {
                break missingId;
            }

            id = R.id.roublesTextView;
            TextView roublesTextView = ViewBindings.findChildViewById(rootView, id);
            if (roublesTextView == null) {
                break missingId;
            }

            id = R.id.rulesFrameLayout;
            FrameLayout rulesFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (rulesFrameLayout == null) {
                break missingId;
            }

            id = R.id.shortLayout;
            LinearLayout shortLayout = ViewBindings.findChildViewById(rootView, id);
            if (shortLayout == null) {
                break missingId;
            }

            id = R.id.stateView;
            StateView stateView = ViewBindings.findChildViewById(rootView, id);
            if (stateView == null) {
                break missingId;
            }

            id = R.id.toolbarLayout;
            // Fetched as a plain View because it is only passed on as a root; its concrete type is
            // left to the nested binding.
            View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (toolbarLayout == null) {
                break missingId;
            }
            // Runs only after the toolbar root was found. Any exception thrown by the nested bind
            // propagates straight out of this method and does not reach the message built below.
            ViewOffersToolbarDealDetailsBinding binding_toolbarLayout = ViewOffersToolbarDealDetailsBinding.bind(toolbarLayout);

            id = R.id.tradePointsMapTextView;
            TextView tradePointsMapTextView = ViewBindings.findChildViewById(rootView, id);
            if (tradePointsMapTextView == null) {
                break missingId;
            }

            id = R.id.tradePointsRecyclerView;
            RecyclerView tradePointsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (tradePointsRecyclerView == null) {
                break missingId;
            }

            // The last required view; reaching the return means every lookup above found a view of
            // the expected type.
            id = R.id.videoImageView;
            ImageView videoImageView = ViewBindings.findChildViewById(rootView, id);
            if (videoImageView == null) {
                break missingId;
            }

            // The cast runs only after every lookup has succeeded. A tree whose root is not a
            // CoordinatorLayout therefore passes all the checks and then throws ClassCastException
            // here.
            return new FragmentOffersDealPromoBinding((CoordinatorLayout) rootView, aboutBonuses,
                    aboutBonusesTextView, aboutDeal, aboutDealTextView, aboutFavourites,
                    aboutFavouritesTextView, aboutGoods, aboutGoodsRecycler, aboutGoodsTextView,
                    actionButton, appBarLayout, arrowImageView, bonusesContainer, bonusesTextView,
                    descriptionPromoLabel, descriptionPromoTextView, enableGeoButton,
                    enableGeoLayout, enableGeoSubtitleTextView, enableGeoTitleTextView,
                    favouritesContainer, goodsActionTextView, goodsBlock, goodsProductsTextView,
                    goodsRecyclerView, howToBlock, howToBlockImage, howToContainer, howToImageView,
                    howToTitleTextView, imageView, mainImageView, nearestPartnerBlock,
                    nearestTitleTextView, nestedScrollView, partnerLayout, partnerLogoImageView,
                    partnerNameTextView, partnerSubTitleTextView, partnerTitleTextView,
                    personAvatarImageView, personNameTextView, personPositionTextView,
                    quoteTextView, roublesTextView, rulesFrameLayout, shortLayout, stateView,
                    binding_toolbarLayout, tradePointsMapTextView, tradePointsRecyclerView,
                    videoImageView);
        }
        // Reached only through a break, so id holds the first id that was not found.
        // getResourceName turns it into the full package:type/entry form; in the example above the
        // name ends in id/aboutDeal.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing here catches this exception, so the caller's inflate or bind call fails instead
        // of receiving a binding with missing views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

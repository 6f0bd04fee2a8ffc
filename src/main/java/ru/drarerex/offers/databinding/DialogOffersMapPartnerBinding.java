/*
 * Gives typed access to the twelve child views and the ConstraintLayout root of the
 * dialog_offers_map_partner layout. Either inflate overload builds the tree and passes the root to
 * bind. bind searches the children by id in a fixed order, stops at the first one it cannot find,
 * and otherwise builds an immutable holder through the private constructor. A returned binding
 * therefore has every field set to a non-null view. No binding shares state with another, and each
 * is tied to the single tree it was bound from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.offers.R;

public final class DialogOffersMapPartnerBinding implements ViewBinding {
    /**
     * Private and returned by getRoot; bind casts the given root to ConstraintLayout, and a root
     * of another type throws ClassCastException there.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout addressLayout;

    @NonNull
    public final TextView addressTextView;

    @NonNull
    public final ViewPager chipViewPager;

    @NonNull
    public final ImageView dragImageView;

    @NonNull
    public final ImageView logoImageView;

    /**
     * metroStationsLayout and metroStationsRecyclerView are looked up separately by id; bind does
     * not check that one contains the other.
     */
    @NonNull
    public final LinearLayout metroStationsLayout;

    @NonNull
    public final RecyclerView metroStationsRecyclerView;

    @NonNull
    public final TextView nameTextView;

    /**
     * A ConstraintLayout found below the ConstraintLayout root; because findChildViewById skips
     * the root, this field and rootView are always different views.
     */
    @NonNull
    public final ConstraintLayout partnerLayout;

    @NonNull
    public final TextView valueTextView;

    @NonNull
    public final LinearLayout workingHoursLayout;

    @NonNull
    public final TextView workingHoursTextView;

    /**
     * Private, so that instances are built only by bind after all twelve lookups succeed; the
     * arguments follow the field order.
     */
    private DialogOffersMapPartnerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull LinearLayout addressLayout,
            @NonNull TextView addressTextView,
            @NonNull ViewPager chipViewPager,
            @NonNull ImageView dragImageView,
            @NonNull ImageView logoImageView,
            @NonNull LinearLayout metroStationsLayout,
            @NonNull RecyclerView metroStationsRecyclerView,
            @NonNull TextView nameTextView,
            @NonNull ConstraintLayout partnerLayout,
            @NonNull TextView valueTextView,
            @NonNull LinearLayout workingHoursLayout,
            @NonNull TextView workingHoursTextView
    ) {
        this.rootView = rootView;
        this.addressLayout = addressLayout;
        this.addressTextView = addressTextView;
        this.chipViewPager = chipViewPager;
        this.dragImageView = dragImageView;
        this.logoImageView = logoImageView;
        this.metroStationsLayout = metroStationsLayout;
        this.metroStationsRecyclerView = metroStationsRecyclerView;
        this.nameTextView = nameTextView;
        this.partnerLayout = partnerLayout;
        this.valueTextView = valueTextView;
        this.workingHoursLayout = workingHoursLayout;
        this.workingHoursTextView = workingHoursTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogOffersMapPartnerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params until it is added
        // to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogOffersMapPartnerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing parent with attachToRoot false gives the root layout params from that parent
        // without attaching it; the attach below then needs a non-null parent when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.dialog_offers_map_partner, parent, false);
        if (attachToParent) {
            // The root is attached before bind runs, so getRoot on the returned binding yields the
            // view now inside parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogOffersMapPartnerBinding bind(@NonNull View rootView) {
        // viewId is overwritten before every lookup, so when the chain stops it names the first
        // view that is missing.
        int viewId;
        // Twelve searches run in order from addressLayout to workingHoursTextView, each nested in
        // the success branch of the one before; the first null skips all the rest.
        viewId = R.id.addressLayout;
        // The cast assumes the view under this id has the declared class; a mismatch throws
        // ClassCastException rather than the missing-view exception.
        LinearLayout addressLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
        if (addressLayout != null) {
            viewId = R.id.addressTextView;
            TextView addressTextView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
            if (addressTextView != null) {
                viewId = R.id.chipViewPager;
                ViewPager chipViewPager = (ViewPager) ViewBindings.findChildViewById(rootView, viewId);
                if (chipViewPager != null) {
                    viewId = R.id.dragImageView;
                    ImageView dragImageView = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                    if (dragImageView != null) {
                        viewId = R.id.logoImageView;
                        ImageView logoImageView = (ImageView) ViewBindings.findChildViewById(rootView, viewId);
                        if (logoImageView != null) {
                            viewId = R.id.metroStationsLayout;
                            LinearLayout metroStationsLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
                            if (metroStationsLayout != null) {
                                viewId = R.id.metroStationsRecyclerView;
                                RecyclerView metroStationsRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, viewId);
                                if (metroStationsRecyclerView != null) {
                                    viewId = R.id.nameTextView;
                                    TextView nameTextView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                    if (nameTextView != null) {
                                        viewId = R.id.partnerLayout;
                                        // This lookup finds a ConstraintLayout below the root,
                                        // never the root itself, even though both have the same
                                        // class.
                                        ConstraintLayout partnerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, viewId);
                                        if (partnerLayout != null) {
                                            viewId = R.id.valueTextView;
                                            TextView valueTextView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                            if (valueTextView != null) {
                                                viewId = R.id.workingHoursLayout;
                                                LinearLayout workingHoursLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, viewId);
                                                if (workingHoursLayout != null) {
                                                    viewId = R.id.workingHoursTextView;
                                                    TextView workingHoursTextView = (TextView) ViewBindings.findChildViewById(rootView, viewId);
                                                    if (workingHoursTextView != null) {
                                                        // All twelve children were found by this point; only
                                                        // the root cast can still throw.
                                                        return new DialogOffersMapPartnerBinding(
                                                                (ConstraintLayout) rootView,
                                                                addressLayout,
                                                                addressTextView,
                                                                chipViewPager,
                                                                dragImageView,
                                                                logoImageView,
                                                                metroStationsLayout,
                                                                metroStationsRecyclerView,
                                                                nameTextView,
                                                                partnerLayout,
                                                                valueTextView,
                                                                workingHoursLayout,
                                                                workingHoursTextView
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
        // For example, if logoImageView is absent, four lookups succeed, viewId is left at
        // R.id.logoImageView, and the exception reports that name; the metro, name, partner, value
        // and working-hours views are not searched.
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

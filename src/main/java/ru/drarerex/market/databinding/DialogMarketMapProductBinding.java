/*
 * Holds typed references to the views of the dialog_market_map_product layout, whose root is a
 * ConstraintLayout. Both inflate overloads produce the tree and pass its root to bind, which
 * resolves twelve required child views by id in declaration order. bind then passes them with the
 * cast root to the private constructor. The binding only stores references: it sets no adapter on
 * the ViewPager, no adapter or layout manager on the RecyclerView, and no text or images, so
 * callers must do that before the views show content. If any id is absent, bind throws a
 * NullPointerException naming it.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import ru.drarerex.market.R;

public final class DialogMarketMapProductBinding implements ViewBinding {
    /**
     * Private and typed as ConstraintLayout; exposed only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ViewPager chipViewPager;

    @NonNull
    public final ImageView divider;

    @NonNull
    public final ImageView divider1;

    @NonNull
    public final ImageView image;

    @NonNull
    public final TextView metroLabel;

    @NonNull
    public final RecyclerView metroStationRecycler;

    @NonNull
    public final TextView openingHours;

    @NonNull
    public final TextView openingHoursLabel;

    @NonNull
    public final ConstraintLayout partnerInfoLayout;

    @NonNull
    public final TextView presenceTypeTextView;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final ImageView view1;

    /**
     * Reachable only from bind. The argument order must match the parameter list exactly, because
     * several arguments share a type (five TextViews, four ImageViews) and a mix-up would still
     * compile.
     */
    private DialogMarketMapProductBinding(@NonNull ConstraintLayout rootView,
            @NonNull ViewPager chipViewPager, @NonNull ImageView divider,
            @NonNull ImageView divider1, @NonNull ImageView image, @NonNull TextView metroLabel,
            @NonNull RecyclerView metroStationRecycler, @NonNull TextView openingHours,
            @NonNull TextView openingHoursLabel, @NonNull ConstraintLayout partnerInfoLayout,
            @NonNull TextView presenceTypeTextView, @NonNull TextView titleTextView,
            @NonNull ImageView view1) {
        this.rootView = rootView;
        this.chipViewPager = chipViewPager;
        this.divider = divider;
        this.divider1 = divider1;
        this.image = image;
        this.metroLabel = metroLabel;
        this.metroStationRecycler = metroStationRecycler;
        this.openingHours = openingHours;
        this.openingHoursLabel = openingHoursLabel;
        this.partnerInfoLayout = partnerInfoLayout;
        this.presenceTypeTextView = presenceTypeTextView;
        this.titleTextView = titleTextView;
        this.view1 = view1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument form with a null parent and no attach, so the root carries no
     * container layout params.
     */
    @NonNull
    public static DialogMarketMapProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMarketMapProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes the call return the layout root itself instead of
        // parent, which is what bind must receive.
        View root = inflater.inflate(R.layout.dialog_market_map_product, parent, false);
        // Adding to parent happens only on request and needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMarketMapProductBinding bind(@NonNull View rootView) {
        // Tracks the id under lookup; when a break leaves the block, this is the id reported as
        // missing.
        int id;
        // Labelled block used as an early exit: any null lookup breaks to the throw below, and the
        // constructor call at the end runs only when all twelve views exist.
        missingId: {
            id = R.id.chipViewPager;
            // findChildViewById looks through the root's descendants for the id and returns null
            // when no view has it.
            ViewPager chipViewPager = ViewBindings.findChildViewById(rootView, id);
            if (chipViewPager == null) {
                break missingId;
            }

            id = R.id.divider;
            ImageView divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.divider1;
            ImageView divider1 = ViewBindings.findChildViewById(rootView, id);
            if (divider1 == null) {
                break missingId;
            }

            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.metroLabel;
            TextView metroLabel = ViewBindings.findChildViewById(rootView, id);
            if (metroLabel == null) {
                break missingId;
            }

            id = R.id.metroStationRecycler;
            // Only the reference is taken; the list stays empty until a caller supplies an adapter
            // and layout manager.
            RecyclerView metroStationRecycler = ViewBindings.findChildViewById(rootView, id);
            if (metroStationRecycler == null) {
                break missingId;
            }

            id = R.id.openingHours;
            TextView openingHours = ViewBindings.findChildViewById(rootView, id);
            if (openingHours == null) {
                break missingId;
            }

            id = R.id.openingHoursLabel;
            TextView openingHoursLabel = ViewBindings.findChildViewById(rootView, id);
            if (openingHoursLabel == null) {
                break missingId;
            }

            id = R.id.partnerInfoLayout;
            // A nested ConstraintLayout, found like the leaf views; the views inside it are also
            // looked up from the outer root, so they need not be its direct children.
            ConstraintLayout partnerInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (partnerInfoLayout == null) {
                break missingId;
            }

            id = R.id.presenceTypeTextView;
            TextView presenceTypeTextView = ViewBindings.findChildViewById(rootView, id);
            if (presenceTypeTextView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.view1;
            ImageView view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout's top view is not a
            // ConstraintLayout.
            return new DialogMarketMapProductBinding((ConstraintLayout) rootView, chipViewPager, divider, divider1, image, metroLabel, metroStationRecycler, openingHours, openingHoursLabel, partnerInfoLayout, presenceTypeTextView, titleTextView, view1);
        }
        // getResourceName turns the failing id back into its name, for example the entry for
        // R.id.view1 when that view alone is missing, so the message shows which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

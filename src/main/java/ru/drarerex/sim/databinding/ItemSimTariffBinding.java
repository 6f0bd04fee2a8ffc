/*
 * Gives typed access to the views of the item_sim_tariff layout: a CardView with its inner
 * ConstraintLayout, another ConstraintLayout, a LinearLayout and four TextViews for title, name,
 * price and action text. inflate creates the tree from the layout resource, optionally adds it to
 * a parent, and passes the root to bind. bind finds each child by ID and constructs the binding
 * only once all eight are present. The root stays private behind getRoot, while the children are
 * final public fields set once in the private constructor.
 */
package ru.drarerex.sim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.sim.R;

public final class ItemSimTariffBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView actionTextView;

    @NonNull
    public final ConstraintLayout cardConstraintLayout;

    @NonNull
    public final CardView cardView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final TextView nameTariffTextView;

    @NonNull
    public final TextView priceTariffTextView;

    @NonNull
    public final LinearLayout tariffShortLayout;

    @NonNull
    public final TextView titleTextView;

    private ItemSimTariffBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView actionTextView,
            @NonNull ConstraintLayout cardConstraintLayout,
            @NonNull CardView cardView,
            @NonNull ConstraintLayout constraintLayout,
            @NonNull TextView nameTariffTextView,
            @NonNull TextView priceTariffTextView,
            @NonNull LinearLayout tariffShortLayout,
            @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.actionTextView = actionTextView;
        this.cardConstraintLayout = cardConstraintLayout;
        this.cardView = cardView;
        this.constraintLayout = constraintLayout;
        this.nameTariffTextView = nameTariffTextView;
        this.priceTariffTextView = priceTariffTextView;
        this.tariffShortLayout = tariffShortLayout;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSimTariffBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater does not turn the root's layout attributes into layout
        // params, so the three-argument form is the one to use when the view will sit in a known
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSimTariffBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating against parent but never attaching here keeps the two steps apart. The parent
        // only shapes the layout params, and addView below runs only for attachToParent true,
        // which then needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_sim_tariff, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSimTariffBinding bind(@NonNull View rootView) {
        int id;
        // The eight lookups run in field order, and id is updated before each one. A break
        // therefore leaves id holding the ID of the first missing view. For example, if cardView
        // is absent, id is R.id.cardView and the later views are never searched.
        missingId: {
            id = R.id.actionTextView;
            // The result is cast to the declared variable type. A view with this ID but a
            // different class therefore fails with ClassCastException rather than reaching the
            // null check.
            TextView actionTextView = ViewBindings.findChildViewById(rootView, id);
            if (actionTextView == null) {
                break missingId;
            }

            id = R.id.cardConstraintLayout;
            ConstraintLayout cardConstraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (cardConstraintLayout == null) {
                break missingId;
            }

            id = R.id.cardView;
            CardView cardView = ViewBindings.findChildViewById(rootView, id);
            if (cardView == null) {
                break missingId;
            }

            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.nameTariffTextView;
            TextView nameTariffTextView = ViewBindings.findChildViewById(rootView, id);
            if (nameTariffTextView == null) {
                break missingId;
            }

            id = R.id.priceTariffTextView;
            TextView priceTariffTextView = ViewBindings.findChildViewById(rootView, id);
            if (priceTariffTextView == null) {
                break missingId;
            }

            id = R.id.tariffShortLayout;
            LinearLayout tariffShortLayout = ViewBindings.findChildViewById(rootView, id);
            if (tariffShortLayout == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // This line is reached only when every lookup succeeded, and rootView must be a
            // ConstraintLayout for the cast.
            return new ItemSimTariffBinding((ConstraintLayout) rootView, actionTextView,
                    cardConstraintLayout, cardView, constraintLayout, nameTariffTextView,
                    priceTariffTextView, tariffShortLayout, titleTextView);
        }
        // getResourceName turns the numeric ID into its package:type/name form, so the message
        // shows which view of the layout is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds the item_market_order layout, a ConstraintLayout root with seven required children: two
 * LinearLayouts named for amounts and status, a Barrier, two ImageViews and two TextViews. bind
 * resolves each child by ID in a fixed order and stops at the first absent one, throwing a
 * NullPointerException with that ID's resource name, so a binding is built only when every field
 * can be non-null. inflate creates the tree from the layout resource and passes it through bind.
 */
package ru.drarerex.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.market.R;

public final class ItemMarketOrderBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout amountsLayout;

    /**
     * Barrier is a ConstraintLayout helper that places itself from other views and draws nothing;
     * it is held here because bind requires it to be present.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final ImageView logoImageView;

    @NonNull
    public final TextView nameTextView;

    @NonNull
    public final ImageView statusImageView;

    @NonNull
    public final LinearLayout statusLayout;

    @NonNull
    public final TextView statusTextView;

    private ItemMarketOrderBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout amountsLayout, @NonNull Barrier barrier,
            @NonNull ImageView logoImageView, @NonNull TextView nameTextView,
            @NonNull ImageView statusImageView, @NonNull LinearLayout statusLayout,
            @NonNull TextView statusTextView) {
        this.rootView = rootView;
        this.amountsLayout = amountsLayout;
        this.barrier = barrier;
        this.logoImageView = logoImageView;
        this.nameTextView = nameTextView;
        this.statusImageView = statusImageView;
        this.statusLayout = statusLayout;
        this.statusTextView = statusTextView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMarketOrderBinding bind(@NonNull View view) {

        int id;
        // id is reassigned before each lookup, so on an early exit it names the view that failed;
        // for example, if amountsLayout, barrier and logoImageView are found but nameTextView is
        // not, the message carries the resource name of R.id.nameTextView and the remaining
        // lookups are not tried.
        missingId:
        {
            id = R.id.amountsLayout;
            LinearLayout amountsLayout = ViewBindings.findChildViewById(view, id);
            if (amountsLayout == null) {
                break missingId;
            }

            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(view, id);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.logoImageView;
            ImageView logoImageView = ViewBindings.findChildViewById(view, id);
            if (logoImageView == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            TextView nameTextView = ViewBindings.findChildViewById(view, id);
            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.statusImageView;
            ImageView statusImageView = ViewBindings.findChildViewById(view, id);
            if (statusImageView == null) {
                break missingId;
            }

            id = R.id.statusLayout;
            LinearLayout statusLayout = ViewBindings.findChildViewById(view, id);
            if (statusLayout == null) {
                break missingId;
            }

            id = R.id.statusTextView;
            TextView statusTextView = ViewBindings.findChildViewById(view, id);
            if (statusTextView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the view is not a ConstraintLayout; all
            // seven children are non-null at this point.
            return new ItemMarketOrderBinding((ConstraintLayout) view, amountsLayout, barrier,
                    logoImageView, nameTextView, statusImageView, statusLayout, statusTextView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemMarketOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMarketOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with false lets the inflater produce layout params for that parent
        // without adding the view; the addView call below does the attaching and needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_market_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}

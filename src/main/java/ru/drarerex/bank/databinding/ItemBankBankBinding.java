/*
 * Binds the item_bank_bank layout, a ConstraintLayout root holding two ImageViews and one
 * TextView. inflate creates the tree and may add it to a parent, then hands it to bind, which
 * finds each child by id and returns a holder whose public final fields point at those views.
 */
package ru.drarerex.bank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.bank.R;

public final class ItemBankBankBinding {
    private final ConstraintLayout rootView;

    public final ImageView favoriteIcon;

    public final ImageView iconImageView;

    public final TextView nameTextView;

    public static ItemBankBankBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    public static ItemBankBankBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, is used here only for layout parameters; the view joins it
        // solely through addView, which requires a non-null parent.
        View view = inflater.inflate(R.layout.item_bank_bank, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }

    private ItemBankBankBinding(ConstraintLayout rootView, ImageView favoriteIcon,
            ImageView iconImageView, TextView nameTextView) {
        this.rootView = rootView;
        this.favoriteIcon = favoriteIcon;
        this.iconImageView = iconImageView;
        this.nameTextView = nameTextView;
    }

    /**
     * Lookups run in a fixed order, each only after the one before found a view; id always holds
     * the lookup in progress, so a failure reports the first absent view, e.g. iconImageView when
     * favoriteIcon exists but iconImageView does not.
     */
    public static ItemBankBankBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.favoriteIcon;
            ImageView favoriteIcon = ViewBindings.findChildViewById(view, id);
            if (favoriteIcon != null) {
                id = R.id.iconImageView;
                ImageView iconImageView = ViewBindings.findChildViewById(view, id);
                if (iconImageView != null) {
                    id = R.id.nameTextView;
                    TextView nameTextView = ViewBindings.findChildViewById(view, id);
                    if (nameTextView != null) {
                        return new ItemBankBankBinding((ConstraintLayout) view, favoriteIcon, iconImageView, nameTextView);
                    }
                }
            }
            // Reached only when a lookup returned null, since a full set of views returns above.
            break missingId;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

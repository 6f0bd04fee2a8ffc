/*
 * Binds the item_bank_bonuses_how_to_item layout, a ConstraintLayout root with three ImageViews
 * and two TextViews. inflate creates the tree and may add it to a parent before bind looks up each
 * child by id and stores the results in public final fields that never change after construction.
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

public final class ItemBankBonusesHowToItemBinding {
    private final ConstraintLayout rootView;

    public final ImageView iconImageView;

    /**
     * Found through the id line_bottom; the field uses the camel-case form, so id and field names
     * differ here and for lineTop.
     */
    public final ImageView lineBottom;

    public final ImageView lineTop;

    public final TextView nameTextView;

    public final TextView numberTextView;

    public static ItemBankBonusesHowToItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    public static ItemBankBonusesHowToItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent is used only for layout parameters; attaching is left to addView below.
        View view = inflater.inflate(R.layout.item_bank_bonuses_how_to_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }

    private ItemBankBonusesHowToItemBinding(ConstraintLayout rootView, ImageView iconImageView,
            ImageView lineBottom, ImageView lineTop, TextView nameTextView,
            TextView numberTextView) {
        this.rootView = rootView;
        this.iconImageView = iconImageView;
        this.lineBottom = lineBottom;
        this.lineTop = lineTop;
        this.nameTextView = nameTextView;
        this.numberTextView = numberTextView;
    }

    /**
     * The five lookups follow the order of the constructor's parameters, and each runs only if all
     * earlier ones found a view.
     */
    public static ItemBankBonusesHowToItemBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.iconImageView;
            ImageView iconImageView = ViewBindings.findChildViewById(view, id);
            if (iconImageView != null) {
                id = R.id.line_bottom;
                ImageView lineBottom = ViewBindings.findChildViewById(view, id);
                if (lineBottom != null) {
                    id = R.id.line_top;
                    ImageView lineTop = ViewBindings.findChildViewById(view, id);
                    if (lineTop != null) {
                        id = R.id.nameTextView;
                        TextView nameTextView = ViewBindings.findChildViewById(view, id);
                        if (nameTextView != null) {
                            id = R.id.numberTextView;
                            TextView numberTextView = ViewBindings.findChildViewById(view, id);
                            if (numberTextView != null) {
                                // The root is cast to ConstraintLayout only after all five
                                // children were found, so a root of another class throws
                                // ClassCastException at this point.
                                return new ItemBankBonusesHowToItemBinding((ConstraintLayout) view, iconImageView, lineBottom, lineTop, nameTextView, numberTextView);
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // id names the first lookup that failed: with line_top absent, the message ends in
        // id/line_top even when nameTextView or numberTextView is also absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

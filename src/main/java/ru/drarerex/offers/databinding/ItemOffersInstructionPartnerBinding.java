/*
 * Binds the item_offers_instruction_partner layout. It takes a LinearLayout root and finds a name
 * text, an icon, a number text and two line views by ID. inflate inflates the layout and hands the
 * root to bind. bind checks each view right after looking it up and throws at the first absent
 * one, so later lookups are skipped and a returned binding holds five non-null views. Only the
 * three-argument inflate is offered; a caller without a container passes null and false.
 */
package ru.drarerex.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.offers.R;

/** View binding of item_offers_instruction_partner (the class view binding generates; the tree lacked it). */
public final class ItemOffersInstructionPartnerBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;
    @NonNull public final TextView nameTextView;
    @NonNull public final ImageView iconImageView;
    @NonNull public final TextView numberTextView;
    /**
     * The two lines are held as plain View, so any view type with these IDs satisfies the binding.
     */
    @NonNull public final View lineTop;
    @NonNull public final View lineBottom;

    private ItemOffersInstructionPartnerBinding(@NonNull LinearLayout rootView, @NonNull TextView nameTextView, @NonNull ImageView iconImageView, @NonNull TextView numberTextView, @NonNull View lineTop, @NonNull View lineBottom) {
        this.rootView = rootView; this.nameTextView = nameTextView; this.iconImageView = iconImageView; this.numberTextView = numberTextView; this.lineTop = lineTop; this.lineBottom = lineBottom;
    }

    @NonNull @Override public LinearLayout getRoot() { return rootView; }

    /**
     * When attachToParent is true, parent must be non-null, because addView is called on it below.
     */
    @NonNull
    public static ItemOffersInstructionPartnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent without attaching resolves the root's layout params against it. The
        // addView that follows does the attaching, and only on request.
        View root = inflater.inflate(R.layout.item_offers_instruction_partner, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    @NonNull
    public static ItemOffersInstructionPartnerBinding bind(@NonNull View rootView) {
        // Each check uses the same ID constant as its lookup, so the exception names exactly the
        // view that is absent. The first failure stops the remaining lookups.
        TextView nameTextView = ViewBindings.findChildViewById(rootView, R.id.nameTextView);
        if (nameTextView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.nameTextView));
        ImageView iconImageView = ViewBindings.findChildViewById(rootView, R.id.iconImageView);
        if (iconImageView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.iconImageView));
        TextView numberTextView = ViewBindings.findChildViewById(rootView, R.id.numberTextView);
        if (numberTextView == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.numberTextView));
        // lineTop is stored as View without a cast to a subtype, so its lookup cannot fail on
        // type, only on absence.
        View lineTop = ViewBindings.findChildViewById(rootView, R.id.lineTop);
        if (lineTop == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.lineTop));
        View lineBottom = ViewBindings.findChildViewById(rootView, R.id.lineBottom);
        if (lineBottom == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.lineBottom));
        // Reached only when every lookup succeeded. The cast requires the inflated root to be a
        // LinearLayout and otherwise throws ClassCastException.
        return new ItemOffersInstructionPartnerBinding((LinearLayout) rootView, nameTextView, iconImageView, numberTextView, lineTop, lineBottom);
    }
}

/*
 * Gives typed access to a row layout whose root is a LinearLayout holding three CardView, three
 * ImageView and three TextView children, each exposed as a final field. Both inflate overloads
 * hand the new view tree to bind. bind looks up every child by id in a fixed order and builds the
 * binding only when all nine are found. If any is absent it throws, naming the first missing id.
 * An instance holds nothing beyond these references, so callers read the fields directly once it
 * exists.
 */
package ru.drarerex.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.services.R;

public final class ItemServicesTroikaCardButtonsRowBinding {

    /**
     * Taken from the view passed to bind, cast to LinearLayout; getRoot and getRootView both
     * return this same object.
     */
    private final LinearLayout rootView;

    /**
     * Every public view field is non-null in any instance, because bind calls the constructor only
     * after all nine lookups have succeeded.
     */
    public final CardView cardView1;

    public final CardView cardView2;

    public final CardView cardView3;

    public final ImageView imageView1;

    public final ImageView imageView2;

    public final ImageView imageView3;

    public final TextView textView1;

    public final TextView textView2;

    public final TextView textView3;

    /**
     * Passes no parent and no attaching, so the caller must add getRoot() to a container itself.
     */
    public static ItemServicesTroikaCardButtonsRowBinding inflate(final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public View getRoot() {
        return getRootView();
    }

    public static ItemServicesTroikaCardButtonsRowBinding inflate(final LayoutInflater inflater,
            final ViewGroup parent, final boolean attachToParent) {
        // Always inflates with attachToRoot false and attaches by hand below, so the inflater
        // returns this layout's own root rather than parent. When parent is non-null it still
        // supplies the layout params.
        final View root = inflater.inflate(R.layout.item_services_troika_card_buttons_row, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        // Binding runs after attaching, so a missing child throws with the root already added to
        // parent.
        return bind(root);
    }

    public LinearLayout getRootView() {
        return this.rootView;
    }

    private ItemServicesTroikaCardButtonsRowBinding(final LinearLayout rootView, final CardView cardView1,
            final CardView cardView2, final CardView cardView3, final ImageView imageView1,
            final ImageView imageView2, final ImageView imageView3, final TextView textView1, final TextView textView2,
            final TextView textView3) {
        this.rootView = rootView;
        this.cardView1 = cardView1;
        this.cardView2 = cardView2;
        this.cardView3 = cardView3;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
    }

    /**
     * Each step stores its id before searching, so when a lookup returns null the code after the
     * nested ifs still knows which id failed. For example, if cardView1 and cardView2 are found
     * but cardView3 is not, id holds R.id.cardView3 when control reaches the throw.
     */
    public static ItemServicesTroikaCardButtonsRowBinding bind(final View rootView) {
        int id = R.id.cardView1;
        // The cast assumes the XML declares a CardView with this id; a view of another class fails
        // here with ClassCastException instead of the missing-view message.
        final CardView cardView1 = (CardView) ViewBindings.findChildViewById(rootView, id);
        if (cardView1 != null) {
            id = R.id.cardView2;
            final CardView cardView2 = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (cardView2 != null) {
                id = R.id.cardView3;
                final CardView cardView3 = (CardView) ViewBindings.findChildViewById(rootView, id);
                if (cardView3 != null) {
                    id = R.id.imageView1;
                    final ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                    if (imageView1 != null) {
                        id = R.id.imageView2;
                        final ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (imageView2 != null) {
                            id = R.id.imageView3;
                            final ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                            if (imageView3 != null) {
                                id = R.id.textView1;
                                final TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textView1 != null) {
                                    id = R.id.textView2;
                                    final TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (textView2 != null) {
                                        id = R.id.textView3;
                                        final TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (textView3 != null) {
                                            // The root is cast to LinearLayout only here, after
                                            // every child was found, so a root of another type
                                            // throws ClassCastException at this point.
                                            return new ItemServicesTroikaCardButtonsRowBinding((LinearLayout) rootView,
                                                    cardView1, cardView2, cardView3, imageView1, imageView2, imageView3,
                                                    textView1, textView2, textView3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a null lookup; getResourceName turns the numeric id into a
        // package:id/name string for the exception message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}

/*
 * Binds the item_home_story_page layout: a ConstraintLayout root with two TextViews, an ImageView
 * and a Button. Both inflate overloads delegate to bind. bind resolves the four children and
 * stores the root twice, as rootView and as container. getRoot and getRoot_2 expose that root as
 * View and as ConstraintLayout.
 */
package ru.drarerex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.home.R;

public final class ItemHomeStoryPageBinding {
    /**
     * Refers to the same object as rootView, so changes made through either field affect one view.
     */
    public final ConstraintLayout container;
    public final TextView description;
    public final ImageView image;
    public final Button next;
    private final ConstraintLayout rootView;
    public final TextView title;

    public static ItemHomeStoryPageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public View getRoot() {
        return getRoot_2();
    }
    
    /**
     * When z is true the root is added to viewGroup, which must be non-null; when false the caller
     * attaches it.
     */
    public static ItemHomeStoryPageBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_home_story_page, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public ConstraintLayout getRoot_2() {
        return this.rootView;
    }

    private ItemHomeStoryPageBinding(ConstraintLayout rootView, ConstraintLayout container, TextView description, ImageView image, Button next, TextView title) {
        this.rootView = rootView;
        this.container = container;
        this.description = description;
        this.image = image;
        this.next = next;
        this.title = title;
    }

    /**
     * The root is cast before any lookup, so a non-ConstraintLayout view throws ClassCastException
     * before any child is checked. Lookups then follow the order description, image, next, title,
     * and id always holds the one currently searched.
     */
    public static ItemHomeStoryPageBinding bind(View view) {
        // The root layout doubles as the container view
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int id = R.id.description;
        TextView description = (TextView) ViewBindings.findChildViewById(view, id);
        if (description != null) {
            id = R.id.image;
            ImageView image = (ImageView) ViewBindings.findChildViewById(view, id);
            if (image != null) {
                id = R.id.next;
                Button button = (Button) ViewBindings.findChildViewById(view, id);
                if (button != null) {
                    id = R.id.title;
                    TextView title = (TextView) ViewBindings.findChildViewById(view, id);
                    if (title != null) {
                        // constraintLayout is passed twice, filling both the container and
                        // rootView fields.
                        return new ItemHomeStoryPageBinding(constraintLayout, constraintLayout, description, image, button, title);
                    }
                }
            }
        }
        // Reached on the first missing child; for a layout with no next button the message carries
        // next's resource name, and title is not searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}

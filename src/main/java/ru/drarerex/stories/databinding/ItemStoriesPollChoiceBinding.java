/*
 * Binds one poll answer row from item_stories_poll_choice: two image views, an EditText and a
 * TextView under a ConstraintLayout root. inflate creates the row, adds it to the parent only when
 * asked, and binds it. bind resolves the four ids in order and throws NullPointerException naming
 * the first that is absent. Each inflated row needs its own binding, because a binding holds the
 * views of a single tree.
 */
package ru.drarerex.stories.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.stories.R;

/** Typed handles to the views of item_stories_poll_choice (one answer row of a story poll). */
public final class ItemStoriesPollChoiceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ImageView backgroundImageView;
    /**
     * Declared as EditText, so the view with this id must be an EditText or a subclass.
     */
    @NonNull
    public final EditText nameEditText;
    @NonNull
    public final TextView nameTextView;
    @NonNull
    public final ImageView strokeImageView;

    private ItemStoriesPollChoiceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView backgroundImageView, @NonNull EditText nameEditText, @NonNull TextView nameTextView, @NonNull ImageView strokeImageView) {
        this.rootView = rootView;
        this.backgroundImageView = backgroundImageView;
        this.nameEditText = nameEditText;
        this.nameTextView = nameTextView;
        this.strokeImageView = strokeImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStoriesPollChoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attach false gives the row layout params suited to
        // that container without adding it yet.
        View root = inflater.inflate(R.layout.item_stories_poll_choice, parent, false);
        if (attachToParent) {
            // Code that adds rows itself, as a RecyclerView adapter does, must pass false here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStoriesPollChoiceBinding bind(@NonNull View rootView) {
        // id tracks the current lookup so that missing can report it.
        int id;
        id = R.id.backgroundImageView;
        ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
        if (backgroundImageView == null) throw missing(rootView, id);
        id = R.id.nameEditText;
        EditText nameEditText = ViewBindings.findChildViewById(rootView, id);
        if (nameEditText == null) throw missing(rootView, id);
        id = R.id.nameTextView;
        TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
        if (nameTextView == null) throw missing(rootView, id);
        id = R.id.strokeImageView;
        ImageView strokeImageView = ViewBindings.findChildViewById(rootView, id);
        // This is the last check; once it passes, the constructor receives four non-null views.
        if (strokeImageView == null) throw missing(rootView, id);
        // Throws ClassCastException unless rootView is the row's ConstraintLayout root.
        return new ItemStoriesPollChoiceBinding((ConstraintLayout) rootView, backgroundImageView, nameEditText, nameTextView, strokeImageView);
    }

    private static NullPointerException missing(View rootView, int id) {
        // getResourceName throws Resources.NotFoundException for an id with no name, which would
        // replace this NullPointerException.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}

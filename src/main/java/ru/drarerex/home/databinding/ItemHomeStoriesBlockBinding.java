/*
 * Inflates the stories block layout, whose top element is itself a RecyclerView, and wraps it.
 * bind does no child lookup: it casts the root and stores that one object as both the root and the
 * recyclerView field.
 */
package ru.drarerex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import ru.drarerex.home.R;

public final class ItemHomeStoriesBlockBinding {

    /**
     * Same object as recyclerView, since the layout has no container around the list.
     */
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public static ItemHomeStoriesBlockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public static ItemHomeStoriesBlockBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; false leaves attaching to the flag below, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.item_home_stories_block, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public RecyclerView getRootLayout() {
        return rootView;
    }

    private ItemHomeStoriesBlockBinding(
            @NonNull RecyclerView rootView,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static ItemHomeStoriesBlockBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at run time, so this check turns a null argument into an
        // exception named rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast throws ClassCastException if the layout's top element is not a RecyclerView.
        RecyclerView recyclerView = (RecyclerView) rootView;
        return new ItemHomeStoriesBlockBinding(recyclerView, recyclerView);
    }
}

/*
 * Inflates the story item layout and keeps typed references to its border image and its main image
 * inside a FrameLayout root. The inflate overloads build the view tree and pass it to bind, which
 * looks up both images by id and creates the binding. bind can also wrap a view already inflated
 * from this layout.
 */
package ru.drarerex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.home.R;

public final class ItemHomeStoryBinding {

    /**
     * The layout's top element as a FrameLayout; getRoot returns the same object as a View.
     */
    private final FrameLayout rootView;

    @NonNull
    public final ImageView borderImageView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public static ItemHomeStoryBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no layout params are built from the root's layout attributes and the
        // view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public View getRoot() {
        return getRootLayout();
    }

    @NonNull
    public static ItemHomeStoryBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here; attaching happens in the branch below, and
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_home_story, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootView;
    }

    private ItemHomeStoryBinding(
            @NonNull FrameLayout rootView,
            @NonNull ImageView borderImageView,
            @NonNull ImageView imageView) {
        this.rootView = rootView;
        this.borderImageView = borderImageView;
        this.imageView = imageView;
    }

    @NonNull
    public static ItemHomeStoryBinding bind(@NonNull View rootView) {
        int id;
        // The border image is looked up first, then the main image; the first lookup that returns
        // null leaves the block with id naming that view for the message below.
        missingId: {
            id = R.id.borderImageView;
            ImageView borderImageView = ViewBindings.findChildViewById(rootView, id);
            if (borderImageView == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            // Both images were found; the cast throws ClassCastException if the root is not a
            // FrameLayout.
            return new ItemHomeStoryBinding((FrameLayout) rootView, borderImageView, imageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

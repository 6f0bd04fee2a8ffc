/*
 * Wraps the help themes dialog layout, a LinearLayout holding a drag image, a title text view, a
 * NestedScrollView and a further LinearLayout named themesLayout. Both inflate overloads pass the
 * inflated root to bind. bind resolves the four views by id and throws, naming the first missing
 * one.
 */
package ru.drarerex.help.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.help.R;

public final class DialogHelpThemesBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView dragImageView;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final LinearLayout themesLayout;

    @NonNull
    public final TextView titleTextView;

    private DialogHelpThemesBinding(@NonNull LinearLayout rootView, @NonNull ImageView dragImageView,
                                    @NonNull NestedScrollView scrollView, @NonNull LinearLayout themesLayout,
                                    @NonNull TextView titleTextView) {
        this.rootView = rootView;
        this.dragImageView = dragImageView;
        this.scrollView = scrollView;
        this.themesLayout = themesLayout;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogHelpThemesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogHelpThemesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true requires a non-null parent, since the root is attached here with
        // addView rather than by the inflater.
        View root = inflater.inflate(R.layout.dialog_help_themes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogHelpThemesBinding bind(@NonNull View rootView) {
        int id;
        // Checks run dragImageView, scrollView, themesLayout, titleTextView. If themesLayout alone
        // is missing, the first two lookups succeed, id is left at themesLayout and the message
        // names it.
        missingId:
        {
            id = R.id.dragImageView;
            ImageView dragImageView = ViewBindings.findChildViewById(rootView, id);
            if (dragImageView == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.themesLayout;
            LinearLayout themesLayout = ViewBindings.findChildViewById(rootView, id);
            if (themesLayout == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a root of another type throws ClassCastException.
            return new DialogHelpThemesBinding((LinearLayout) rootView, dragImageView, scrollView, themesLayout,
                    titleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

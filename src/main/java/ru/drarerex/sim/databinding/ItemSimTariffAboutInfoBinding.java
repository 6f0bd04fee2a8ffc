/*
 * Connects the views of the item_sim_tariff_about_info layout to typed fields. inflate builds the
 * view tree and hands its root to bind, which looks up the three TextViews by ID and stores them
 * together with the ConstraintLayout root. Callers then read countTextView, noteTextView and
 * textView directly instead of searching the tree. Both inflate overloads end in bind, so the same
 * missing-view check applies to every entry point.
 */
package ru.drarerex.sim.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.sim.R;

public final class ItemSimTariffAboutInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView countTextView;

    @NonNull
    public final TextView noteTextView;

    @NonNull
    public final TextView textView;

    private ItemSimTariffAboutInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countTextView,
            @NonNull TextView noteTextView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.countTextView = countTextView;
        this.noteTextView = noteTextView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSimTariffAboutInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSimTariffAboutInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed with attach set to false so the inflater can build layout params
        // suited to the parent without adding the view. Adding happens just below and only when
        // asked, so attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.item_sim_tariff_about_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSimTariffAboutInfoBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so breaking out of this block leaves
        // id naming the first view that was not found. The order countTextView, noteTextView,
        // textView decides which one is reported when several are absent.
        missingId: {
            id = R.id.countTextView;
            TextView countTextView = ViewBindings.findChildViewById(rootView, id);
            if (countTextView == null) {
                break missingId;
            }

            id = R.id.noteTextView;
            TextView noteTextView = ViewBindings.findChildViewById(rootView, id);
            if (noteTextView == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a ConstraintLayout.
            return new ItemSimTariffAboutInfoBinding((ConstraintLayout) rootView, countTextView, noteTextView,
                    textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

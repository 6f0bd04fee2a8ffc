/*
 * Holds typed references to the two required children of the fragment_promo_codes_2 layout, a
 * TextView and a RecyclerView, under a FrameLayout root. inflate inflates the layout and delegates
 * to bind. bind looks up both children by ID and throws a NullPointerException naming the first
 * one absent.
 */
package ru.drarerex.promo_codes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.promo_codes.R;

public final class FragmentPromoCodes2Binding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView archiveEmptyTextView;

  @NonNull
  public final RecyclerView archiveRecyclerView;

  private FragmentPromoCodes2Binding(@NonNull FrameLayout rootView,
      @NonNull TextView archiveEmptyTextView, @NonNull RecyclerView archiveRecyclerView) {
    this.rootView = rootView;
    this.archiveEmptyTextView = archiveEmptyTextView;
    this.archiveRecyclerView = archiveRecyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPromoCodes2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPromoCodes2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the addView below does. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_promo_codes_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPromoCodes2Binding bind(@NonNull View rootView) {
    int id;
    // Lookup order only affects the message. If both children are absent, the exception names
    // archiveEmptyTextView, because it is checked first.
    missingId: {
      id = R.id.archiveEmptyTextView;
      TextView archiveEmptyTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (archiveEmptyTextView == null) {
        break missingId;
      }

      id = R.id.archiveRecyclerView;
      RecyclerView archiveRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (archiveRecyclerView == null) {
        break missingId;
      }

      // The root cast runs only after both lookups succeed. A root that is not a FrameLayout fails
      // here with ClassCastException.
      return new FragmentPromoCodes2Binding((FrameLayout) rootView, archiveEmptyTextView,
          archiveRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

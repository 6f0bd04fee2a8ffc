/*
 * Gives typed access to the views of the fragment_confirm_stantions layout so callers can reach
 * them without repeated lookups. A caller either uses inflate, which builds the layout and hands
 * its root to bind, or calls bind directly on a view it already holds. bind looks up all seven
 * children by id and builds the holder only when every one is found; otherwise it throws, naming
 * the first id that is absent. The root LinearLayout is kept private and exposed only through
 * getRoot.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miletra.gorod.R;

public final class FragmentConfirmStantionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final TextView briefTextView;

  @NonNull
  public final EditText firstStationEditText;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final EditText secondStationEditText;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final RecyclerView stationsRecyclerView;

  /**
   * Private, so instances come only from bind, where every argument has already been checked as a
   * non-null child of the same root.
   */
  private FragmentConfirmStantionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backImageView, @NonNull TextView briefTextView,
      @NonNull EditText firstStationEditText, @NonNull Button nextButton,
      @NonNull EditText secondStationEditText, @NonNull Button skipButton,
      @NonNull RecyclerView stationsRecyclerView) {
    this.rootView = rootView;
    this.backImageView = backImageView;
    this.briefTextView = briefTextView;
    this.firstStationEditText = firstStationEditText;
    this.nextButton = nextButton;
    this.secondStationEditText = secondStationEditText;
    this.skipButton = skipButton;
    this.stationsRecyclerView = stationsRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmStantionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmStantionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but forcing attach to false lets the inflater take layout params from the
    // parent and still return the layout's own root rather than the parent, which is what bind
    // needs.
    View root = inflater.inflate(R.layout.fragment_confirm_stantions, parent, false);
    // A true attachToParent requires a non-null parent; the one-argument inflate always passes
    // false, so it never touches parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmStantionsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block and set before each lookup, so after a break it
    // still holds the id that failed; for example, if nextButton is absent, id stays
    // R.id.nextButton and the message reports that name.
    int id;
    missingId: {
      id = R.id.backImageView;
      ImageView backImageView = ViewBindings.findChildViewById(rootView, id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.briefTextView;
      TextView briefTextView = ViewBindings.findChildViewById(rootView, id);
      if (briefTextView == null) {
        break missingId;
      }

      id = R.id.firstStationEditText;
      EditText firstStationEditText = ViewBindings.findChildViewById(rootView, id);
      if (firstStationEditText == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.secondStationEditText;
      EditText secondStationEditText = ViewBindings.findChildViewById(rootView, id);
      if (secondStationEditText == null) {
        break missingId;
      }

      id = R.id.skipButton;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.stationsRecyclerView;
      RecyclerView stationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (stationsRecyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new FragmentConfirmStantionsBinding((LinearLayout) rootView, backImageView, briefTextView,
          firstStationEditText, nextButton, secondStationEditText, skipButton, stationsRecyclerView);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the map search bar layout view_offers_map_search. Its root is a ConstraintLayout, and it
 * holds six children: a clear button, a delimiter image, a search icon, the search container, the
 * query field and the results container. inflate creates the tree and bind fills the final fields,
 * so a caller can reach the query field or results container directly. bind checks each child in
 * turn and throws on the first one it cannot find. Because of that, a binding never holds a null
 * view.
 */
package ru.drarerex.offers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.offers.R;

public final class ViewOffersMapSearchBinding implements ViewBinding {

  /**
   * Typed as ConstraintLayout here, so getRoot returns that type too; the cast in bind depends on
   * the layout's root being one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton clearImageButton;

  @NonNull
  public final ImageView delimiter;

  @NonNull
  public final ImageView searchIconImageView;

  @NonNull
  public final RelativeLayout searchLayout;

  /**
   * The field a caller reads for the typed query; it is the same EditText instance found in the
   * inflated tree, not a copy.
   */
  @NonNull
  public final EditText searchQueryEditText;

  /**
   * Container for results; this binding only finds it and does not add or remove its children.
   */
  @NonNull
  public final LinearLayout searchResultLayout;

  private ViewOffersMapSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton clearImageButton, @NonNull ImageView delimiter,
      @NonNull ImageView searchIconImageView, @NonNull RelativeLayout searchLayout,
      @NonNull EditText searchQueryEditText, @NonNull LinearLayout searchResultLayout) {
    this.rootView = rootView;
    this.clearImageButton = clearImageButton;
    this.delimiter = delimiter;
    this.searchIconImageView = searchIconImageView;
    this.searchLayout = searchLayout;
    this.searchQueryEditText = searchQueryEditText;
    this.searchResultLayout = searchResultLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOffersMapSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout parameters stay unresolved until
    // the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOffersMapSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the search bar root. When attachToParent
    // is true, parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.view_offers_map_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOffersMapSearchBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // id records the identifier most recently looked up. A break sends control to the throw below
    // with that value; for example, a missing searchLayout is reported even when
    // searchQueryEditText and searchResultLayout are also absent.
    missingId: {
      id = R.id.clearImageButton;
      ImageButton clearImageButton = ViewBindings.findChildViewById(rootView, id);
      if (clearImageButton == null) {
        break missingId;
      }

      id = R.id.delimiter;
      ImageView delimiter = ViewBindings.findChildViewById(rootView, id);
      if (delimiter == null) {
        break missingId;
      }

      id = R.id.searchIconImageView;
      ImageView searchIconImageView = ViewBindings.findChildViewById(rootView, id);
      if (searchIconImageView == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      RelativeLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.searchQueryEditText;
      EditText searchQueryEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchQueryEditText == null) {
        break missingId;
      }

      id = R.id.searchResultLayout;
      LinearLayout searchResultLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchResultLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups return views; a root that is not a ConstraintLayout
      // fails with a ClassCastException here.
      return new ViewOffersMapSearchBinding((ConstraintLayout) rootView, clearImageButton, delimiter,
          searchIconImageView, searchLayout, searchQueryEditText, searchResultLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

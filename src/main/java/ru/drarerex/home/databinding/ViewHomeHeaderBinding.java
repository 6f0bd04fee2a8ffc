/*
 * Gives typed access to the views of the view_home_header layout, so callers don't look each one
 * up by ID. Both inflate overloads build the layout and pass its root to bind. bind finds each
 * required child by ID and then either builds the binding or throws, naming the first ID it could
 * not find. A built instance keeps its fields fixed, and getRoot returns the layout's
 * ConstraintLayout root.
 */
package ru.drarerex.home.databinding;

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

import ru.drarerex.home.R;

public final class ViewHomeHeaderBinding implements ViewBinding {
  /**
   * The inflated layout root itself, exposed only through getRoot; bind casts it to
   * ConstraintLayout, so a root of another type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final TextView bonusTextView;

  @NonNull
  public final TextView cityTextView;

  @NonNull
  public final ImageView geoImageView;

  @NonNull
  public final TextView jettonTextView;

  @NonNull
  public final ImageView notifImageView;

  @NonNull
  public final EditText searchEditText;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every field.
   */
  private ViewHomeHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarImageView, @NonNull TextView bonusTextView,
      @NonNull TextView cityTextView, @NonNull ImageView geoImageView,
      @NonNull TextView jettonTextView, @NonNull ImageView notifImageView,
      @NonNull EditText searchEditText) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.bonusTextView = bonusTextView;
    this.cityTextView = cityTextView;
    this.geoImageView = geoImageView;
    this.jettonTextView = jettonTextView;
    this.notifImageView = notifImageView;
    this.searchEditText = searchEditText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // The inflated root is left detached, so the caller must add getRoot() to a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent
    // while still returning the layout's own root; adding it to parent by hand afterwards keeps
    // bind working on that root rather than on parent.
    View root = inflater.inflate(R.layout.view_home_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before the lookup, so a break jumps past the return to the
    // throw with that ID; for example, if only cityTextView is absent, the avatar and bonus
    // lookups succeed, id holds R.id.cityTextView, and the message names that resource.
    missingId: {
      id = R.id.avatarImageView;
      // The generic result is cast on assignment, so a view with this ID but of another type
      // throws ClassCastException rather than returning null.
      ImageView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.bonusTextView;
      TextView bonusTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusTextView == null) {
        break missingId;
      }

      id = R.id.cityTextView;
      TextView cityTextView = ViewBindings.findChildViewById(rootView, id);
      if (cityTextView == null) {
        break missingId;
      }

      id = R.id.geoImageView;
      ImageView geoImageView = ViewBindings.findChildViewById(rootView, id);
      if (geoImageView == null) {
        break missingId;
      }

      id = R.id.jettonTextView;
      TextView jettonTextView = ViewBindings.findChildViewById(rootView, id);
      if (jettonTextView == null) {
        break missingId;
      }

      id = R.id.notifImageView;
      ImageView notifImageView = ViewBindings.findChildViewById(rootView, id);
      if (notifImageView == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      return new ViewHomeHeaderBinding((ConstraintLayout) rootView, avatarImageView, bonusTextView,
          cityTextView, geoImageView, jettonTextView, notifImageView, searchEditText);
    }
    // Turns the numeric ID back into its full resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

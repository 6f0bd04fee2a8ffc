/*
 * Wraps the activity_troika_nfc layout. The inflate overloads inflate the layout detached,
 * optionally add it to a parent, and pass the root to bind. bind looks up the toolbar, icon, name
 * and body texts and the progress indicator by id and keeps them in final fields. A view missing
 * from the layout makes bind throw rather than return a partial binding, so every field is
 * non-null once an instance exists.
 */
package ru.drarerex.troika_replenish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import ru.drarerex.troika_replenish.R;

/** Holds the views of the activity_troika_nfc layout that the code reads. */
public final class ActivityTroikaNfcBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView bodyTextView;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  /**
   * Private so that instances come only from bind, after every argument has been found.
   */
  private ActivityTroikaNfcBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull ImageView iconImageView, @NonNull TextView nameTextView, @NonNull TextView bodyTextView, @NonNull CircularProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.iconImageView = iconImageView;
    this.nameTextView = nameTextView;
    this.bodyTextView = bodyTextView;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTroikaNfcBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent gives the root no layout params from a container and leaves it
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTroikaNfcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The attach flag passed to the inflater is false even when attaching. The parent is still
    // used to build layout params, and the returned view is the layout root, which addView below
    // attaches. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_troika_nfc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTroikaNfcBinding bind(@NonNull View rootView) {
    int id;
    // The id variable always holds the id just looked up, so breaking out of this block leaves it
    // pointing at the first view that was not found.
    missingId: {
      id = R.id.toolbar;
      // findChildViewById searches the root's descendants, so the root view itself is never
      // matched here.
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.bodyTextView;
      TextView bodyTextView = ViewBindings.findChildViewById(rootView, id);
      if (bodyTextView == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new ActivityTroikaNfcBinding((LinearLayout) rootView, toolbar, iconImageView, nameTextView, bodyTextView, progressIndicator);
    }
    // getResourceName returns the full name, in the form package:id/nameTextView when the name
    // text view is the one missing, and that name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

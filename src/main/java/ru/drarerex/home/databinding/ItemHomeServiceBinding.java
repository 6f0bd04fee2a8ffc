/*
 * Binds the item_home_service layout: a ConstraintLayout root with a card title, subtitle, stub
 * text, a danger image, a delimiter image and a logo image inside a FrameLayout container. Both
 * inflate overloads create the view tree from that layout and hand its root to bind. bind finds
 * the seven children by id, in alphabetical order of their id names. It builds the holder only
 * when every one exists and otherwise throws with the name of the first missing id.
 */
package ru.drarerex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.home.R;

public final class ItemHomeServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cardTitleTextView;

  @NonNull
  public final ImageView dangerImageView;

  @NonNull
  public final ImageView delimiter;

  @NonNull
  public final FrameLayout logoContainer;

  @NonNull
  public final ImageView logoImageView;

  @NonNull
  public final TextView stubTextView;

  @NonNull
  public final TextView subTitleTextView;

  private ItemHomeServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cardTitleTextView, @NonNull ImageView dangerImageView,
      @NonNull ImageView delimiter, @NonNull FrameLayout logoContainer,
      @NonNull ImageView logoImageView, @NonNull TextView stubTextView,
      @NonNull TextView subTitleTextView) {
    this.rootView = rootView;
    this.cardTitleTextView = cardTitleTextView;
    this.dangerImageView = dangerImageView;
    this.delimiter = delimiter;
    this.logoContainer = logoContainer;
    this.logoImageView = logoImageView;
    this.stubTextView = stubTextView;
    this.subTitleTextView = subTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params. The caller is responsible for adding
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, because attachToRoot is false. This keeps the
    // inflated item as the value passed to bind.
    View root = inflater.inflate(R.layout.item_home_service, parent, false);
    if (attachToParent) {
      // Adds the item as the last child of parent. A null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeServiceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id being looked up. A break leaves it naming the first absent view among
    // cardTitleTextView, dangerImageView, delimiter, logoContainer, logoImageView, stubTextView
    // and subTitleTextView, in that order.
    missingId: {
      id = R.id.cardTitleTextView;
      TextView cardTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardTitleTextView == null) {
        break missingId;
      }

      id = R.id.dangerImageView;
      ImageView dangerImageView = ViewBindings.findChildViewById(rootView, id);
      if (dangerImageView == null) {
        break missingId;
      }

      // delimiter must be an ImageView in the layout; the typed lookup assigns it straight to an
      // ImageView variable.
      id = R.id.delimiter;
      ImageView delimiter = ViewBindings.findChildViewById(rootView, id);
      if (delimiter == null) {
        break missingId;
      }

      id = R.id.logoContainer;
      // logoContainer and logoImageView are looked up independently from the same root, so both
      // must have ids somewhere under it.
      FrameLayout logoContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoContainer == null) {
        break missingId;
      }

      id = R.id.logoImageView;
      ImageView logoImageView = ViewBindings.findChildViewById(rootView, id);
      if (logoImageView == null) {
        break missingId;
      }

      id = R.id.stubTextView;
      TextView stubTextView = ViewBindings.findChildViewById(rootView, id);
      if (stubTextView == null) {
        break missingId;
      }

      id = R.id.subTitleTextView;
      TextView subTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTextView == null) {
        break missingId;
      }

      // Runs only after all seven lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemHomeServiceBinding((ConstraintLayout) rootView, cardTitleTextView,
          dangerImageView, delimiter, logoContainer, logoImageView, stubTextView, subTitleTextView);
    }
    // Turns the stored id into a readable resource name for the exception, for example
    // package:id/stubTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

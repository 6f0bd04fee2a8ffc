/*
 * Wraps the dialog_troika_replenish layout so callers reach its title, bank-card and bonuses views
 * as typed fields instead of repeated lookups. Both inflate overloads build the view tree and hand
 * it to bind. bind finds each required child in a fixed order and either returns a filled instance
 * or throws. The constructor is private, so bind is the only way to get an instance, and every
 * field it sets has passed a null check.
 */
package ru.drarerex.troika_replenish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.troika_replenish.R;

public final class DialogTroikaReplenishBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the given view to ConstraintLayout when it constructs the
   * instance, so a root of any other type fails with a ClassCastException after all lookups
   * succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bankCardImageView;

  @NonNull
  public final ConstraintLayout bankCardLayout;

  @NonNull
  public final TextView bankCardTitle;

  @NonNull
  public final ImageView bonusesImageView;

  @NonNull
  public final ConstraintLayout bonusesLayout;

  @NonNull
  public final TextView bonusesTitle;

  @NonNull
  public final TextView titleTextView;

  private DialogTroikaReplenishBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bankCardImageView, @NonNull ConstraintLayout bankCardLayout,
      @NonNull TextView bankCardTitle, @NonNull ImageView bonusesImageView,
      @NonNull ConstraintLayout bonusesLayout, @NonNull TextView bonusesTitle,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.bankCardImageView = bankCardImageView;
    this.bankCardLayout = bankCardLayout;
    this.bankCardTitle = bankCardTitle;
    this.bonusesImageView = bonusesImageView;
    this.bonusesLayout = bonusesLayout;
    this.bonusesTitle = bonusesTitle;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTroikaReplenishBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflater has no parent to take layout params from, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTroikaReplenishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout params, and it returns
    // the layout's own root rather than the parent. Attaching is done by hand below. A true
    // attachToParent needs a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_troika_replenish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTroikaReplenishBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the view just looked for. For
      // example, if bankCardImageView is found but bankCardLayout is not, id still holds
      // R.id.bankCardLayout and the exception names that view.
      id = R.id.bankCardImageView;
      ImageView bankCardImageView = ViewBindings.findChildViewById(rootView, id);
      if (bankCardImageView == null) {
        break missingId;
      }

      id = R.id.bankCardLayout;
      ConstraintLayout bankCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (bankCardLayout == null) {
        break missingId;
      }

      id = R.id.bankCardTitle;
      TextView bankCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (bankCardTitle == null) {
        break missingId;
      }

      id = R.id.bonusesImageView;
      ImageView bonusesImageView = ViewBindings.findChildViewById(rootView, id);
      if (bonusesImageView == null) {
        break missingId;
      }

      id = R.id.bonusesLayout;
      ConstraintLayout bonusesLayout = ViewBindings.findChildViewById(rootView, id);
      if (bonusesLayout == null) {
        break missingId;
      }

      id = R.id.bonusesTitle;
      TextView bonusesTitle = ViewBindings.findChildViewById(rootView, id);
      if (bonusesTitle == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new DialogTroikaReplenishBinding((ConstraintLayout) rootView, bankCardImageView,
          bankCardLayout, bankCardTitle, bonusesImageView, bonusesLayout, bonusesTitle,
          titleTextView);
    }
    // Turns the numeric id into its resource name for a readable message. This runs only when a
    // required view was null.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means a returned binding never has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

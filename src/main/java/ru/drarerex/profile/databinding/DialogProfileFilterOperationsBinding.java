/*
 * Wraps a view tree inflated from R.layout.dialog_profile_filter_operations in an object with a
 * ConstraintLayout root and thirteen required children. These are five SwitchButton fields, each
 * next to a TextView field with the matching prefix, plus an action TextView, a close ImageView
 * and a filter TextView. Every path runs inflate, then bind, then one id lookup per child in field
 * order, and finally the private constructor. A single missing child makes bind throw, so a
 * returned binding always has all thirteen views set.
 */
package ru.drarerex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.kyleduo.switchbutton.SwitchButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.profile.R;

/**
 * All view fields are final and public so callers can reach them directly; the root is exposed
 * only through getRoot.
 */
public final class DialogProfileFilterOperationsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionButton;

  @NonNull
  public final SwitchButton cardReplenishSwitch;

  @NonNull
  public final TextView cardReplenishTextView;

  @NonNull
  public final ImageView closeImageView;

  @NonNull
  public final SwitchButton debitSwitch;

  @NonNull
  public final TextView debitTextView;

  @NonNull
  public final TextView filterTextView;

  @NonNull
  public final SwitchButton otherSwitch;

  @NonNull
  public final TextView otherTextView;

  @NonNull
  public final SwitchButton purchaseSwitch;

  @NonNull
  public final TextView purchaseTextView;

  @NonNull
  public final SwitchButton questSwitch;

  @NonNull
  public final TextView questTextView;

  private DialogProfileFilterOperationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionButton, @NonNull SwitchButton cardReplenishSwitch,
      @NonNull TextView cardReplenishTextView, @NonNull ImageView closeImageView,
      @NonNull SwitchButton debitSwitch, @NonNull TextView debitTextView,
      @NonNull TextView filterTextView, @NonNull SwitchButton otherSwitch,
      @NonNull TextView otherTextView, @NonNull SwitchButton purchaseSwitch,
      @NonNull TextView purchaseTextView, @NonNull SwitchButton questSwitch,
      @NonNull TextView questTextView) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cardReplenishSwitch = cardReplenishSwitch;
    this.cardReplenishTextView = cardReplenishTextView;
    this.closeImageView = closeImageView;
    this.debitSwitch = debitSwitch;
    this.debitTextView = debitTextView;
    this.filterTextView = filterTextView;
    this.otherSwitch = otherSwitch;
    this.otherTextView = otherTextView;
    this.purchaseSwitch = purchaseSwitch;
    this.purchaseTextView = purchaseTextView;
    this.questSwitch = questSwitch;
    this.questTextView = questTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProfileFilterOperationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProfileFilterOperationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for that container
    // without adding it. The manual addView below attaches it only when attachToParent is true,
    // and that path requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_profile_filter_operations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProfileFilterOperationsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call. Because id is
    // assigned before each lookup, after a break it holds exactly the id that was not found. For
    // example, if the first six views exist but filterTextView is absent, the break leaves id
    // equal to R.id.filterTextView, and the message names that resource.
    missingId: {
      id = R.id.actionButton;
      TextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.cardReplenishSwitch;
      SwitchButton cardReplenishSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cardReplenishSwitch == null) {
        break missingId;
      }

      id = R.id.cardReplenishTextView;
      TextView cardReplenishTextView = ViewBindings.findChildViewById(rootView, id);
      if (cardReplenishTextView == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      ImageView closeImageView = ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.debitSwitch;
      SwitchButton debitSwitch = ViewBindings.findChildViewById(rootView, id);
      if (debitSwitch == null) {
        break missingId;
      }

      id = R.id.debitTextView;
      TextView debitTextView = ViewBindings.findChildViewById(rootView, id);
      if (debitTextView == null) {
        break missingId;
      }

      id = R.id.filterTextView;
      TextView filterTextView = ViewBindings.findChildViewById(rootView, id);
      if (filterTextView == null) {
        break missingId;
      }

      id = R.id.otherSwitch;
      SwitchButton otherSwitch = ViewBindings.findChildViewById(rootView, id);
      if (otherSwitch == null) {
        break missingId;
      }

      id = R.id.otherTextView;
      TextView otherTextView = ViewBindings.findChildViewById(rootView, id);
      if (otherTextView == null) {
        break missingId;
      }

      id = R.id.purchaseSwitch;
      SwitchButton purchaseSwitch = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSwitch == null) {
        break missingId;
      }

      id = R.id.purchaseTextView;
      TextView purchaseTextView = ViewBindings.findChildViewById(rootView, id);
      if (purchaseTextView == null) {
        break missingId;
      }

      id = R.id.questSwitch;
      SwitchButton questSwitch = ViewBindings.findChildViewById(rootView, id);
      if (questSwitch == null) {
        break missingId;
      }

      id = R.id.questTextView;
      TextView questTextView = ViewBindings.findChildViewById(rootView, id);
      if (questTextView == null) {
        break missingId;
      }

      // This is reached only after all thirteen lookups succeed. The cast requires the layout's
      // root to be a ConstraintLayout; any other root type raises a ClassCastException here.
      return new DialogProfileFilterOperationsBinding((ConstraintLayout) rootView, actionButton,
          cardReplenishSwitch, cardReplenishTextView, closeImageView, debitSwitch, debitTextView,
          filterTextView, otherSwitch, otherTextView, purchaseSwitch, purchaseTextView, questSwitch,
          questTextView);
    }
    // getResourceName turns the numeric id left by the break into a readable resource name, so the
    // error message identifies the absent view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

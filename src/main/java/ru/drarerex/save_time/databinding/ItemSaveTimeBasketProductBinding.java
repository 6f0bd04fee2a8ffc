/*
 * Holds typed references to the twelve named child views of the basket product item layout, so
 * callers reach them without repeated lookups. Both inflate methods end in bind, and bind can also
 * be called on a view that was inflated elsewhere. bind resolves every required child in a fixed
 * order. It stops at the first one it cannot find and reports that view's resource name. A
 * finished binding never changes its references, so it can be kept for as long as its root view
 * lives.
 */
package ru.drarerex.save_time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.save_time.R;

public final class ItemSaveTimeBasketProductBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and handed out only through getRoot, typed as a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A constraint helper that bind requires like any visible child, so deleting it from the layout
   * makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout counterLayout;

  @NonNull
  public final TextView counterTextView;

  @NonNull
  public final ImageButton decrementButton;

  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageButton incrementButton;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView newPriceTextView;

  @NonNull
  public final TextView oldPriceTextView;

  @NonNull
  public final TextView pricePerWeightTextView;

  @NonNull
  public final TextView stackTextView;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private ItemSaveTimeBasketProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ConstraintLayout counterLayout,
      @NonNull TextView counterTextView, @NonNull ImageButton decrementButton,
      @NonNull ImageButton deleteButton, @NonNull ImageView imageView,
      @NonNull ImageButton incrementButton, @NonNull TextView nameTextView,
      @NonNull TextView newPriceTextView, @NonNull TextView oldPriceTextView,
      @NonNull TextView pricePerWeightTextView, @NonNull TextView stackTextView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.counterLayout = counterLayout;
    this.counterTextView = counterTextView;
    this.decrementButton = decrementButton;
    this.deleteButton = deleteButton;
    this.imageView = imageView;
    this.incrementButton = incrementButton;
    this.nameTextView = nameTextView;
    this.newPriceTextView = newPriceTextView;
    this.oldPriceTextView = oldPriceTextView;
    this.pricePerWeightTextView = pricePerWeightTextView;
    this.stackTextView = stackTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater cannot build LayoutParams for the root, so the root element's
   * layout_ attributes are dropped.
   */
  @NonNull
  public static ItemSaveTimeBasketProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaveTimeBasketProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, which bind
    // needs for its cast; the parent, when given, still supplies LayoutParams.
    View root = inflater.inflate(R.layout.item_save_time_basket_product, parent, false);
    // A null parent combined with attachToParent true is not allowed, because addView is then
    // called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaveTimeBasketProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so a failed lookup breaks out of this labeled
    // block with id still naming the missing view; reaching the return means all twelve were
    // found.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches rootView's descendants and returns null when none carries the
      // id; a view of another type with that id fails the implicit cast instead.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.counterLayout;
      ConstraintLayout counterLayout = ViewBindings.findChildViewById(rootView, id);
      if (counterLayout == null) {
        break missingId;
      }

      id = R.id.counterTextView;
      TextView counterTextView = ViewBindings.findChildViewById(rootView, id);
      if (counterTextView == null) {
        break missingId;
      }

      id = R.id.decrementButton;
      ImageButton decrementButton = ViewBindings.findChildViewById(rootView, id);
      if (decrementButton == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.incrementButton;
      ImageButton incrementButton = ViewBindings.findChildViewById(rootView, id);
      if (incrementButton == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.newPriceTextView;
      TextView newPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (newPriceTextView == null) {
        break missingId;
      }

      id = R.id.oldPriceTextView;
      TextView oldPriceTextView = ViewBindings.findChildViewById(rootView, id);
      if (oldPriceTextView == null) {
        break missingId;
      }

      id = R.id.pricePerWeightTextView;
      TextView pricePerWeightTextView = ViewBindings.findChildViewById(rootView, id);
      if (pricePerWeightTextView == null) {
        break missingId;
      }

      id = R.id.stackTextView;
      TextView stackTextView = ViewBindings.findChildViewById(rootView, id);
      if (stackTextView == null) {
        break missingId;
      }

      // Requires the layout's root element to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemSaveTimeBasketProductBinding((ConstraintLayout) rootView, barrier,
          counterLayout, counterTextView, decrementButton, deleteButton, imageView, incrementButton,
          nameTextView, newPriceTextView, oldPriceTextView, pricePerWeightTextView, stackTextView);
    }
    // Reached only on a break. getResourceName turns the numeric id into a package:type/entry
    // string. If barrier and counterLayout exist but counterTextView does not, the message names
    // counterTextView. When several views are missing, only the first in the order above is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

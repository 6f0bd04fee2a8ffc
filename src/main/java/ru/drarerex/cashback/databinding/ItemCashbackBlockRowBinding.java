/*
 * Typed holder for item_cashback_block_row: a root LinearLayout with two parallel groups, each an
 * ImageView, a LinearLayout and a TextView under the first and second prefixes. inflate creates
 * the row and passes its root to bind, which finds the six children by id, first group then
 * second, returning the holder only when all exist and otherwise throwing NullPointerException
 * with the first missing id's resource name.
 */
package ru.drarerex.cashback.databinding;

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

import ru.drarerex.cashback.R;

public final class ItemCashbackBlockRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView firstImageView;

  @NonNull
  public final LinearLayout firstLayout;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final ImageView secondImageView;

  @NonNull
  public final LinearLayout secondLayout;

  @NonNull
  public final TextView secondTextView;

  /**
   * Private; bind is the only caller, after every lookup has returned non-null.
   */
  private ItemCashbackBlockRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView firstImageView, @NonNull LinearLayout firstLayout,
      @NonNull TextView firstTextView, @NonNull ImageView secondImageView,
      @NonNull LinearLayout secondLayout, @NonNull TextView secondTextView) {
    this.rootView = rootView;
    this.firstImageView = firstImageView;
    this.firstLayout = firstLayout;
    this.firstTextView = firstTextView;
    this.secondImageView = secondImageView;
    this.secondLayout = secondLayout;
    this.secondTextView = secondTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCashbackBlockRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCashbackBlockRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; with attachToParent true
    // the root is added by addView.
    View root = inflater.inflate(R.layout.item_cashback_block_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCashbackBlockRowBinding bind(@NonNull View rootView) {
    int id;
    // Each id assignment precedes its lookup, so breaking out leaves id on the missing view; if
    // only secondLayout is absent, the first four lookups pass and the message names secondLayout.
    missingId: {
      id = R.id.firstImageView;
      ImageView firstImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.firstLayout;
      LinearLayout firstLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.firstTextView;
      TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTextView == null) {
        break missingId;
      }

      id = R.id.secondImageView;
      ImageView secondImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.secondLayout;
      LinearLayout secondLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.secondTextView;
      TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check; another root type throws
      // ClassCastException.
      return new ItemCashbackBlockRowBinding((LinearLayout) rootView, firstImageView, firstLayout,
          firstTextView, secondImageView, secondLayout, secondTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

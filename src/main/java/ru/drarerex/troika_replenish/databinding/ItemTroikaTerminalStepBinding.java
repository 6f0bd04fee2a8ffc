/*
 * Binds item_troika_terminal_step to typed fields. The layout is a row with an icon over a
 * background image, a name label, and top and bottom line images. Unlike the other fields,
 * constraintLayout is not looked up: bind takes it straight from the root, so it and getRoot refer
 * to the same object. bind then resolves the five child views in order and throws on the first
 * that is absent. The inflate overloads build the tree and call bind.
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

public final class ItemTroikaTerminalStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView; bind sets it from the root cast, not from a lookup.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView iconBackgroundImageView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final ImageView lineBottom;

  @NonNull
  public final ImageView lineTop;

  @NonNull
  public final TextView nameTextView;

  private ItemTroikaTerminalStepBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull ImageView iconBackgroundImageView,
      @NonNull ImageView iconImageView, @NonNull ImageView lineBottom, @NonNull ImageView lineTop,
      @NonNull TextView nameTextView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.iconBackgroundImageView = iconBackgroundImageView;
    this.iconImageView = iconImageView;
    this.lineBottom = lineBottom;
    this.lineTop = lineTop;
    this.nameTextView = nameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTroikaTerminalStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTroikaTerminalStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the row its parent's layout params without
    // adding it.
    View root = inflater.inflate(R.layout.item_troika_terminal_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTroikaTerminalStepBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The cast runs before any check, so a root that is not a ConstraintLayout throws a
      // ClassCastException here, ahead of every missing-view check. No break can occur before id
      // is first assigned below.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.iconBackgroundImageView;
      ImageView iconBackgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconBackgroundImageView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      // The resource ids use underscores (line_bottom, line_top) while the fields are lineBottom
      // and lineTop. The layout must keep these exact ids.
      id = R.id.line_bottom;
      ImageView lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.line_top;
      ImageView lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      // The same root is passed twice, as rootView and as constraintLayout.
      return new ItemTroikaTerminalStepBinding((ConstraintLayout) rootView, constraintLayout,
          iconBackgroundImageView, iconImageView, lineBottom, lineTop, nameTextView);
    }
    // Reached only by a break, and names the first of the five child views that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects the item_quest_group layout to typed references. inflate builds the view tree from the
 * layout resource and passes its root to bind. bind looks up twelve child views by id and hands
 * them, with the root, to the private constructor. Callers then reach each child through a final
 * field instead of searching the tree again. If any child is absent, binding stops with a
 * NullPointerException that names the first id it could not find.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miletra.gorod.R;

import net.cachapa.expandablelayout.ExpandableLayout;

/**
 * The constructor is private, so an instance can only be made by bind. Every public field is final
 * and is set once, from views that bind has already checked for null.
 */
public final class ItemQuestGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandableLayout expandableLayout;

  @NonNull
  public final TextView groupTitleTextView;

  @NonNull
  public final TextView hideMoreTextView;

  @NonNull
  public final ImageView image;

  /**
   * A separate LinearLayout from visibleQuestsContainer. bind checks both containers, so neither
   * field is null after binding.
   */
  @NonNull
  public final LinearLayout invisibleQuestsContainer;

  @NonNull
  public final TextView receiveLabelTextView;

  @NonNull
  public final TextView receiveTextView;

  @NonNull
  public final FrameLayout showMoreLayout;

  @NonNull
  public final TextView showMoreTextView;

  @NonNull
  public final TextView taskLabelTextView;

  @NonNull
  public final TextView taskTextView;

  @NonNull
  public final LinearLayout visibleQuestsContainer;

  /**
   * Stores views that bind has already verified; no further checks are done here.
   */
  private ItemQuestGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableLayout expandableLayout, @NonNull TextView groupTitleTextView,
      @NonNull TextView hideMoreTextView, @NonNull ImageView image,
      @NonNull LinearLayout invisibleQuestsContainer, @NonNull TextView receiveLabelTextView,
      @NonNull TextView receiveTextView, @NonNull FrameLayout showMoreLayout,
      @NonNull TextView showMoreTextView, @NonNull TextView taskLabelTextView,
      @NonNull TextView taskTextView, @NonNull LinearLayout visibleQuestsContainer) {
    this.rootView = rootView;
    this.expandableLayout = expandableLayout;
    this.groupTitleTextView = groupTitleTextView;
    this.hideMoreTextView = hideMoreTextView;
    this.image = image;
    this.invisibleQuestsContainer = invisibleQuestsContainer;
    this.receiveLabelTextView = receiveLabelTextView;
    this.receiveTextView = receiveTextView;
    this.showMoreLayout = showMoreLayout;
    this.showMoreTextView = showMoreTextView;
    this.taskLabelTextView = taskLabelTextView;
    this.taskTextView = taskTextView;
    this.visibleQuestsContainer = visibleQuestsContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A given parent still supplies layout params for
    // the root, and attaching, when requested, happens through addView below.
    View root = inflater.inflate(R.layout.item_quest_group, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestGroupBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up. When a lookup fails, the break leaves this variable
    // set to that id, and the code after the block uses it to build the message.
    int id;
    // Each step checks one id in a fixed order and breaks out of this labeled block at the first
    // null, which skips the return. Example: if expandableLayout is found but groupTitleTextView
    // is not, id equals R.id.groupTitleTextView at the break, the exception names it, and the
    // later ids are never checked.
    missingId: {
      id = R.id.expandableLayout;
      ExpandableLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.groupTitleTextView;
      TextView groupTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupTitleTextView == null) {
        break missingId;
      }

      id = R.id.hideMoreTextView;
      TextView hideMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (hideMoreTextView == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.invisibleQuestsContainer;
      LinearLayout invisibleQuestsContainer = ViewBindings.findChildViewById(rootView, id);
      if (invisibleQuestsContainer == null) {
        break missingId;
      }

      id = R.id.receiveLabelTextView;
      TextView receiveLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (receiveLabelTextView == null) {
        break missingId;
      }

      id = R.id.receiveTextView;
      TextView receiveTextView = ViewBindings.findChildViewById(rootView, id);
      if (receiveTextView == null) {
        break missingId;
      }

      id = R.id.showMoreLayout;
      FrameLayout showMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (showMoreLayout == null) {
        break missingId;
      }

      id = R.id.showMoreTextView;
      TextView showMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (showMoreTextView == null) {
        break missingId;
      }

      id = R.id.taskLabelTextView;
      TextView taskLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (taskLabelTextView == null) {
        break missingId;
      }

      id = R.id.taskTextView;
      TextView taskTextView = ViewBindings.findChildViewById(rootView, id);
      if (taskTextView == null) {
        break missingId;
      }

      id = R.id.visibleQuestsContainer;
      LinearLayout visibleQuestsContainer = ViewBindings.findChildViewById(rootView, id);
      if (visibleQuestsContainer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a root of any other type throws
      // ClassCastException here.
      return new ItemQuestGroupBinding((ConstraintLayout) rootView, expandableLayout,
          groupTitleTextView, hideMoreTextView, image, invisibleQuestsContainer,
          receiveLabelTextView, receiveTextView, showMoreLayout, showMoreTextView,
          taskLabelTextView, taskTextView, visibleQuestsContainer);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name so
    // the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

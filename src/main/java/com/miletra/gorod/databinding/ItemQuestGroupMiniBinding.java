/*
 * Connects the item_quest_group_mini layout, whose root is a CardView, to typed references for
 * eight child views: two Barriers, five TextViews and a ProgressBar. inflate builds the view tree
 * from the layout resource and passes its root to bind. bind finds each child by id and hands them
 * to the private constructor. Binding fails with a NullPointerException that names the first id it
 * cannot find.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miletra.gorod.R;

public final class ItemQuestGroupMiniBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The ConstraintLayout Barriers are required like every other child. A layout change that
   * removes either barrier makes binding fail for the whole item.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final TextView groupTitleTextView;

  @NonNull
  public final TextView jettonValue;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressCountTextView;

  @NonNull
  public final TextView questCountTextView;

  @NonNull
  public final TextView questNameTextView;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already passed
   * its null check.
   */
  private ItemQuestGroupMiniBinding(@NonNull CardView rootView, @NonNull Barrier barrier,
      @NonNull Barrier barrier2, @NonNull TextView groupTitleTextView,
      @NonNull TextView jettonValue, @NonNull ProgressBar progressBar,
      @NonNull TextView progressCountTextView, @NonNull TextView questCountTextView,
      @NonNull TextView questNameTextView) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrier2 = barrier2;
    this.groupTitleTextView = groupTitleTextView;
    this.jettonValue = jettonValue;
    this.progressBar = progressBar;
    this.progressCountTextView = progressCountTextView;
    this.questCountTextView = questCountTextView;
    this.questNameTextView = questNameTextView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestGroupMiniBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestGroupMiniBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. Attaching, when requested, is done by the addView below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_quest_group_mini, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestGroupMiniBinding bind(@NonNull View rootView) {
    // Tracks the id being tested so the code after the labeled block knows which lookup failed.
    int id;
    // Lookups run in field order, and the first null breaks out to the throw. Example: if barrier
    // and barrier2 are present but groupTitleTextView is not, id is R.id.groupTitleTextView at the
    // break, and jettonValue and the later ids are never checked.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.groupTitleTextView;
      TextView groupTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (groupTitleTextView == null) {
        break missingId;
      }

      id = R.id.jettonValue;
      TextView jettonValue = ViewBindings.findChildViewById(rootView, id);
      if (jettonValue == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressCountTextView;
      TextView progressCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressCountTextView == null) {
        break missingId;
      }

      id = R.id.questCountTextView;
      TextView questCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (questCountTextView == null) {
        break missingId;
      }

      id = R.id.questNameTextView;
      TextView questNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (questNameTextView == null) {
        break missingId;
      }

      // Casts the root to CardView, so the layout root must be that type or this line throws
      // ClassCastException.
      return new ItemQuestGroupMiniBinding((CardView) rootView, barrier, barrier2,
          groupTitleTextView, jettonValue, progressBar, progressCountTextView, questCountTextView,
          questNameTextView);
    }
    // getResourceName turns the numeric id into its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

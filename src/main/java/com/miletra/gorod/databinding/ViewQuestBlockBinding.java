/*
 * Binds the view_quest_block layout, whose root is a LinearLayout, to typed fields for its text
 * views, its two ConstraintLayout sections and its RecyclerView. Both inflate methods end in bind,
 * which resolves the views by ID and either builds the binding or throws an exception that names
 * the first missing ID. The quest field and getRoot refer to one and the same view, the layout's
 * root, not a child of it.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miletra.gorod.R;

public final class ViewQuestBlockBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot, and the same object that is stored in quest.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inactiveQuestSubtitleTextView;

  @NonNull
  public final TextView inactiveQuestTitleTextView;

  /**
   * Taken directly from the root in bind rather than found by a search, so it is always identical
   * to rootView.
   */
  @NonNull
  public final LinearLayout quest;

  @NonNull
  public final ConstraintLayout questActiveLayout;

  @NonNull
  public final ConstraintLayout questInactiveLayout;

  @NonNull
  public final TextView questMoreTextView;

  @NonNull
  public final RecyclerView questRecyclerView;

  @NonNull
  public final TextView questTitleTextView;

  private ViewQuestBlockBinding(@NonNull LinearLayout rootView,
      @NonNull TextView inactiveQuestSubtitleTextView,
      @NonNull TextView inactiveQuestTitleTextView, @NonNull LinearLayout quest,
      @NonNull ConstraintLayout questActiveLayout, @NonNull ConstraintLayout questInactiveLayout,
      @NonNull TextView questMoreTextView, @NonNull RecyclerView questRecyclerView,
      @NonNull TextView questTitleTextView) {
    this.rootView = rootView;
    this.inactiveQuestSubtitleTextView = inactiveQuestSubtitleTextView;
    this.inactiveQuestTitleTextView = inactiveQuestTitleTextView;
    this.quest = quest;
    this.questActiveLayout = questActiveLayout;
    this.questInactiveLayout = questInactiveLayout;
    this.questMoreTextView = questMoreTextView;
    this.questRecyclerView = questRecyclerView;
    this.questTitleTextView = questTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuestBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewQuestBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach. The parent, if any, only supplies layout params, and addView
    // below does the attaching. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_quest_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewQuestBlockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before it searches. On a null result, the break leaves id naming the
    // missing view for the message built after the block.
    missingId: {
      id = R.id.inactiveQuestSubtitleTextView;
      TextView inactiveQuestSubtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (inactiveQuestSubtitleTextView == null) {
        break missingId;
      }

      id = R.id.inactiveQuestTitleTextView;
      TextView inactiveQuestTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (inactiveQuestTitleTextView == null) {
        break missingId;
      }

      // No lookup or null check here, because this view is the root itself and findChildViewById
      // searches only the root's descendants. A root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout quest = (LinearLayout) rootView;

      id = R.id.questActiveLayout;
      ConstraintLayout questActiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (questActiveLayout == null) {
        break missingId;
      }

      id = R.id.questInactiveLayout;
      ConstraintLayout questInactiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (questInactiveLayout == null) {
        break missingId;
      }

      id = R.id.questMoreTextView;
      TextView questMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (questMoreTextView == null) {
        break missingId;
      }

      id = R.id.questRecyclerView;
      RecyclerView questRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (questRecyclerView == null) {
        break missingId;
      }

      id = R.id.questTitleTextView;
      TextView questTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (questTitleTextView == null) {
        break missingId;
      }

      // quest and the cast rootView arrive as two arguments but are one object.
      return new ViewQuestBlockBinding((LinearLayout) rootView, inactiveQuestSubtitleTextView,
          inactiveQuestTitleTextView, quest, questActiveLayout, questInactiveLayout,
          questMoreTextView, questRecyclerView, questTitleTextView);
    }
    // Reached only through a break. It converts the failed ID to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the view_profile_quest_block layout, whose LinearLayout root
 * also serves as the quest field. The inflate overloads create the tree and hand its root to bind.
 * bind looks up the seven required children in order and either builds the binding or throws
 * naming the first missing ID.
 */
package ru.drarerex.profile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.profile.R;

public final class ViewProfileQuestBlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inactiveQuestSubtitleTextView;

  @NonNull
  public final TextView inactiveQuestTitleTextView;

  @NonNull
  public final ImageButton moreButton;

  /**
   * Refers to the same object as rootView, so quest and getRoot() return one LinearLayout.
   */
  @NonNull
  public final LinearLayout quest;

  @NonNull
  public final ConstraintLayout questActiveLayout;

  @NonNull
  public final ConstraintLayout questInactiveLayout;

  @NonNull
  public final RecyclerView questRecyclerView;

  @NonNull
  public final TextView questTitleTextView;

  /**
   * Only bind calls this, with quest and rootView being the same view.
   */
  private ViewProfileQuestBlockBinding(@NonNull LinearLayout rootView,
      @NonNull TextView inactiveQuestSubtitleTextView,
      @NonNull TextView inactiveQuestTitleTextView, @NonNull ImageButton moreButton,
      @NonNull LinearLayout quest, @NonNull ConstraintLayout questActiveLayout,
      @NonNull ConstraintLayout questInactiveLayout, @NonNull RecyclerView questRecyclerView,
      @NonNull TextView questTitleTextView) {
    this.rootView = rootView;
    this.inactiveQuestSubtitleTextView = inactiveQuestSubtitleTextView;
    this.inactiveQuestTitleTextView = inactiveQuestTitleTextView;
    this.moreButton = moreButton;
    this.quest = quest;
    this.questActiveLayout = questActiveLayout;
    this.questInactiveLayout = questInactiveLayout;
    this.questRecyclerView = questRecyclerView;
    this.questTitleTextView = questTitleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileQuestBlockBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no LayoutParams from its XML attributes until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileQuestBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout root for bind; the parent, if any,
    // only supplies LayoutParams.
    View root = inflater.inflate(R.layout.view_profile_quest_block, parent, false);
    if (attachToParent) {
      // Asking to attach with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileQuestBlockBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // Breaking out of this labeled block skips the return and leaves id set to the failed lookup's
    // ID for the message below.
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

      id = R.id.moreButton;
      ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children, so the root cannot be found by its
      // own ID and is taken by cast instead; quest is therefore never the reported missing ID. The
      // cast sits between lookups, so with a non-LinearLayout root a missing moreButton is still
      // reported, but later missing views end in ClassCastException.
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

      return new ViewProfileQuestBlockBinding((LinearLayout) rootView,
          inactiveQuestSubtitleTextView, inactiveQuestTitleTextView, moreButton, quest,
          questActiveLayout, questInactiveLayout, questRecyclerView, questTitleTextView);
    }
    // getResourceName gives the failing ID's package:type/entry name, which is appended to the
    // fixed message of the thrown NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

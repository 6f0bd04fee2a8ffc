/*
 * Binds the views of R.layout.activity_save_time_choose_address to typed fields. inflate loads the
 * layout and hands its root to bind, which looks up fourteen children in a fixed order and stops
 * at the first one absent. The toolbarLayout child is not stored as a view: it is wrapped in a
 * ViewToolbarTitleBinding, so callers reach its inner views through that object. The root must be
 * a CoordinatorLayout, which getRoot returns with that narrowed type.
 */
package ru.drarerex.save_time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.drarerex.core_ui.databinding.ViewToolbarTitleBinding;
import ru.drarerex.save_time.R;

public final class ActivitySaveTimeChooseAddressBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final EditText addressEditText;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView clearImageView;

  @NonNull
  public final TextView conditionsTextView;

  @NonNull
  public final ImageView delimiter;

  @NonNull
  public final TextView emptyTitleTextView;

  /**
   * A Guideline is a ConstraintLayout helper, yet bind still requires it, so a layout lacking this
   * id fails like any other missing view.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView infoImageView;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout rulesActionLayout;

  @NonNull
  public final TextView subtitleTextView;

  /**
   * Holds the nested binding built from the view found under R.id.toolbarLayout, not that view
   * itself.
   */
  @NonNull
  public final ViewToolbarTitleBinding toolbarLayout;

  private ActivitySaveTimeChooseAddressBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button actionButton, @NonNull EditText addressEditText,
      @NonNull AppBarLayout appBarLayout, @NonNull ImageView clearImageView,
      @NonNull TextView conditionsTextView, @NonNull ImageView delimiter,
      @NonNull TextView emptyTitleTextView, @NonNull Guideline guideLine,
      @NonNull ImageView infoImageView, @NonNull ConstraintLayout infoLayout,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rulesActionLayout,
      @NonNull TextView subtitleTextView, @NonNull ViewToolbarTitleBinding toolbarLayout) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.addressEditText = addressEditText;
    this.appBarLayout = appBarLayout;
    this.clearImageView = clearImageView;
    this.conditionsTextView = conditionsTextView;
    this.delimiter = delimiter;
    this.emptyTitleTextView = emptyTitleTextView;
    this.guideLine = guideLine;
    this.infoImageView = infoImageView;
    this.infoLayout = infoLayout;
    this.recyclerView = recyclerView;
    this.rulesActionLayout = rulesActionLayout;
    this.subtitleTextView = subtitleTextView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySaveTimeChooseAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySaveTimeChooseAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses parent for layout params; attaching is done below so the returned
    // view is the layout root that bind casts.
    View root = inflater.inflate(R.layout.activity_save_time_choose_address, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySaveTimeChooseAddressBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it names exactly the view that was missing.
    int id;
    // Every null check breaks out of this block, and the block itself ends in a return, so only a
    // missing view reaches the code after it.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.addressEditText;
      EditText addressEditText = ViewBindings.findChildViewById(rootView, id);
      if (addressEditText == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.clearImageView;
      ImageView clearImageView = ViewBindings.findChildViewById(rootView, id);
      if (clearImageView == null) {
        break missingId;
      }

      id = R.id.conditionsTextView;
      TextView conditionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (conditionsTextView == null) {
        break missingId;
      }

      id = R.id.delimiter;
      ImageView delimiter = ViewBindings.findChildViewById(rootView, id);
      if (delimiter == null) {
        break missingId;
      }

      id = R.id.emptyTitleTextView;
      TextView emptyTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitleTextView == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.infoImageView;
      ImageView infoImageView = ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rulesActionLayout;
      ConstraintLayout rulesActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (rulesActionLayout == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.toolbarLayout;
      // Looked up as a plain View because only the nested binding made from it is kept.
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind is never handed null; anything it
      // throws for its own inner views propagates out of this method.
      ViewToolbarTitleBinding binding_toolbarLayout = ViewToolbarTitleBinding.bind(toolbarLayout);

      // The cast throws ClassCastException if the root passed to bind is not a CoordinatorLayout,
      // even when every child was found.
      return new ActivitySaveTimeChooseAddressBinding((CoordinatorLayout) rootView, actionButton,
          addressEditText, appBarLayout, clearImageView, conditionsTextView, delimiter,
          emptyTitleTextView, guideLine, infoImageView, infoLayout, recyclerView, rulesActionLayout,
          subtitleTextView, binding_toolbarLayout);
    }
    // For example, with all views up to delimiter present and emptyTitleTextView absent, id is
    // R.id.emptyTitleTextView and the message ends with its package:id/emptyTitleTextView name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

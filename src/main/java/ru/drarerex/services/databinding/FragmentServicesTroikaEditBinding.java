/*
 * Holds typed references to the views of the fragment_services_troika_edit layout. The inflate
 * overloads build the tree and hand its root to bind, which looks up each required id and calls
 * the private constructor only after all of them are found. A missing view makes bind throw and
 * name the id, so every field of a returned instance is non-null. The root must be a
 * CoordinatorLayout; getRoot and coordinator both refer to it. No included views are wrapped here,
 * so every field is a plain view.
 */
package ru.drarerex.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.services.R;

public final class FragmentServicesTroikaEditBinding implements ViewBinding {
/**
 * Private, so instances come only from bind, which passes views already checked as non-null.
 */
private FragmentServicesTroikaEditBinding(@NonNull CoordinatorLayout rootView, @NonNull Button
 actionButton, @NonNull StateView actionStateView, @NonNull AppBarLayout appBarLayout, @NonNull
 CoordinatorLayout coordinator, @NonNull ImageView dividerImageView, @NonNull ImageView iconImageView,
 @NonNull FrameLayout iconLayout, @NonNull TextView iconTextView, @NonNull ConstraintLayout
 mainLayout, @NonNull TextView nameHelperTextView, @NonNull ScrollView scrollView, @NonNull
 MaterialToolbar toolbar, @NonNull TextInputEditText troikaNameEditText, @NonNull TextInputLayout
 troikaNameInputLayout, @NonNull TextInputEditText troikaNumberEditText, @NonNull TextInputLayout
 troikaNumberInputLayout) {
  this.rootView = rootView;
  this.actionButton = actionButton;
  this.actionStateView = actionStateView;
  this.appBarLayout = appBarLayout;
  this.coordinator = coordinator;
  this.dividerImageView = dividerImageView;
  this.iconImageView = iconImageView;
  this.iconLayout = iconLayout;
  this.iconTextView = iconTextView;
  this.mainLayout = mainLayout;
  this.nameHelperTextView = nameHelperTextView;
  this.scrollView = scrollView;
  this.toolbar = toolbar;
  this.troikaNameEditText = troikaNameEditText;
  this.troikaNameInputLayout = troikaNameInputLayout;
  this.troikaNumberEditText = troikaNumberEditText;
  this.troikaNumberInputLayout = troikaNumberInputLayout;
}

  /**
   * Exposed only through getRoot; the same object is also stored in coordinator.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final StateView actionStateView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView dividerImageView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final FrameLayout iconLayout;

  @NonNull
  public final TextView iconTextView;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView nameHelperTextView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextInputEditText troikaNameEditText;

  @NonNull
  public final TextInputLayout troikaNameInputLayout;

  @NonNull
  public final TextInputEditText troikaNumberEditText;

  @NonNull
  public final TextInputLayout troikaNumberInputLayout;

  /**
   * Returns the stored root without inflating again.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, leaving the root detached for the caller to add.
   */
  @NonNull
  public static FragmentServicesTroikaEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added to it directly.
   */
  @NonNull
  public static FragmentServicesTroikaEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than the parent. That
    // root is what bind expects, and attaching is done manually just after.
    View root = inflater.inflate(R.layout.fragment_services_troika_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order and reports only the first missing one; once one fails, later
   * views are not checked.
   */
  @NonNull
  public static FragmentServicesTroikaEditBinding bind(@NonNull View rootView) {
    // Tracks the id being checked, so after a failed lookup it still names the missing view.
    int id;
    // Failed lookups break out of this block to the error path below; the success path returns
    // from inside it.
    missingId:
    {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.actionStateView;
      StateView actionStateView = ViewBindings.findChildViewById(rootView, id);
      if (actionStateView == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Cast rather than looked up, so no null check applies, and a root of another type fails
      // with ClassCastException.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.dividerImageView;
      ImageView dividerImageView = ViewBindings.findChildViewById(rootView, id);
      if (dividerImageView == null) {
        break missingId;
      }

      id = R.id.iconImageView;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.iconLayout;
      FrameLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.iconTextView;
      TextView iconTextView = ViewBindings.findChildViewById(rootView, id);
      if (iconTextView == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.nameHelperTextView;
      TextView nameHelperTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameHelperTextView == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.troikaNameEditText;
      TextInputEditText troikaNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (troikaNameEditText == null) {
        break missingId;
      }

      id = R.id.troikaNameInputLayout;
      TextInputLayout troikaNameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (troikaNameInputLayout == null) {
        break missingId;
      }

      id = R.id.troikaNumberEditText;
      TextInputEditText troikaNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (troikaNumberEditText == null) {
        break missingId;
      }

      id = R.id.troikaNumberInputLayout;
      TextInputLayout troikaNumberInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (troikaNumberInputLayout == null) {
        break missingId;
      }

      // Reached only if all lookups succeeded; the root is passed both as rootView and as
      // coordinator.
      return new FragmentServicesTroikaEditBinding((CoordinatorLayout) rootView, actionButton,
          actionStateView, appBarLayout, coordinator, dividerImageView, iconImageView, iconLayout,
          iconTextView, mainLayout, nameHelperTextView, scrollView, toolbar, troikaNameEditText,
          troikaNameInputLayout, troikaNumberEditText, troikaNumberInputLayout);
    }
    // Example: if toolbar is absent, id still holds R.id.toolbar here, and getResourceName turns
    // it into the readable resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, and no partial binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the add-card form: inflate builds fragment_services_troika_add and passes its root to
 * bind, which finds ten views by id, among them a toolbar, an action button with a StateView
 * beside it, an icon, and name and number fields. Each text field is held twice, as its
 * TextInputEditText and as its TextInputLayout, and both are looked up separately, so both ids
 * must be in the layout. bind checks the ids one by one in field order and throws a
 * NullPointerException naming the first one missing, so a single absent view blocks the whole
 * binding.
 */
package ru.drarerex.services.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.services.R;

/** Holds the views of the fragment_services_troika_add layout that the code reads. */
public final class FragmentServicesTroikaAddBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;
  /**
   * Typed as MaterialButton, so the view with this id must be one.
   */
  @NonNull
  public final MaterialButton actionButton;
  /**
   * StateView from the core_ui widgets package, held next to actionButton.
   */
  @NonNull
  public final StateView actionStateView;
  /**
   * The icon image is held apart from iconLayout, the FrameLayout with its own id.
   */
  @NonNull
  public final ImageView iconImageView;
  @NonNull
  public final FrameLayout iconLayout;
  @NonNull
  public final TextView nameHelperTextView;
  /**
   * Edit text for the name; its TextInputLayout is the next field, with a separate id.
   */
  @NonNull
  public final TextInputEditText troikaNameEditText;
  @NonNull
  public final TextInputLayout troikaNameInputLayout;
  /**
   * Edit text for the number, found apart from troikaNumberInputLayout.
   */
  @NonNull
  public final TextInputEditText troikaNumberEditText;
  @NonNull
  public final TextInputLayout troikaNumberInputLayout;

  private FragmentServicesTroikaAddBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar toolbar, @NonNull MaterialButton actionButton, @NonNull StateView actionStateView, @NonNull ImageView iconImageView, @NonNull FrameLayout iconLayout, @NonNull TextView nameHelperTextView, @NonNull TextInputEditText troikaNameEditText, @NonNull TextInputLayout troikaNameInputLayout, @NonNull TextInputEditText troikaNumberEditText, @NonNull TextInputLayout troikaNumberInputLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.actionButton = actionButton;
    this.actionStateView = actionStateView;
    this.iconImageView = iconImageView;
    this.iconLayout = iconLayout;
    this.nameHelperTextView = nameHelperTextView;
    this.troikaNameEditText = troikaNameEditText;
    this.troikaNameInputLayout = troikaNameInputLayout;
    this.troikaNumberEditText = troikaNumberEditText;
    this.troikaNumberInputLayout = troikaNumberInputLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root has no container layout params and is not attached.
   */
  @NonNull
  public static FragmentServicesTroikaAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * false always goes to LayoutInflater; the root is added to parent only on request, and that
   * path needs a non-null parent.
   */
  @NonNull
  public static FragmentServicesTroikaAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_services_troika_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesTroikaAddBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: toolbar, actionButton, actionStateView, iconImageView, iconLayout,
    // nameHelperTextView, then the name pair and the number pair, edit text before layout each
    // time. With several views absent, only the first in this order is reported.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.actionStateView;
      // The returned view must be a StateView; a view of another class under this id fails the
      // assignment with ClassCastException.
      StateView actionStateView = ViewBindings.findChildViewById(rootView, id);
      if (actionStateView == null) {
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
      id = R.id.nameHelperTextView;
      TextView nameHelperTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameHelperTextView == null) {
        break missingId;
      }
      // The edit text is looked up before its input layout, so if both are gone the error names
      // the edit text id.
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

      // All ten views are non-null here; the root must be a CoordinatorLayout for the cast to
      // succeed.
      return new FragmentServicesTroikaAddBinding((CoordinatorLayout) rootView, toolbar, actionButton, actionStateView, iconImageView, iconLayout, nameHelperTextView, troikaNameEditText, troikaNameInputLayout, troikaNumberEditText, troikaNumberInputLayout);
    }
    // getResourceName turns the id kept from the failed lookup into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the root LinearLayout of fragment_expiring_bonuses_change_phone and
 * six views inside it: a toolbar, the phone input layout and its edit text, an action button and
 * two StateViews. Both inflate overloads inflate the layout and hand its root to bind. bind checks
 * the ids in declaration order and either returns a complete instance or throws a
 * NullPointerException naming the first id it could not find.
 */
package ru.drarerex.expiring_bonuses.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.appcompat.widget.Toolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import ru.drarerex.core_ui.widgets.custom_views.StateView;
import ru.drarerex.expiring_bonuses.R;

/** Typed references to the views of fragment_expiring_bonuses_change_phone, written from what its fragment looks up. */
public final class FragmentExpiringBonusesChangePhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputLayout phoneTextInputLayout;

  @NonNull
  public final TextInputEditText phoneEditText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final StateView metadataStateView;

  /**
   * metadataStateView and actionStateView share a type, so only their ids tell them apart.
   */
  @NonNull
  public final StateView actionStateView;

  /**
   * Private; only bind calls it, after every lookup has returned a view.
   */
  private FragmentExpiringBonusesChangePhoneBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar, @NonNull TextInputLayout phoneTextInputLayout, @NonNull TextInputEditText phoneEditText, @NonNull Button actionButton, @NonNull StateView metadataStateView, @NonNull StateView actionStateView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.phoneTextInputLayout = phoneTextInputLayout;
    this.phoneEditText = phoneEditText;
    this.actionButton = actionButton;
    this.metadataStateView = metadataStateView;
    this.actionStateView = actionStateView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExpiringBonusesChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExpiringBonusesChangePhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the binding is built from the inflated root itself. When
    // attachToParent is true, the next step adds the root to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fragment_expiring_bonuses_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExpiringBonusesChangePhoneBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return, with id set to
    // that lookup.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      id = R.id.phoneTextInputLayout;
      TextInputLayout phoneTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneTextInputLayout == null) {
        break missingId;
      }
      id = R.id.phoneEditText;
      // The assignment casts to TextInputEditText, so a view of another class with this id throws
      // ClassCastException rather than reaching the missing-id branch.
      TextInputEditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.metadataStateView;
      StateView metadataStateView = ViewBindings.findChildViewById(rootView, id);
      if (metadataStateView == null) {
        break missingId;
      }
      id = R.id.actionStateView;
      StateView actionStateView = ViewBindings.findChildViewById(rootView, id);
      if (actionStateView == null) {
        break missingId;
      }
      // The cast requires the layout root to be a LinearLayout.
      return new FragmentExpiringBonusesChangePhoneBinding((LinearLayout) rootView, toolbar, phoneTextInputLayout, phoneEditText, actionButton, metadataStateView, actionStateView);
    }
    // The message gives the resource name of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

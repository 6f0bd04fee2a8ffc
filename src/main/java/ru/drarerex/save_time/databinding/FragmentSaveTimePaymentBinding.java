/*
 * Inflates or wraps the fragment_save_time_payment layout, finds its eight required child views by
 * ID, and exposes them as final public fields. Both inflate overloads end in bind, so a freshly
 * inflated layout and one already in the hierarchy pass the same checks. bind looks the views up
 * in a fixed order and stops at the first absent one, throwing with that view's resource name. The
 * toolbar child is wrapped in its own ViewSaveTimeToolbarBalanceBinding, so its inner views are
 * reached through that object.
 */
package ru.drarerex.save_time.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import ru.drarerex.save_time.R;
import ru.drarerex.save_time.databinding.ViewSaveTimeToolbarBalanceBinding;

/** Holds the views of the fragment_save_time_payment layout that the code reads. */
public final class FragmentSaveTimePaymentBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout, so callers need no cast to use it as one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewSaveTimeToolbarBalanceBinding toolbarLayout;
  @NonNull
  public final MaterialButton actionButton;
  @NonNull
  public final TextView amountLabelTextView;
  @NonNull
  public final TextView bonusTextView;
  @NonNull
  public final TextView maxBonusTextView;
  @NonNull
  public final TextView minAmountTextView;
  @NonNull
  public final TextView roublesTextView;
  @NonNull
  public final SeekBar seekBar;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private FragmentSaveTimePaymentBinding(@NonNull LinearLayout rootView, @NonNull ViewSaveTimeToolbarBalanceBinding toolbarLayout, @NonNull MaterialButton actionButton, @NonNull TextView amountLabelTextView, @NonNull TextView bonusTextView, @NonNull TextView maxBonusTextView, @NonNull TextView minAmountTextView, @NonNull TextView roublesTextView, @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.actionButton = actionButton;
    this.amountLabelTextView = amountLabelTextView;
    this.bonusTextView = bonusTextView;
    this.maxBonusTextView = maxBonusTextView;
    this.minAmountTextView = minAmountTextView;
    this.roublesTextView = roublesTextView;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaveTimePaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are dropped because no container supplies
    // layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaveTimePaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates unattached and adds the root afterwards, so bind gets the layout's own root
    // rather than the parent; parent is still passed so the root receives layout params from it.
    View root = inflater.inflate(R.layout.fragment_save_time_payment, parent, false);
    // A true attachToParent with a null parent fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaveTimePaymentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID just searched, which
    // the code below turns into the error message.
    missingId: {
      id = R.id.toolbarLayout;
      View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutView == null) {
        break missingId;
      }
      ViewSaveTimeToolbarBalanceBinding binding_toolbarLayout = ViewSaveTimeToolbarBalanceBinding.bind(toolbarLayoutView);
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }
      id = R.id.amountLabelTextView;
      TextView amountLabelTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountLabelTextView == null) {
        break missingId;
      }
      id = R.id.bonusTextView;
      TextView bonusTextView = ViewBindings.findChildViewById(rootView, id);
      if (bonusTextView == null) {
        break missingId;
      }
      id = R.id.maxBonusTextView;
      TextView maxBonusTextView = ViewBindings.findChildViewById(rootView, id);
      if (maxBonusTextView == null) {
        break missingId;
      }
      id = R.id.minAmountTextView;
      TextView minAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (minAmountTextView == null) {
        break missingId;
      }
      id = R.id.roublesTextView;
      TextView roublesTextView = ViewBindings.findChildViewById(rootView, id);
      if (roublesTextView == null) {
        break missingId;
      }
      id = R.id.seekBar;
      // The found view is cast to SeekBar on assignment, so a different widget carrying this ID
      // throws ClassCastException here.
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed; the root must really be a LinearLayout or the
      // cast throws.
      return new FragmentSaveTimePaymentBinding((LinearLayout) rootView, binding_toolbarLayout, actionButton, amountLabelTextView, bonusTextView, maxBonusTextView, minAmountTextView, roublesTextView, seekBar);
    }
    // getResourceName yields the package:id/name form of the ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

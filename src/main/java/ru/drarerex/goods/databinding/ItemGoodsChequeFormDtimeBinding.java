/*
 * Binds the date-and-time row of the cheque form: a LinearLayout root holding two Material
 * TextInputLayout fields and their TextInputEditText inputs. inflate creates
 * R.layout.item_goods_cheque_form_dtime and passes it to bind. bind finds the four views in a
 * fixed order: date edit text, date layout, time edit text, time layout. It constructs the binding
 * only when all four are present. Each edit text and its layout are separate fields, so callers
 * can read or set text on one and hints or errors on the other.
 */
package ru.drarerex.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.goods.R;

public final class ItemGoodsChequeFormDtimeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText dateEditText;

  @NonNull
  public final TextInputLayout dateInputLayout;

  @NonNull
  public final TextInputEditText timeEditText;

  @NonNull
  public final TextInputLayout timeInputLayout;

  /**
   * Called only from bind once all four lookups have succeeded.
   */
  private ItemGoodsChequeFormDtimeBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText dateEditText, @NonNull TextInputLayout dateInputLayout,
      @NonNull TextInputEditText timeEditText, @NonNull TextInputLayout timeInputLayout) {
    this.rootView = rootView;
    this.dateEditText = dateEditText;
    this.dateInputLayout = dateInputLayout;
    this.timeEditText = timeEditText;
    this.timeInputLayout = timeInputLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsChequeFormDtimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsChequeFormDtimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the LinearLayout row itself, which is what bind needs to
    // receive.
    View root = inflater.inflate(R.layout.item_goods_cheque_form_dtime, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsChequeFormDtimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each edit text is looked up before its layout. For example, if dateEditText and
      // timeInputLayout are both absent, the message names dateEditText.
      id = R.id.dateEditText;
      TextInputEditText dateEditText = ViewBindings.findChildViewById(rootView, id);
      if (dateEditText == null) {
        break missingId;
      }

      id = R.id.dateInputLayout;
      TextInputLayout dateInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (dateInputLayout == null) {
        break missingId;
      }

      id = R.id.timeEditText;
      // If the id matches a view of another type, the implicit cast on assignment throws
      // ClassCastException rather than the missing-view error.
      TextInputEditText timeEditText = ViewBindings.findChildViewById(rootView, id);
      if (timeEditText == null) {
        break missingId;
      }

      id = R.id.timeInputLayout;
      TextInputLayout timeInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeInputLayout == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout.
      return new ItemGoodsChequeFormDtimeBinding((LinearLayout) rootView, dateEditText,
          dateInputLayout, timeEditText, timeInputLayout);
    }
    // Uses the id from the failed lookup to build a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

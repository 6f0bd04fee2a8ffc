/*
 * Binds a single text field of the cheque form: a FrameLayout root holding a Material
 * TextInputLayout and its TextInputEditText. inflate builds R.layout.item_goods_cheque_form_text
 * and passes it to bind. bind looks up the edit text first and then the layout, and builds the
 * binding only when both exist.
 */
package ru.drarerex.goods.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.goods.R;

public final class ItemGoodsChequeFormTextBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText templateEditText;

  @NonNull
  public final TextInputLayout templateInputLayout;

  /**
   * Reached only through bind, so both field views are always non-null.
   */
  private ItemGoodsChequeFormTextBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText templateEditText, @NonNull TextInputLayout templateInputLayout) {
    this.rootView = rootView;
    this.templateEditText = templateEditText;
    this.templateInputLayout = templateInputLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsChequeFormTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsChequeFormTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent here only supplies layout params, and attaching is decided below, so the FrameLayout
    // root is what gets bound.
    View root = inflater.inflate(R.layout.item_goods_cheque_form_text, parent, false);
    // A null parent with attachToParent true makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsChequeFormTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Checked first, so if both views are missing the error names templateEditText.
      id = R.id.templateEditText;
      TextInputEditText templateEditText = ViewBindings.findChildViewById(rootView, id);
      if (templateEditText == null) {
        break missingId;
      }

      id = R.id.templateInputLayout;
      TextInputLayout templateInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (templateInputLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the bound tree is not a FrameLayout.
      return new ItemGoodsChequeFormTextBinding((FrameLayout) rootView, templateEditText,
          templateInputLayout);
    }
    // Maps the id of the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

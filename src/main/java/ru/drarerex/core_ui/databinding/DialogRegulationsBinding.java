/*
 * View binding for the dialog_regulations layout. inflate builds the view tree and passes its root
 * to bind. bind looks up the one required child, textView, and wraps root and child in an instance
 * whose fields never change. bind also works on a view inflated elsewhere.
 */
package ru.drarerex.core_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.drarerex.core_ui.R;

/**
 * Holds the views of dialog_regulations; the root view must be a NestedScrollView, or bind fails.
 */
public final class DialogRegulationsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView textView;

  private DialogRegulationsBinding(@NonNull NestedScrollView rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRegulationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRegulationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is called with attachToRoot false, and the root is added to the parent by hand
    // below. That way inflate returns the layout's own root rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.dialog_regulations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRegulationsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block does the lookup. A null result breaks out to the code after it, which
    // puts the missing id's resource name in the exception.
    missingId: {
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new DialogRegulationsBinding((NestedScrollView) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_app_button layout, whose root is itself a Button, so there are no children to
 * look up and the root is the only view exposed.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miletra.gorod.R;

import androidx.viewbinding.ViewBinding;

public final class ItemAppButtonBinding implements ViewBinding {
   @NonNull
   private final Button rootView;

   private ItemAppButtonBinding(@NonNull Button rootView) {
      this.rootView = rootView;
   }

   @Override
   @NonNull
   public Button getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ItemAppButtonBinding bind(@NonNull View rootView) {
      // Gives a null argument a clear message; a non-null view that is not a Button fails the cast
      // below instead.
      if (rootView == null) {
         throw new NullPointerException("rootView");
      }

      return new ItemAppButtonBinding((Button) rootView);
   }

   @NonNull
   public static ItemAppButtonBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemAppButtonBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // parent only supplies layout params; the manual addView needs parent to be non-null when
      // attachToParent is true.
      View root = inflater.inflate(R.layout.item_app_button, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}

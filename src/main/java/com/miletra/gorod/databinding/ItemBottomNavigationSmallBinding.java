/*
 * Binds the item_bottom_navigation_small layout to an image view and a text view under a
 * LinearLayout root. The inflate overloads create the view tree and pass its root to bind, which
 * looks the two children up in order and throws on the first one it cannot find, so a returned
 * binding always has both fields set.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miletra.gorod.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBottomNavigationSmallBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final ImageView imageView;

   @NonNull
   public final TextView textView;

   private ItemBottomNavigationSmallBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
       @NonNull TextView textView) {
      this.rootView = rootView;
      this.imageView = imageView;
      this.textView = textView;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static ItemBottomNavigationSmallBinding bind(@NonNull View rootView) {
      // Each lookup records its id first, so a missing view is reported by name below.
      int id;
      // Breaking out of this block bypasses the constructor and goes to the error path with id
      // naming the failed lookup.
      missingId: {
         // The same id names appear in the big navigation item; the search is limited to this
         // root, so no views are mixed between layouts.
         id = R.id.imageView;
         ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (imageView == null) {
            break missingId;
         }

         id = R.id.textView;
         TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (textView == null) {
            break missingId;
         }

         // The layout's root must be a LinearLayout or this cast throws ClassCastException.
         return new ItemBottomNavigationSmallBinding((LinearLayout) rootView, imageView, textView);
      }
      // getResourceName gives the full name, e.g. "com.miletra.gorod:id/imageView", for the
      // exception text.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ItemBottomNavigationSmallBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemBottomNavigationSmallBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // parent is used only for layout params, and the root is attached by hand afterwards, which
      // requires a non-null parent when attachToParent is true.
      View root = inflater.inflate(R.layout.item_bottom_navigation_small, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}

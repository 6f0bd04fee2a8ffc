/*
 * Binds the item_bottom_navigation_big layout: an image and a text view inside a LinearLayout
 * root. bind finds both children or throws with the name of the first one missing, and the inflate
 * overloads inflate the layout and then call bind on its root.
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

public final class ItemBottomNavigationBigBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final ImageView imageView;

   @NonNull
   public final TextView textView;

   private ItemBottomNavigationBigBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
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
   public static ItemBottomNavigationBigBinding bind(@NonNull View rootView) {
      // Each lookup records its id first, so a missing view is reported by name below.
      int id;
      // A break out of this block skips the return and falls to the exception, which reports the
      // id last assigned.
      missingId: {
         // These ids share their names with the small navigation item; each lookup searches only
         // under the given root, so it finds the views of whichever layout was inflated.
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

         // Throws ClassCastException if the layout root is not a LinearLayout.
         return new ItemBottomNavigationBigBinding((LinearLayout) rootView, imageView, textView);
      }
      // Yields a name like "com.miletra.gorod:id/textView" for the message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static ItemBottomNavigationBigBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ItemBottomNavigationBigBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot stays false so the layout root is returned; parent must be non-null if
      // attachToParent is true, since addView is called on it.
      View root = inflater.inflate(R.layout.item_bottom_navigation_big, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}

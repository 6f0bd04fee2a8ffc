/*
 * Binds the dialog_system_info layout to typed fields for its title, description, icon and a
 * LinearLayout button container. The inflate overloads inflate the layout and pass its root to
 * bind, which fetches the four required children in turn. Any absent child ends bind with an
 * exception naming that view's id, so callers never get a partly filled binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.miletra.gorod.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogSystemInfoBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final LinearLayout buttonsContainer;

   @NonNull
   public final TextView descriptionTextView;

   @NonNull
   public final ImageView iconImageView;

   @NonNull
   public final TextView titleTextView;

   /**
    * Reached only from bind, after all four views have been found.
    */
   private DialogSystemInfoBinding(@NonNull ConstraintLayout rootView,
       @NonNull LinearLayout buttonsContainer, @NonNull TextView descriptionTextView,
       @NonNull ImageView iconImageView, @NonNull TextView titleTextView) {
      this.rootView = rootView;
      this.buttonsContainer = buttonsContainer;
      this.descriptionTextView = descriptionTextView;
      this.iconImageView = iconImageView;
      this.titleTextView = titleTextView;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static DialogSystemInfoBinding bind(@NonNull View rootView) {
      // Each lookup records its id first, so a missing view is reported by name below.
      int id;
      // Leaving this block by break lands on the error path with id set to the view just searched
      // for.
      missingId: {
         // buttonsContainer is searched first, so when it is absent, later ids are never checked.
         id = R.id.buttonsContainer;
         LinearLayout buttonsContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
         if (buttonsContainer == null) {
            break missingId;
         }

         id = R.id.descriptionTextView;
         TextView descriptionTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (descriptionTextView == null) {
            break missingId;
         }

         id = R.id.iconImageView;
         ImageView iconImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
         if (iconImageView == null) {
            break missingId;
         }

         id = R.id.titleTextView;
         TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (titleTextView == null) {
            break missingId;
         }

         // Casting the root assumes the layout's top element is a ConstraintLayout; any other type
         // throws ClassCastException.
         return new DialogSystemInfoBinding((ConstraintLayout) rootView, buttonsContainer, descriptionTextView,
             iconImageView, titleTextView);
      }
      // The resource name, such as "com.miletra.gorod:id/titleTextView", is more useful in the
      // message than the raw integer.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static DialogSystemInfoBinding inflate(@NonNull LayoutInflater inflater) {
      // Same as calling the three-argument form with a null parent and no attaching.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogSystemInfoBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false here so the inflater returns the layout root; when attachToParent is
      // true the root is added by hand, which needs a non-null parent.
      View root = inflater.inflate(R.layout.dialog_system_info, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}

/*
 * Binds the dialog_error layout: a title, a description, an icon and two buttons under a
 * ConstraintLayout root. bind checks the five children one by one and stops at the first absent
 * id, so a binding exists only when every field holds a view. The inflate overloads create the
 * tree from the layout and always pass it through bind before returning.
 */
package com.miletra.gorod.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.miletra.gorod.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogErrorBinding implements ViewBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final TextView descriptionTextView;

   @NonNull
   public final ImageView iconImageView;

   @NonNull
   public final Button negativeButton;

   @NonNull
   public final Button positiveButton;

   @NonNull
   public final TextView titleTextView;

   /**
    * Private, so every instance comes from bind, which has already checked each argument for null.
    */
   private DialogErrorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView descriptionTextView,
       @NonNull ImageView iconImageView, @NonNull Button negativeButton, @NonNull Button positiveButton,
       @NonNull TextView titleTextView) {
      this.rootView = rootView;
      this.descriptionTextView = descriptionTextView;
      this.iconImageView = iconImageView;
      this.negativeButton = negativeButton;
      this.positiveButton = positiveButton;
      this.titleTextView = titleTextView;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }

   @NonNull
   public static DialogErrorBinding bind(@NonNull View rootView) {
      // Each lookup records its id first, so a missing view is reported by name below.
      int id;
      // The labeled block holds the success path; each break jumps past the return to the
      // exception below.
      missingId: {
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

         id = R.id.negativeButton;
         Button negativeButton = (Button) ViewBindings.findChildViewById(rootView, id);
         if (negativeButton == null) {
            break missingId;
         }

         id = R.id.positiveButton;
         Button positiveButton = (Button) ViewBindings.findChildViewById(rootView, id);
         if (positiveButton == null) {
            break missingId;
         }

         // The lookups run in field order, so if several views are absent only the first one, for
         // example descriptionTextView, is reported.
         id = R.id.titleTextView;
         TextView titleTextView = (TextView) ViewBindings.findChildViewById(rootView, id);
         if (titleTextView == null) {
            break missingId;
         }

         // The root is cast rather than looked up; a layout whose root is not a ConstraintLayout
         // fails here with ClassCastException.
         return new DialogErrorBinding((ConstraintLayout) rootView, descriptionTextView, iconImageView,
             negativeButton, positiveButton, titleTextView);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   @NonNull
   public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
      // Inflates with no parent, so the root carries no container layout params and stays
      // detached.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
       boolean attachToParent) {
      // The parent supplies layout params only; attachToRoot stays false so the returned view is
      // the layout root, and the manual addView requires a non-null parent when attachToParent is
      // true.
      View root = inflater.inflate(R.layout.dialog_error, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }
}

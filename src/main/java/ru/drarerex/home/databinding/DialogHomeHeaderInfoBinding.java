/*
 * Binds the views of the dialog_home_header_info layout to typed fields, either by inflating the
 * layout or by wrapping an existing root. bind looks up six children by ID in field order and
 * throws on the first missing one, naming its resource. There is no separate container field, and
 * the root is cast to ConstraintLayout only when the binding is built.
 */
package ru.drarerex.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.flexbox.FlexboxLayout;

import androidx.viewbinding.ViewBindings;

import ru.drarerex.home.R;

public final class DialogHomeHeaderInfoBinding {
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final Button actionButton;

   @NonNull
   public final ImageView dragImageView;

   @NonNull
   public final TextView noteTextView;

   @NonNull
   public final TextView subtitleTextView;

   @NonNull
   public final FlexboxLayout titleLayout;

   @NonNull
   public final TextView titleTextView;

   @NonNull
   public static DialogHomeHeaderInfoBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent: the root is not attached and gets no parent layout params during inflation.
      return inflate(inflater, (ViewGroup)null, false);
   }

   @NonNull
   public static DialogHomeHeaderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
      // The inflater never attaches here; addView below does it only when asked, and needs a
      // non-null parent then.
      View root = inflater.inflate(R.layout.dialog_home_header_info, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }

      return bind(root);
   }

   @NonNull
   public static DialogHomeHeaderInfoBinding bind(@NonNull View rootView) {
      // id is reassigned before each lookup, so the throw below can name whichever view was not
      // found.
      int id = R.id.actionButton;
      Button actionButton = (Button)ViewBindings.findChildViewById(rootView, id);
      if (actionButton != null) {
         id = R.id.dragImageView;
         ImageView dragImageView = (ImageView)ViewBindings.findChildViewById(rootView, id);
         if (dragImageView != null) {
            id = R.id.noteTextView;
            TextView noteTextView = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (noteTextView != null) {
               id = R.id.subtitleTextView;
               TextView subtitleTextView = (TextView)ViewBindings.findChildViewById(rootView, id);
               if (subtitleTextView != null) {
                  id = R.id.titleLayout;
                  // If a view with this ID has another type, the cast fails with
                  // ClassCastException instead of the missing-view error.
                  FlexboxLayout titleLayout = (FlexboxLayout)ViewBindings.findChildViewById(rootView, id);
                  if (titleLayout != null) {
                     id = R.id.titleTextView;
                     TextView titleTextView = (TextView)ViewBindings.findChildViewById(rootView, id);
                     if (titleTextView != null) {
                        // The root is cast only after all six lookups succeed, so a missing child
                        // is reported before a root of the wrong type would be.
                        return new DialogHomeHeaderInfoBinding((ConstraintLayout)rootView, actionButton, dragImageView, noteTextView, subtitleTextView, titleLayout, titleTextView);
                     }
                  }
               }
            }
         }
      }

      // Reached only when findChildViewById returned null for the ID in id.
      String missingId = rootView.getResources().getResourceName(id);
      // With the title text view absent, for example, id is R.id.titleTextView and the message
      // ends in its resource name, id/titleTextView.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   private DialogHomeHeaderInfoBinding(@NonNull ConstraintLayout rootView, @NonNull Button actionButton, @NonNull ImageView dragImageView, @NonNull TextView noteTextView, @NonNull TextView subtitleTextView, @NonNull FlexboxLayout titleLayout, @NonNull TextView titleTextView) {
      this.rootView = rootView;
      this.actionButton = actionButton;
      this.dragImageView = dragImageView;
      this.noteTextView = noteTextView;
      this.subtitleTextView = subtitleTextView;
      this.titleLayout = titleLayout;
      this.titleTextView = titleTextView;
   }

   @NonNull
   public ConstraintLayout getRoot() {
      return this.rootView;
   }
}

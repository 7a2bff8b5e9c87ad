/*
 * Binds the item_feedback_pic layout, a ConstraintLayout with two ImageViews, delete and pic.
 * inflateView inflates the layout and passes its root to bindView. bindView resolves delete and
 * then pic by id, and either builds the binding or throws naming the first id not found.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quabelio.app.pmteacher.R;

public final class ItemFeedbackPicBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView pic;

  public ItemFeedbackPicBinding(@NonNull ConstraintLayout root, @NonNull ImageView delete,
      @NonNull ImageView pic) {
    this.root = root;
    this.delete = delete;
    this.pic = pic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFeedbackPicBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackPicBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the view is only attached by addView below. Calling with
    // attachToParent true and a null parent fails there.
    View root = inflater.inflate(R.layout.item_feedback_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bindView(root);
  }

  @NonNull
  public static ItemFeedbackPicBinding bindView(@NonNull View rootView) {
    int id;
    // delete is checked before pic, so if both are missing the exception names delete.
    missingId: {
      id = R.id.delete;
      ImageView delete = rootView.findViewById(R.id.delete);
      if (delete == null) {
        break missingId;
      }

      id = R.id.pic;
      ImageView pic = rootView.findViewById(R.id.pic);
      if (pic == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemFeedbackPicBinding((ConstraintLayout) rootView, delete, pic);
    }
    // The numeric id is turned into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

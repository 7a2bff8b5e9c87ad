/*
 * Gives typed access to the item_qr_type layout, which holds a CheckBox and an ImageView under a
 * ConstraintLayout root. inflate builds the view tree, optionally adds it to a parent, and passes
 * it to bind. bind resolves both children by ID and either returns a new instance or throws an
 * error naming the first ID it could not find.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quabelio.app.pmteacher.R;

public final class ItemQrTypeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView img;

  public ItemQrTypeBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox,
      @NonNull ImageView img) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.img = img;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQrTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQrTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call and the view is added below instead. That keeps the
    // parent's layout params and means a null parent is only a problem when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_qr_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQrTypeBinding bind(@NonNull View rootView) {
    int id;
    // checkbox is checked before img. If both are absent, the error names checkbox only.
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = (CheckBox) rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = (ImageView) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      // The root is cast without any check, so inflating a layout whose top view is not a
      // ConstraintLayout fails with ClassCastException here.
      return new ItemQrTypeBinding((ConstraintLayout) rootView, checkbox, img);
    }
    // Resolves the numeric id to its resource name, so the message carries a readable ID instead
    // of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

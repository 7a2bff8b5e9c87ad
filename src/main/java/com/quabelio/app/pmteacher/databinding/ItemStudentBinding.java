/*
 * Binds the item_student layout, a ConstraintLayout holding five text views, to typed fields. The
 * inflate overloads create the tree without attaching it, add it to the parent when asked and pass
 * the root to bind. bind resolves each child by id in a fixed order and throws, naming the first
 * absent one, so a returned object is always complete.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quabelio.app.pmteacher.R;

public final class ItemStudentBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView active;

  @NonNull
  public final TextView email;

  @NonNull
  public final TextView name;

  /**
   * Filled from the view with id name_bg.
   */
  @NonNull
  public final TextView nameBg;

  @NonNull
  public final TextView number;

  public ItemStudentBinding(@NonNull ConstraintLayout root, @NonNull TextView active,
      @NonNull TextView email, @NonNull TextView name, @NonNull TextView nameBg,
      @NonNull TextView number) {
    this.root = root;
    this.active = active;
    this.email = email;
    this.name = name;
    this.nameBg = nameBg;
    this.number = number;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root for bind; addView then needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStudentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // id is assigned before every search, so a break out of the labelled block leaves the failing
    // id in place. For example, if active, email and name exist but name_bg is missing, the thrown
    // message names name_bg and number is never searched.
    missingId: {
      id = R.id.active;
      TextView active = (TextView) rootView.findViewById(id);
      if (active == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = (TextView) rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_bg;
      TextView nameBg = (TextView) rootView.findViewById(id);
      if (nameBg == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = (TextView) rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a ConstraintLayout.
      return new ItemStudentBinding((ConstraintLayout) rootView, active, email, name, nameBg,
          number);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

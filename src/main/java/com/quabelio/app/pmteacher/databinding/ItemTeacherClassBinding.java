/*
 * Wraps the item_teacher_class layout: a ConstraintLayout root holding two TextViews and a
 * RecyclerView, exposed as final fields. Inflation goes through bind, which resolves the three
 * children in field order and returns a binding only when all three are found; otherwise it
 * reports the first absent id.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quabelio.app.pmteacher.R;

public final class ItemTeacherClassBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView all;

  @NonNull
  public final TextView className;

  @NonNull
  public final RecyclerView recycler;

  public ItemTeacherClassBinding(@NonNull ConstraintLayout rootView, @NonNull TextView all,
      @NonNull TextView className, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.all = all;
    this.className = className;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached so it takes layout params from parent without being added;
    // addView below attaches it only on request.
    View root = inflater.inflate(R.layout.item_teacher_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherClassBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.all;
      TextView all = rootView.findViewById(id);
      if (all == null) {
        break missingId;
      }

      id = R.id.class_name;
      TextView className = rootView.findViewById(id);
      if (className == null) {
        break missingId;
      }

      // The id looked up here is recyler, while the field it fills is named recycler.
      id = R.id.recyler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top view is
      // another type.
      return new ItemTeacherClassBinding((ConstraintLayout) rootView, all, className, recycler);
    }
    // For example, if all and class_name resolve but the RecyclerView does not, id still holds the
    // last one tried, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

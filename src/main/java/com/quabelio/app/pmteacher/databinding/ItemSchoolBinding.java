/*
 * Binds the item_school layout, a ConstraintLayout root with one text view, to typed fields. The
 * inflate overloads create the root unattached, attach it only when asked and pass it to bind.
 * bind looks up the name view once and throws, naming it, if it is absent.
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

public final class ItemSchoolBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView name;

  public ItemSchoolBinding(@NonNull ConstraintLayout root, @NonNull TextView name) {
    this.root = root;
    this.name = name;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root itself; addView needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchoolBinding bind(@NonNull View rootView) {
    // One required child, so the null check throws at once with the resource name of R.id.name
    // instead of using a labelled block.
    TextView name = (TextView) rootView.findViewById(R.id.name);
    if (name == null) {
      String missingId = rootView.getResources().getResourceName(R.id.name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemSchoolBinding((ConstraintLayout) rootView, name);
  }
}

/*
 * Binds the item_report_student layout, a FrameLayout root with one text view, to typed fields.
 * The inflate overloads create the root unattached, attach it only when asked and pass it to bind.
 * bind finds the name view once and throws, naming it, if it is absent.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelio.app.pmteacher.R;

public final class ItemReportStudentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final TextView name;

  public ItemReportStudentBinding(@NonNull FrameLayout root, @NonNull TextView name) {
    this.root = root;
    this.name = name;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemReportStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root; parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_report_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportStudentBinding bind(@NonNull View rootView) {
    TextView name = (TextView) rootView.findViewById(R.id.name);
    if (name == null) {
      String missingId = rootView.getResources().getResourceName(R.id.name);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException unless the layout root is a FrameLayout; name is known to
    // be non-null here.
    return new ItemReportStudentBinding((FrameLayout) rootView, name);
  }
}

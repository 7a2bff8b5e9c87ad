/*
 * Gives typed access to the item_report_child_class layout: six text views under a
 * ConstraintLayout root. inflate builds the view tree, optionally adds it to a parent, and passes
 * it to bind. bind looks up each text view by ID in a fixed order and throws with the resource
 * name of the first absent one; otherwise it returns one instance holding them all. The field
 * names differ from the IDs, so the lookups in bind are the link between the two.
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

public final class ItemReportChildClassBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from the ID name_bg.
   */
  @NonNull
  public final TextView nameBackground;

  /**
   * Fields text1 to text5 are bound from the IDs tv1 to tv5 in that order.
   */
  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  public ItemReportChildClassBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView nameBackground, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4,
      @NonNull TextView text5) {
    this.rootView = rootView;
    this.nameBackground = nameBackground;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportChildClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportChildClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here and the view is added below, so the parent's layout params apply. A
    // null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.item_report_child_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportChildClassBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run from name_bg, then tv1 through tv5. For example, if tv3 is missing, tv1 and
      // tv2 are found first and the break leaves with id set to R.id.tv3.
      id = R.id.name_bg;
      TextView nameBackground = (TextView) rootView.findViewById(id);
      if (nameBackground == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView text1 = (TextView) rootView.findViewById(id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView text2 = (TextView) rootView.findViewById(id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView text3 = (TextView) rootView.findViewById(id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView text4 = (TextView) rootView.findViewById(id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView text5 = (TextView) rootView.findViewById(id);
      if (text5 == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-ID error.
      return new ItemReportChildClassBinding((ConstraintLayout) rootView, nameBackground,
          text1, text2, text3, text4, text5);
    }
    // Turns the failed ID into its resource name so the message names the view, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the item_report_detail_options layout, a ConstraintLayout with two text views, to typed
 * fields. Inflation produces the unattached root and adds it to the parent on request. bind then
 * resolves look and option by id and either returns the finished object or throws, naming the
 * first absent view.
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

public final class ItemReportDetailOptionsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView look;

  @NonNull
  public final TextView option;

  public ItemReportDetailOptionsBinding(@NonNull ConstraintLayout root, @NonNull TextView look,
      @NonNull TextView option) {
    this.root = root;
    this.look = look;
    this.option = option;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemReportDetailOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportDetailOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the view returned by inflate equal to the layout root; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_report_detail_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportDetailOptionsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // look is checked before option, so if both are absent the message names look; id always holds
    // the id of the failing search.
    missingId: {
      id = R.id.look;
      TextView look = (TextView) rootView.findViewById(id);
      if (look == null) {
        break missingId;
      }

      id = R.id.option;
      TextView option = (TextView) rootView.findViewById(id);
      if (option == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemReportDetailOptionsBinding((ConstraintLayout) rootView, look, option);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the pop_select_grade layout, whose root is a LinearLayout rather than a
 * ConstraintLayout, and exposes it with cancel and save text views and a RecyclerView. The inflate
 * overloads end in bind, which returns an instance only once all three lookups succeed and
 * otherwise throws with the missing id.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quabelio.app.pmteacher.R;

public final class PopSelectGradeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final RecyclerView gradeList;

  @NonNull
  public final TextView save;

  public PopSelectGradeBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull RecyclerView gradeList, @NonNull TextView save) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.gradeList = gradeList;
    this.save = save;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectGradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectGradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the layout's own LinearLayout for the cast in bind;
    // addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.pop_select_grade, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectGradeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      // The list's id is grade_list_view while the field is gradeList, so a failure here reports
      // id/grade_list_view.
      id = R.id.grade_list_view;
      RecyclerView gradeList = rootView.findViewById(id);
      if (gradeList == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = rootView.findViewById(id);
      if (save == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout; any other type fails this cast with
      // ClassCastException.
      return new PopSelectGradeBinding((LinearLayout) rootView, cancel, gradeList, save);
    }
    // The message carries the full resource name of the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

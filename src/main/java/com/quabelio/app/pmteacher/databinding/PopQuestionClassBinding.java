/*
 * Inflates or wraps the pop_question_class layout and exposes its root ConstraintLayout, close
 * image, next button and RecyclerView as final fields. The inflate overloads always end in bind,
 * which builds an instance only once all three child lookups succeed, so none of the fields is
 * ever null.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quabelio.app.pmteacher.R;

public final class PopQuestionClassBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final Button next;

  @NonNull
  public final RecyclerView recycler;

  public PopQuestionClassBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull Button next, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.close = close;
    this.next = next;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopQuestionClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopQuestionClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own view, which bind casts to
    // ConstraintLayout; parent only supplies layout parameters, and the addView below attaches it
    // when asked.
    View root = inflater.inflate(R.layout.pop_question_class, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopQuestionClassBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in the order close, next, recycler, so if several are missing the message names
    // the first of them in that order.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new PopQuestionClassBinding((ConstraintLayout) rootView, close, next, recycler);
    }
    // The message carries the full resource name of the id that failed, for example one ending in
    // id/recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

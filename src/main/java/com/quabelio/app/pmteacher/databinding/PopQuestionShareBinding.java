/*
 * Inflates or wraps the pop_question_share layout and exposes its root ConstraintLayout, a close
 * image, a next button and four text views as final fields. Both inflate overloads end in bind,
 * which creates an instance only once every lookup succeeds, so a returned binding never holds a
 * null view and a missing id throws instead.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quabelio.app.pmteacher.R;

public final class PopQuestionShareBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView email;

  @NonNull
  public final Button next;

  @NonNull
  public final TextView print;

  @NonNull
  public final TextView qq;

  @NonNull
  public final TextView wx;

  public PopQuestionShareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull TextView email, @NonNull Button next, @NonNull TextView print, @NonNull TextView qq,
      @NonNull TextView wx) {
    this.rootView = rootView;
    this.close = close;
    this.email = email;
    this.next = next;
    this.print = print;
    this.qq = qq;
    this.wx = wx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopQuestionShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the view is returned detached, and its XML layout parameters have no parent
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopQuestionShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root as the layout's own view for the cast in bind;
    // addView below attaches it only when requested.
    View root = inflater.inflate(R.layout.pop_question_share, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopQuestionShareBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup that fails leaves id set to the id searched and jumps past the return, so the
    // first missing view in the order close, email, next, print, qq, wx is the one reported.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.email;
      TextView email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.print;
      TextView print = rootView.findViewById(id);
      if (print == null) {
        break missingId;
      }

      id = R.id.qq;
      TextView qq = rootView.findViewById(id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.wx;
      TextView wx = rootView.findViewById(id);
      if (wx == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout; another type fails this cast with
      // ClassCastException.
      return new PopQuestionShareBinding((ConstraintLayout) rootView, close, email, next, print, qq,
          wx);
    }
    // The message uses the full resource name, e.g. ending in id/wx when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

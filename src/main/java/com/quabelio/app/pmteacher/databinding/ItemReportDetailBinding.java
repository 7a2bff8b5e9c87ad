/*
 * Keeps typed references to the ten views of the item_report_detail layout: a ConstraintLayout
 * root, two Barrier helpers, text and image views, and three MyWebView instances. The inflate
 * overloads build the tree without attaching it and pass the root to bind. bind checks the
 * children one by one in a fixed order and throws for the first absent one, so callers get either
 * every view or an exception.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quabelio.app.pmteacher.R;
import com.quabelio.app.pmteacher.weight.MyWebView;

public final class ItemReportDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Barrier barrier;

  /**
   * Bound to the view with id barrier2; the field name and the resource name differ, so search the
   * layout for barrier2.
   */
  @NonNull
  public final Barrier secondBarrier;

  @NonNull
  public final TextView error;

  @NonNull
  public final ImageView errorImg;

  @NonNull
  public final MyWebView errorWeb;

  @NonNull
  public final TextView num;

  @NonNull
  public final TextView right;

  @NonNull
  public final MyWebView rightWeb;

  @NonNull
  public final MyWebView web;

  /**
   * Stores the views unchanged; bind calls it only once every lookup has returned non-null.
   */
  public ItemReportDetailBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrier,
      @NonNull Barrier secondBarrier, @NonNull TextView error, @NonNull ImageView errorImg,
      @NonNull MyWebView errorWeb, @NonNull TextView num, @NonNull TextView right,
      @NonNull MyWebView rightWeb, @NonNull MyWebView web) {
    this.root = root;
    this.barrier = barrier;
    this.secondBarrier = secondBarrier;
    this.error = error;
    this.errorImg = errorImg;
    this.errorWeb = errorWeb;
    this.num = num;
    this.right = right;
    this.rightWeb = rightWeb;
    this.web = web;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself. Attaching is done
    // separately by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_report_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportDetailBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // The labelled block lets any failed lookup jump straight to the error code while id still
    // holds the id just searched. For example, if both barriers and error are found but error_img
    // is absent, the thrown message names error_img and the remaining lookups are skipped.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = (Barrier) rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier secondBarrier = (Barrier) rootView.findViewById(id);
      if (secondBarrier == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = (TextView) rootView.findViewById(id);
      if (error == null) {
        break missingId;
      }

      id = R.id.error_img;
      ImageView errorImg = (ImageView) rootView.findViewById(id);
      if (errorImg == null) {
        break missingId;
      }

      id = R.id.error_web;
      // Casts to MyWebView, so a view with this id of another class causes a ClassCastException
      // rather than the missing-view error.
      MyWebView errorWeb = (MyWebView) rootView.findViewById(id);
      if (errorWeb == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = (TextView) rootView.findViewById(id);
      if (num == null) {
        break missingId;
      }

      id = R.id.right;
      TextView right = (TextView) rootView.findViewById(id);
      if (right == null) {
        break missingId;
      }

      id = R.id.right_web;
      MyWebView rightWeb = (MyWebView) rootView.findViewById(id);
      if (rightWeb == null) {
        break missingId;
      }

      id = R.id.web;
      MyWebView web = (MyWebView) rootView.findViewById(id);
      if (web == null) {
        break missingId;
      }

      return new ItemReportDetailBinding((ConstraintLayout) rootView, barrier, secondBarrier, error,
          errorImg, errorWeb, num, right, rightWeb, web);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

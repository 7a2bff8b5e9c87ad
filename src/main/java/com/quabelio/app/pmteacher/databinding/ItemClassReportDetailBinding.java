/*
 * Exposes the eight child views of the item_class_report_detail layout as typed fields on its
 * ConstraintLayout root. These are a Barrier, four TextViews, a RecyclerView and two MyWebViews.
 * inflateView inflates the layout and delegates to bindView, which resolves each child by id in a
 * fixed order. If any lookup fails, bindView throws a NullPointerException naming the first
 * missing id.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quabelio.app.pmteacher.R;
import com.quabelio.app.pmteacher.weight.MyWebView;

public final class ItemClassReportDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextView errorSee;

  @NonNull
  public final TextView num;

  @NonNull
  public final RecyclerView optionGroup;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final MyWebView rightWeb;

  @NonNull
  public final MyWebView web;

  public ItemClassReportDetailBinding(@NonNull ConstraintLayout root, @NonNull Barrier barrier,
      @NonNull TextView error, @NonNull TextView errorSee, @NonNull TextView num,
      @NonNull RecyclerView optionGroup, @NonNull TextView rightText, @NonNull MyWebView rightWeb,
      @NonNull MyWebView web) {
    this.root = root;
    this.barrier = barrier;
    this.error = error;
    this.errorSee = errorSee;
    this.num = num;
    this.optionGroup = optionGroup;
    this.rightText = rightText;
    this.rightWeb = rightWeb;
    this.web = web;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemClassReportDetailBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, null, false);
  }

  @NonNull
  public static ItemClassReportDetailBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; when attachToParent is true, addView attaches the root
    // afterwards, and parent must not be null then.
    View root = inflater.inflate(R.layout.item_class_report_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bindView(root);
  }

  @NonNull
  public static ItemClassReportDetailBinding bindView(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so whichever of the eight lookups returns null first
    // decides the id reported below. For example, if num and web were both missing, num would be
    // named because it is checked earlier.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(R.id.barrier);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.error;
      TextView error = rootView.findViewById(R.id.error);
      if (error == null) {
        break missingId;
      }

      id = R.id.error_see;
      TextView errorSee = rootView.findViewById(R.id.error_see);
      if (errorSee == null) {
        break missingId;
      }

      id = R.id.num;
      TextView num = rootView.findViewById(R.id.num);
      if (num == null) {
        break missingId;
      }

      id = R.id.option_group;
      RecyclerView optionGroup = rootView.findViewById(R.id.option_group);
      if (optionGroup == null) {
        break missingId;
      }

      // The TextView for the rightText field comes from id R.id.right; the field name and the id
      // differ.
      id = R.id.right;
      TextView rightText = rootView.findViewById(R.id.right);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.right_web;
      MyWebView rightWeb = rootView.findViewById(R.id.right_web);
      if (rightWeb == null) {
        break missingId;
      }

      id = R.id.web;
      MyWebView web = rootView.findViewById(R.id.web);
      if (web == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemClassReportDetailBinding((ConstraintLayout) rootView, barrier, error, errorSee,
          num, optionGroup, rightText, rightWeb, web);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

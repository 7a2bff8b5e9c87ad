/*
 * Binds the layout_my_date_view layout, exposing six TextViews under a ConstraintLayout root. bind
 * looks them up one by one, each step overwriting id, so the first absent view halts the chain and
 * its id goes into the exception. Only after all six resolve is the binding built, so a returned
 * binding has every field set.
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

public final class LayoutMyDateViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView oneMonth;

  @NonNull
  public final TextView oneWeek;

  @NonNull
  public final TextView timeEnd;

  @NonNull
  public final TextView timeStart;

  @NonNull
  public final TextView today;

  @NonNull
  public final TextView yesterday;

  public LayoutMyDateViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView oneMonth,
      @NonNull TextView oneWeek, @NonNull TextView timeEnd, @NonNull TextView timeStart,
      @NonNull TextView today, @NonNull TextView yesterday) {
    this.rootView = rootView;
    this.oneMonth = oneMonth;
    this.oneWeek = oneWeek;
    this.timeEnd = timeEnd;
    this.timeStart = timeStart;
    this.today = today;
    this.yesterday = yesterday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMyDateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMyDateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root gets parent's layout params; a null parent is fine unless
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_my_date_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMyDateViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run in alphabetical order of the ids, one_month through yesterday; that order
    // decides which id is reported when more than one is missing.
    missingId: {
      id = R.id.one_month;
      TextView oneMonth = rootView.findViewById(id);
      if (oneMonth == null) {
        break missingId;
      }

      id = R.id.one_week;
      TextView oneWeek = rootView.findViewById(id);
      if (oneWeek == null) {
        break missingId;
      }

      id = R.id.time_end;
      TextView timeEnd = rootView.findViewById(id);
      if (timeEnd == null) {
        break missingId;
      }

      id = R.id.time_start;
      TextView timeStart = rootView.findViewById(id);
      if (timeStart == null) {
        break missingId;
      }

      // Example: if both today and yesterday were absent, the chain breaks here with id set to
      // today, and yesterday is never looked up.
      id = R.id.today;
      TextView today = rootView.findViewById(id);
      if (today == null) {
        break missingId;
      }

      id = R.id.yesterday;
      TextView yesterday = rootView.findViewById(id);
      if (yesterday == null) {
        break missingId;
      }

      // Arguments follow the constructor's order; swapping two TextView arguments would still
      // compile but bind the wrong views to the fields.
      return new LayoutMyDateViewBinding((ConstraintLayout) rootView, oneMonth, oneWeek, timeEnd,
          timeStart, today, yesterday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the item_ic layout, which are five text views inside a
 * ConstraintLayout root, so callers avoid repeated ID lookups. Each inflate overload builds the
 * view tree from the layout and passes it to bind. bind looks up every child by ID, stops at the
 * first one it cannot find and throws an error naming that resource. On success it returns one
 * instance holding all the views, and getRoot returns the top-level layout for the caller to
 * attach or show.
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

public final class ItemIcBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btn;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView name;

  /**
   * Same object as rootView, because bind casts the passed root to ConstraintLayout and stores it
   * in both fields.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView subject;

  public ItemIcBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btn,
      @NonNull TextView endTime, @NonNull TextView name, @NonNull ConstraintLayout root,
      @NonNull TextView startTime, @NonNull TextView subject) {
    this.rootView = rootView;
    this.btn = btn;
    this.endTime = endTime;
    this.name = name;
    this.root = root;
    this.startTime = startTime;
    this.subject = subject;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIcBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach set to false so the parent still supplies layout params, then added by
    // hand below. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_ic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIcBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, and a null result breaks out of this block,
    // so the code after it can report exactly which ID was absent.
    missingId: {
      id = R.id.btn;
      TextView btn = (TextView) rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = (TextView) rootView.findViewById(id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // Not looked up: the passed view itself is used, so a root that is not a ConstraintLayout
      // fails here with ClassCastException rather than with the missing-ID error.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.start_time;
      TextView startTime = (TextView) rootView.findViewById(id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = (TextView) rootView.findViewById(id);
      if (subject == null) {
        break missingId;
      }

      return new ItemIcBinding((ConstraintLayout) rootView, btn, endTime, name, root, startTime,
          subject);
    }
    // Reached only through a break. For example, if btn is found but end_time is not, id still
    // holds R.id.end_time and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

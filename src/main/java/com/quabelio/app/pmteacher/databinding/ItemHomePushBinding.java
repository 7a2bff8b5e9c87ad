/*
 * Gives typed access to the item_home_push layout: a ConstraintLayout root holding the TextViews
 * hint, subject and title and the ImageView img. inflateView inflates the layout without
 * attaching, optionally adds it to the parent, and passes the root to bindView. bindView checks
 * hint, img, subject and title in that order, and throws a NullPointerException naming the first
 * one it cannot find.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quabelio.app.pmteacher.R;

public final class ItemHomePushBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView subject;

  @NonNull
  public final TextView title;

  public ItemHomePushBinding(@NonNull ConstraintLayout root, @NonNull TextView hint,
      @NonNull ImageView img, @NonNull TextView subject, @NonNull TextView title) {
    this.root = root;
    this.hint = hint;
    this.img = img;
    this.subject = subject;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHomePushBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, null, false);
  }

  @NonNull
  public static ItemHomePushBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the root is attached only once, through addView. With
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_home_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bindView(root);
  }

  @NonNull
  public static ItemHomePushBinding bindView(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it holds the id of the view that was not
    // found. For example, a layout lacking subject and title reports subject.
    missingId: {
      id = R.id.hint;
      TextView hint = rootView.findViewById(R.id.hint);
      if (hint == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(R.id.img);
      if (img == null) {
        break missingId;
      }

      id = R.id.subject;
      TextView subject = rootView.findViewById(R.id.subject);
      if (subject == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; other root types throw here.
      return new ItemHomePushBinding((ConstraintLayout) rootView, hint, img, subject, title);
    }
    // Builds a readable message from the resource name instead of the bare numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

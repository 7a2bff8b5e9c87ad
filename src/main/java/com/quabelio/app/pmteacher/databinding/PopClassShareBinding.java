/*
 * Inflates or wraps the pop_class_share layout and exposes its root ConstraintLayout and seven
 * child views as final fields, which are fixed once construction finishes. Both inflate overloads
 * end in bind, which looks up each child by id and builds the object only after every lookup
 * succeeds, so a returned instance never holds a null view. A layout lacking any expected id makes
 * bind throw instead of returning a partial binding.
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

public final class PopClassShareBinding implements ViewBinding {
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
  public final ImageView qrCode;

  @NonNull
  public final TextView wx;

  public PopClassShareBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull TextView email, @NonNull Button next, @NonNull TextView print, @NonNull TextView qq,
      @NonNull ImageView qrCode, @NonNull TextView wx) {
    this.rootView = rootView;
    this.close = close;
    this.email = email;
    this.next = next;
    this.print = print;
    this.qq = qq;
    this.qrCode = qrCode;
    this.wx = wx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that bind cast from its argument, so it is the inflated layout's own root
    // and never the parent passed to inflate.
    return rootView;
  }

  @NonNull
  public static PopClassShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's XML layout parameters have no parent to resolve against, and the
    // view stays detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopClassShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent; bind needs that view to cast it to ConstraintLayout, and the addView below does the
    // attaching instead.
    View root = inflater.inflate(R.layout.pop_class_share, parent, false);
    if (attachToParent) {
      // parent is nullable in the signature but must be non-null whenever attachToParent is true,
      // or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopClassShareBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out with id still holding the id just searched, so the throw after
    // the block names exactly that view; only a full set of views reaches the return.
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

      id = R.id.qr_code;
      ImageView qrCode = rootView.findViewById(id);
      if (qrCode == null) {
        break missingId;
      }

      id = R.id.wx;
      TextView wx = rootView.findViewById(id);
      if (wx == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is a ConstraintLayout; any other root type fails
      // here with ClassCastException, not with the missing-view message.
      return new PopClassShareBinding((ConstraintLayout) rootView, close, email, next, print, qq,
          qrCode, wx);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so a layout without
    // qr_code yields a message ending in id/qr_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

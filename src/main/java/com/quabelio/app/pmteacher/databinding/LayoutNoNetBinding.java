/*
 * Binds the layout_no_net layout: a LinearLayout root, exposed again as container, and an
 * ImageView found under loading_errorimg. bind has a single failure point, the image lookup.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelio.app.pmteacher.R;

public final class LayoutNoNetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView errorImage;

  public LayoutNoNetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView errorImage) {
    this.rootView = rootView;
    this.container = container;
    this.errorImage = errorImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoNetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoNetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflate then optional addView, so parent only supplies layout params unless
    // attachToParent asks to join it.
    View root = inflater.inflate(R.layout.layout_no_net, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoNetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before the lookup, so a root of another type throws ClassCastException
      // rather than the missing-view error.
      LinearLayout container = (LinearLayout) rootView;
      // The error layout uses this same id for its image; findViewById searches only beneath this
      // root, so the two do not clash.
      id = R.id.loading_errorimg;
      ImageView errorImage = rootView.findViewById(id);
      if (errorImage == null) {
        break missingId;
      }

      return new LayoutNoNetBinding((LinearLayout) rootView, container, errorImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_loading layout, pairing its LinearLayout root, also exposed as container, with
 * an AVLoadingIndicatorView from the com.wang.avi library. A single lookup, for the indicator,
 * decides whether bind returns a binding or throws.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelio.app.pmteacher.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  public LayoutLoadingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull AVLoadingIndicatorView loadingIndicator) {
    this.rootView = rootView;
    this.container = container;
    this.loadingIndicator = loadingIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built against parent without joining it, so its layout params fit parent;
    // addView below joins only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The container is the root cast to LinearLayout, so it is always present once the cast
      // succeeds.
      LinearLayout container = (LinearLayout) rootView;
      id = R.id.loading_view;
      // findViewById returns whatever view has loading_view; assigning it to
      // AVLoadingIndicatorView fails with ClassCastException if that view is of another type.
      AVLoadingIndicatorView loadingIndicator = rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }

      return new LayoutLoadingBinding((LinearLayout) rootView, container, loadingIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the layout_error layout: a LinearLayout root that doubles as the container field, an error
 * TextView and an error ImageView. bind resolves the text first and the image second, and the
 * first one absent is the one named in the thrown exception.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelio.app.pmteacher.R;

public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView errorImage;

  public LayoutErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView errorText,
      @NonNull LinearLayout container, @NonNull ImageView errorImage) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.container = container;
    this.errorImage = errorImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.error_text;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      // The container is the root cast, not a lookup, so it cannot trigger the missing-view path;
      // it and rootView name the same LinearLayout.
      LinearLayout container = (LinearLayout) rootView;
      // The id loading_errorimg is also the one the no-net layout uses for its image.
      id = R.id.loading_errorimg;
      ImageView errorImage = rootView.findViewById(id);
      if (errorImage == null) {
        break missingId;
      }

      return new LayoutErrorBinding((LinearLayout) rootView, errorText, container, errorImage);
    }
    // Example: with error_text present and loading_errorimg absent, id was last set to
    // loading_errorimg, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

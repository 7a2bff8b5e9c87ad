/*
 * Gives typed access to the item_organ layout: an ImageView called checkbox, a name text view and
 * the root FrameLayout. inflate builds the layout without attaching it, adds it to the parent when
 * asked, and hands it to bind. bind finds each child by ID and throws with the resource name of
 * the first one that is missing. The root is stored twice, as rootView and as container.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.quabelio.app.pmteacher.R;

public final class ItemOrganBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView name;

  /**
   * The argument order puts name before container, which differs from the order of the field
   * declarations, so positional callers must follow this signature.
   */
  public ItemOrganBinding(@NonNull FrameLayout rootView, @NonNull ImageView checkbox,
      @NonNull TextView name, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.name = name;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrganBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrganBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so layout params come from the parent. A true attachToParent with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_organ, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrganBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order checkbox then name. The first null one decides the error, so if
    // both are absent only checkbox is reported.
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = (ImageView) rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // container is the root itself cast to FrameLayout, so a root of a different type throws
      // ClassCastException here instead of reaching the missing-ID path.
      FrameLayout container = (FrameLayout) rootView;

      return new ItemOrganBinding((FrameLayout) rootView, checkbox, name, container);
    }
    // id still holds the ID whose lookup returned null when the break left the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

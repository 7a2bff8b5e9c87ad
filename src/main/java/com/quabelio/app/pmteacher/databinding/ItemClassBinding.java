/*
 * Wraps the item_class layout, a LinearLayout holding a RecyclerView and a TextView, in typed
 * fields. Inflating goes through bindView, which finds list_view and then title by id. If either
 * is missing, bindView throws a NullPointerException naming that id instead of returning a
 * half-filled binding.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quabelio.app.pmteacher.R;

public final class ItemClassBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView title;

  public ItemClassBinding(@NonNull LinearLayout root, @NonNull RecyclerView listView,
      @NonNull TextView title) {
    this.root = root;
    this.listView = listView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemClassBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, null, false);
  }

  @NonNull
  public static ItemClassBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bindView(root);
  }

  @NonNull
  public static ItemClassBinding bindView(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, list_view then title, and a missing one breaks out with id
    // still holding its value.
    missingId: {
      id = R.id.list_view;
      RecyclerView listView = rootView.findViewById(R.id.list_view);
      if (listView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ItemClassBinding((LinearLayout) rootView, listView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

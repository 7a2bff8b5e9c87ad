/*
 * Binds the item_report_knowledge_class layout to typed fields: a ConstraintLayout holding a
 * CheckBox, a FrameLayout, two text views and a nested RecyclerView. The inflate overloads create
 * the tree, attach it only when asked and pass the root to bind. bind resolves the five children
 * in order and throws, naming the first one absent, so a returned object never holds null.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quabelio.app.pmteacher.R;

public final class ItemReportKnowledgeClassBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final CheckBox check;

  /**
   * Filled from the view with id fl; the field name differs from the resource name.
   */
  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView number;

  @NonNull
  public final RecyclerView recycler;

  public ItemReportKnowledgeClassBinding(@NonNull ConstraintLayout root, @NonNull CheckBox check,
      @NonNull FrameLayout frameLayout, @NonNull TextView name, @NonNull TextView number,
      @NonNull RecyclerView recycler) {
    this.root = root;
    this.check = check;
    this.frameLayout = frameLayout;
    this.name = name;
    this.number = number;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemReportKnowledgeClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportKnowledgeClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives the layout root; when attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_report_knowledge_class, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportKnowledgeClassBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the error.
    int id;
    // id is set before each search, so breaking out of the labelled block leaves the failed id
    // behind. If check and fl exist but name does not, the message names the name id and the
    // remaining lookups are skipped.
    missingId: {
      id = R.id.check;
      CheckBox check = (CheckBox) rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.fl;
      FrameLayout frameLayout = (FrameLayout) rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = (TextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = (TextView) rootView.findViewById(id);
      if (number == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = (RecyclerView) rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the root must be a ConstraintLayout.
      return new ItemReportKnowledgeClassBinding((ConstraintLayout) rootView, check, frameLayout,
          name, number, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

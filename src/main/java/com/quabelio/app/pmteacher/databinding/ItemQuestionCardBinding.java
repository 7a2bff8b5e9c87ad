/*
 * Gives typed access to the item_question_card layout: a RecyclerView and a text view for the
 * question name under a ConstraintLayout root. inflate creates the view tree, adds it to the
 * parent only when asked, and hands it to bind. bind finds both children by ID, returning the
 * binding or throwing with the first missing ID's resource name. Callers get the list and the
 * title together from one lookup pass.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quabelio.app.pmteacher.R;

public final class ItemQuestionCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView questionName;

  public ItemQuestionCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView listView, @NonNull TextView questionName) {
    this.rootView = rootView;
    this.listView = listView;
    this.questionName = questionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation, so the parent's layout params apply, and the root is then
    // added below when attachToParent is true. A null parent in that case throws.
    View root = inflater.inflate(R.layout.item_question_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The RecyclerView is resolved first; if both views are missing, the error names list_view.
      id = R.id.list_view;
      RecyclerView listView = (RecyclerView) rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.question_name;
      TextView questionName = (TextView) rootView.findViewById(id);
      if (questionName == null) {
        break missingId;
      }

      // The root is cast directly, so a root of another type throws ClassCastException.
      return new ItemQuestionCardBinding((ConstraintLayout) rootView, listView, questionName);
    }
    // id holds the ID of the lookup that broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

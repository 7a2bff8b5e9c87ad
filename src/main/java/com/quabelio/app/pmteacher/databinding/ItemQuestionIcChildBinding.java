/*
 * Gives typed access to the item_question_ic_child layout: two ImageViews called add and minus, a
 * text view for the child number, and a RecyclerView of options under a ConstraintLayout root.
 * inflate creates the view tree, optionally adds it to the parent, and passes it to bind. bind
 * resolves the four children in a fixed order and throws on the first missing ID with its resource
 * name; otherwise it returns one instance holding them all.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.quabelio.app.pmteacher.R;

public final class ItemQuestionIcChildBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView add;

  @NonNull
  public final TextView childNum;

  @NonNull
  public final ImageView minus;

  @NonNull
  public final RecyclerView optionRecycler;

  /**
   * The arguments follow the lookup order in bind (add, childNum, minus, optionRecycler), which
   * differs from no field but matters for positional callers.
   */
  public ItemQuestionIcChildBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView add,
      @NonNull TextView childNum, @NonNull ImageView minus,
      @NonNull RecyclerView optionRecycler) {
    this.rootView = rootView;
    this.add = add;
    this.childNum = childNum;
    this.minus = minus;
    this.optionRecycler = optionRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionIcChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionIcChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so layout params come from the parent. The view is then added by
    // hand, and this needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_question_ic_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionIcChildBinding bind(@NonNull View rootView) {
    int id;
    // The order is add, child_num, minus, option_recycler. For example, if minus and
    // option_recycler are both absent, only minus is reported, because the first break ends the
    // block.
    missingId: {
      id = R.id.add;
      ImageView add = (ImageView) rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.child_num;
      TextView childNum = (TextView) rootView.findViewById(id);
      if (childNum == null) {
        break missingId;
      }

      id = R.id.minus;
      ImageView minus = (ImageView) rootView.findViewById(id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.option_recycler;
      RecyclerView optionRecycler = (RecyclerView) rootView.findViewById(id);
      if (optionRecycler == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root of another type throws ClassCastException here.
      return new ItemQuestionIcChildBinding((ConstraintLayout) rootView, add, childNum, minus,
          optionRecycler);
    }
    // id still holds the ID of the failed lookup when control arrives here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the pop_question_name layout and exposes its root ConstraintLayout and
 * thirteen child views, among them four checkboxes, a name text field with its frame, two type
 * labels with their container, a close image and a next button. Both inflate overloads end in
 * bind, which builds an instance only after every lookup succeeds, so no field of a returned
 * binding is null. Several fields carry names that differ from their resource ids, so an error
 * message or a layout search must use the id, not the field name.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quabelio.app.pmteacher.R;

public final class PopQuestionNameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox1;

  @NonNull
  public final CheckBox checkbox2;

  @NonNull
  public final CheckBox checkbox3;

  @NonNull
  public final CheckBox checkbox4;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final EditText name;

  @NonNull
  public final FrameLayout nameLayout;

  @NonNull
  public final Button next;

  @NonNull
  public final TextView type1;

  @NonNull
  public final TextView type2;

  @NonNull
  public final ConstraintLayout typeLayout;

  @NonNull
  public final TextView typeText;

  public PopQuestionNameBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox1,
      @NonNull CheckBox checkbox2, @NonNull CheckBox checkbox3, @NonNull CheckBox checkbox4,
      @NonNull ImageView close, @NonNull TextView contentText, @NonNull EditText name,
      @NonNull FrameLayout nameLayout, @NonNull Button next, @NonNull TextView type1,
      @NonNull TextView type2, @NonNull ConstraintLayout typeLayout, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.checkbox1 = checkbox1;
    this.checkbox2 = checkbox2;
    this.checkbox3 = checkbox3;
    this.checkbox4 = checkbox4;
    this.close = close;
    this.contentText = contentText;
    this.name = name;
    this.nameLayout = nameLayout;
    this.next = next;
    this.type1 = type1;
    this.type2 = type2;
    this.typeLayout = typeLayout;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopQuestionNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopQuestionNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root stays the layout's own view for the cast in bind; parent, when
    // given, only supplies layout parameters until addView below attaches it.
    View root = inflater.inflate(R.layout.pop_question_name, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopQuestionNameBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run in the order written below, and the first absent id stops the search: if both
    // checkbox3 and name are missing, the message names checkbox3.
    missingId: {
      id = R.id.checkbox1;
      CheckBox checkbox1 = rootView.findViewById(id);
      if (checkbox1 == null) {
        break missingId;
      }

      id = R.id.checkbox2;
      CheckBox checkbox2 = rootView.findViewById(id);
      if (checkbox2 == null) {
        break missingId;
      }

      id = R.id.checkbox3;
      CheckBox checkbox3 = rootView.findViewById(id);
      if (checkbox3 == null) {
        break missingId;
      }

      id = R.id.checkbox4;
      CheckBox checkbox4 = rootView.findViewById(id);
      if (checkbox4 == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      // The content_tv view is held as contentText, so a failure here reports id/content_tv.
      id = R.id.content_tv;
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.name;
      // findViewById returns whatever view carries the id and the assignment casts it; a
      // non-EditText with id name fails with ClassCastException rather than the missing-view
      // message.
      EditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The frame with id name_fl is held as nameLayout.
      id = R.id.name_fl;
      FrameLayout nameLayout = rootView.findViewById(id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.next;
      Button next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      // The ids type_1 and type_2 keep their underscores, while the fields are type1 and type2.
      id = R.id.type_1;
      TextView type1 = rootView.findViewById(id);
      if (type1 == null) {
        break missingId;
      }

      id = R.id.type_2;
      TextView type2 = rootView.findViewById(id);
      if (type2 == null) {
        break missingId;
      }

      id = R.id.type_fl;
      // type_fl is read as a ConstraintLayout and held as typeLayout; a different view class under
      // that id fails the cast here.
      ConstraintLayout typeLayout = rootView.findViewById(id);
      if (typeLayout == null) {
        break missingId;
      }

      // type_tv is held as typeText.
      id = R.id.type_tv;
      TextView typeText = rootView.findViewById(id);
      if (typeText == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout or this cast throws ClassCastException.
      return new PopQuestionNameBinding((ConstraintLayout) rootView, checkbox1, checkbox2,
          checkbox3, checkbox4, close, contentText, name, nameLayout, next, type1, type2,
          typeLayout, typeText);
    }
    // getResourceName gives the full package:id/entry name of the failed id, so the message ends
    // in that id's entry name, e.g. id/type_fl.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

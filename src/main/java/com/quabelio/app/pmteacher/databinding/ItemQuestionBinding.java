/*
 * Gives typed access to the item_question layout: a CheckBox, three text views and a WebView under
 * a ConstraintLayout root. Each inflate overload builds the layout, optionally adds it to the
 * parent, and passes it to bind. bind looks up the five children in a fixed order and throws with
 * the resource name of the first one that is absent; otherwise it returns one instance holding
 * them all. The WebView type is the one imported from the com.tencent.smtt.sdk package.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quabelio.app.pmteacher.R;
import com.tencent.smtt.sdk.WebView;

public final class ItemQuestionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView questionNum;

  @NonNull
  public final TextView tvMask;

  @NonNull
  public final WebView webview;

  /**
   * The parameter order matches the order of the lookups in bind: checkbox, hint, number, mask,
   * web view.
   */
  public ItemQuestionBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox,
      @NonNull TextView hintText, @NonNull TextView questionNum,
      @NonNull TextView tvMask, @NonNull WebView webview) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.hintText = hintText;
    this.questionNum = questionNum;
    this.tvMask = tvMask;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attached by hand below so the parent's layout params still apply. With attachToParent true
    // and a null parent, addView throws.
    View root = inflater.inflate(R.layout.item_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkbox = (CheckBox) rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      // The field is called hintText but its ID is hint_tv, so renaming the ID in the layout
      // breaks only this lookup.
      id = R.id.hint_tv;
      TextView hintText = (TextView) rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.question_num;
      TextView questionNum = (TextView) rootView.findViewById(id);
      if (questionNum == null) {
        break missingId;
      }

      id = R.id.tv_mask;
      TextView tvMask = (TextView) rootView.findViewById(id);
      if (tvMask == null) {
        break missingId;
      }

      id = R.id.webview;
      // Cast to the com.tencent.smtt.sdk WebView, not android.webkit.WebView. A platform web view
      // under this ID would fail the cast with ClassCastException instead of reaching the
      // missing-ID error.
      WebView webview = (WebView) rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      return new ItemQuestionBinding((ConstraintLayout) rootView, checkbox, hintText, questionNum,
          tvMask, webview);
    }
    // For example, if tv_mask is absent, the break leaves with id set to R.id.tv_mask, and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

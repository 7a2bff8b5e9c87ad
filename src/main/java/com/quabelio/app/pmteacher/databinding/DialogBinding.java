/*
 * Binds the yes/no dialog layout and exposes its root, two action text views, a title and a
 * background text view as final fields. Both inflate methods funnel into bind, which looks up four
 * children in a fixed order and throws with the name of the first one that is absent. The content
 * field is not looked up but is the root view itself, so content and rootView always refer to the
 * same object.
 */
package com.quabelio.app.pmteacher.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.quabelio.app.pmteacher.R;

public final class DialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView background;

  @NonNull
  public final TextView btnNo;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView btnYes;

  public DialogBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final TextView background, @NonNull final TextView btnNo,
      @NonNull final ConstraintLayout content, @NonNull final TextView tvTitle,
      @NonNull final TextView btnYes) {
    this.rootView = rootView;
    this.background = background;
    this.btnNo = btnNo;
    this.content = content;
    this.tvTitle = tvTitle;
    this.btnYes = btnYes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false keeps root as the inflated view rather than the parent; attaching happens just
    // below, so attachToParent true requires a non-null parent.
    final View root = inflater.inflate(R.layout.dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBinding bind(@NonNull final View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Each lookup sets id first, so a break carries the id of the view that failed; with bg
    // present but no missing, the message names R.id.no.
    missingId: {
      id = R.id.bg;
      final TextView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.no;
      final TextView btnNo = rootView.findViewById(id);
      if (btnNo == null) {
        break missingId;
      }

      // Reuses the root instead of searching, so no lookup or null check applies here.
      final ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.title;
      final TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.yes;
      final TextView btnYes = rootView.findViewById(id);
      if (btnYes == null) {
        break missingId;
      }

      return new DialogBinding((ConstraintLayout) rootView, background, btnNo, content, tvTitle,
          btnYes);
    }
    // Resolves the id to its resource name so the message shows a readable name rather than a
    // number.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

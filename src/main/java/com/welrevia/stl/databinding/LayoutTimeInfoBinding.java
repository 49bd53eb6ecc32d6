/*
 * Wraps a time-info layout: a ConstraintLayout root holding a card, an icon and a text view.
 * Inflate builds the tree and hands it to bind. Bind finds each required child by ID, stops at the
 * first one missing, and reports that one by resource name.
 */
package com.welrevia.stl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.welrevia.stl.R;

public final class LayoutTimeInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Here the draw ID is typed as a MaterialCardView, so a view with that ID of another type would
   * fail at the lookup assignment.
   */
  @NonNull
  public final MaterialCardView draw;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialTextView text;

  private LayoutTimeInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView draw, @NonNull ImageView icon, @NonNull MaterialTextView text) {
    this.rootView = rootView;
    this.draw = draw;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTimeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTimeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent after inflation only when attachToParent is true, and parent
    // must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_time_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTimeInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go draw, icon, text; each sets id first, so id holds the ID being looked up when a
    // break leaves the block.
    missingId: {
      id = R.id.draw;
      MaterialCardView draw = ViewBindings.findChildViewById(rootView, id);
      if (draw == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      MaterialTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new LayoutTimeInfoBinding((ConstraintLayout) rootView, draw, icon, text);
    }
    // After a failed lookup, id still names the missing view, and its resource name is turned into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

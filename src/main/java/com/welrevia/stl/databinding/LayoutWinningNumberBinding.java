/*
 * Binds the winning number layout through inflate and bind, giving typed access to its root and to
 * its single child view, number.
 */
package com.welrevia.stl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrevia.stl.R;

/**
 * Binding for layout_winning_number. layout and the private root are the same view object.
 */
public final class LayoutWinningNumberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView number;

  private LayoutWinningNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull TextView number) {
    this.rootView = rootView;
    this.layout = layout;
    this.number = number;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWinningNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWinningNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, and parent then only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.layout_winning_number, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWinningNumberBinding bind(@NonNull View rootView) {
    // The root is cast rather than looked up, because findChildViewById searches only descendants.
    // This cast runs first, so a root that is not a ConstraintLayout throws a ClassCastException
    // even when number is present.
    ConstraintLayout layout = (ConstraintLayout) rootView;

    // With a single lookup there is no labelled block: a miss throws at once, naming
    // com.welrevia.stl:id/number.
    int id = R.id.number;
    TextView number = ViewBindings.findChildViewById(rootView, id);
    if (number == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new LayoutWinningNumberBinding((ConstraintLayout) rootView, layout, number);
  }
}

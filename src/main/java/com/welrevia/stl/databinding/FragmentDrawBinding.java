/*
 * Binds the draw layout's logo image, its available-credits and total-value texts, its item list
 * and its pay button. Both inflate overloads delegate to bind. bind resolves the five children in
 * field-name order and builds the binding only when none is missing; otherwise it throws a
 * NullPointerException naming the first absent ID. The binding holds view references only and
 * keeps no other state.
 */
package com.welrevia.stl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.welrevia.stl.R;

/**
 * Binding for R.layout.fragment_draw. A successful bind guarantees that every field is
 * non-null.
 */
public final class FragmentDrawBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView availableCredits;

  @NonNull
  public final ImageView drawLogo;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialButton pay;

  @NonNull
  public final MaterialTextView totalValue;

  private FragmentDrawBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView availableCredits, @NonNull ImageView drawLogo,
      @NonNull RecyclerView list, @NonNull MaterialButton pay,
      @NonNull MaterialTextView totalValue) {
    this.rootView = rootView;
    this.availableCredits = availableCredits;
    this.drawLogo = drawLogo;
    this.list = list;
    this.pay = pay;
    this.totalValue = totalValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and adding afterwards means bind always receives the layout's root,
    // whether or not the caller attaches it.
    View root = inflater.inflate(R.layout.fragment_draw, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDrawBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out of the block and
    // its ID is reported.
    int id;
    missingId: {
      // This ID is checked first. If availableCredits and pay are both absent, only
      // available_credits appears in the error, because the block exits on the first null.
      id = R.id.available_credits;
      MaterialTextView availableCredits = ViewBindings.findChildViewById(rootView, id);
      if (availableCredits == null) {
        break missingId;
      }

      id = R.id.draw_logo;
      // drawLogo must be an ImageView or a subclass. Any other view type under draw_logo throws
      // ClassCastException at this assignment.
      ImageView drawLogo = ViewBindings.findChildViewById(rootView, id);
      if (drawLogo == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.pay;
      MaterialButton pay = ViewBindings.findChildViewById(rootView, id);
      if (pay == null) {
        break missingId;
      }

      id = R.id.total_value;
      MaterialTextView totalValue = ViewBindings.findChildViewById(rootView, id);
      if (totalValue == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters, and some of them share a type.
      // availableCredits and totalValue are both MaterialTextView, so swapping them would still
      // compile.
      return new FragmentDrawBinding((LinearLayout) rootView, availableCredits, drawLogo, list, pay,
          totalValue);
    }
    // Only the break path reaches this line; a successful bind returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

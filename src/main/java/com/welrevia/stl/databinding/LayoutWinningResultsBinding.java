/*
 * Binds the views of the layout_winning_results layout to typed fields, so callers can read them
 * without repeated lookups. Both inflate paths create the view tree and hand it to bind. bind
 * looks up eight child ids in a fixed order and builds the holder only if every one is found.
 * Otherwise it throws with the resource name of the first absent id. The holder keeps the root,
 * returned by getRoot, alongside the children.
 */
package com.welrevia.stl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.welrevia.stl.R;

public final class LayoutWinningResultsBinding implements ViewBinding {
  /**
   * The root as a ConstraintLayout; bind casts to this type, so a root of any other type fails
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final MaterialTextView datetime;

  @NonNull
  public final ImageView drawIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CardView result;

  @NonNull
  public final MaterialTextView time;

  @NonNull
  public final LinearLayout type;

  @NonNull
  public final RecyclerView winningCombination;

  private LayoutWinningResultsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrow,
      @NonNull MaterialTextView datetime, @NonNull ImageView drawIcon, @NonNull ImageView icon,
      @NonNull CardView result, @NonNull MaterialTextView time, @NonNull LinearLayout type,
      @NonNull RecyclerView winningCombination) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.datetime = datetime;
    this.drawIcon = drawIcon;
    this.icon = icon;
    this.result = result;
    this.time = time;
    this.type = type;
    this.winningCombination = winningCombination;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWinningResultsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view is not attached and its XML layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWinningResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachment and attaches below instead, so the view is added once; a
    // non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.layout_winning_results, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true; with a null parent this
      // call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWinningResultsBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the first child that was not found.
    int id;
    // Each lookup breaks out of this labelled block on the first null, skipping construction and
    // falling through to the throw; if both time and type are absent, the break happens at time
    // and the message names time.
    missingId: {
      id = R.id.arrow;
      // The result type comes from the assignment, so a view of another type under this id fails
      // with ClassCastException.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.datetime;
      MaterialTextView datetime = ViewBindings.findChildViewById(rootView, id);
      if (datetime == null) {
        break missingId;
      }

      id = R.id.draw_icon;
      ImageView drawIcon = ViewBindings.findChildViewById(rootView, id);
      if (drawIcon == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.result;
      CardView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.time;
      MaterialTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.type;
      LinearLayout type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.winning_combination;
      RecyclerView winningCombination = ViewBindings.findChildViewById(rootView, id);
      if (winningCombination == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new LayoutWinningResultsBinding((ConstraintLayout) rootView, arrow, datetime,
          drawIcon, icon, result, time, type, winningCombination);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

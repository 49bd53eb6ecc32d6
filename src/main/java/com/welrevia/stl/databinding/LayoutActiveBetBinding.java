/*
 * Binds the layout_active_bet layout to final fields: a ConstraintLayout root and twelve required
 * child views of text, image, chip, card and linear-layout types. Both inflate overloads end in
 * bind, which resolves the views in a fixed order and builds the object only when all twelve
 * exist. bind stops at the first missing view and throws a NullPointerException naming that view's
 * resource, so a caller never receives a partly filled binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.textview.MaterialTextView;
import com.welrevia.stl.R;

public final class LayoutActiveBetBinding implements ViewBinding {
  /**
   * Root of the inflated tree. getRoot exposes it as a ConstraintLayout rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView betsTotal;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final MaterialTextView dateTime;

  @NonNull
  public final ImageView drawIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout layoutDatetime;

  @NonNull
  public final MaterialTextView referenceNumberValue;

  @NonNull
  public final Chip resultLost;

  @NonNull
  public final Chip resultWon;

  @NonNull
  public final MaterialTextView time;

  @NonNull
  public final MaterialTextView totalAmount;

  @NonNull
  public final MaterialTextView wonAmount;

  /**
   * Only bind calls this, and it passes the arguments in the order the fields are declared. Adding
   * a view means updating bind, this signature and the assignments together.
   */
  private LayoutActiveBetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView betsTotal, @NonNull CardView cardView,
      @NonNull MaterialTextView dateTime, @NonNull ImageView drawIcon, @NonNull ImageView icon,
      @NonNull LinearLayout layoutDatetime, @NonNull MaterialTextView referenceNumberValue,
      @NonNull Chip resultLost, @NonNull Chip resultWon, @NonNull MaterialTextView time,
      @NonNull MaterialTextView totalAmount, @NonNull MaterialTextView wonAmount) {
    this.rootView = rootView;
    this.betsTotal = betsTotal;
    this.cardView = cardView;
    this.dateTime = dateTime;
    this.drawIcon = drawIcon;
    this.icon = icon;
    this.layoutDatetime = layoutDatetime;
    this.referenceNumberValue = referenceNumberValue;
    this.resultLost = resultLost;
    this.resultWon = resultWon;
    this.time = time;
    this.totalAmount = totalAmount;
    this.wonAmount = wonAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, for callers that add the root to a container
   * themselves or use it on its own.
   */
  @NonNull
  public static LayoutActiveBetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActiveBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is handed to the inflater only to derive layout params from the root's XML. The
    // addView below does the attaching, and it needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_active_bet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActiveBetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bets_total;
      // findChildViewById searches under rootView and returns null when no view carries the id.
      // The result is cast to the declared type at this assignment, so a view of another class
      // with this id throws ClassCastException instead of reaching the null check.
      MaterialTextView betsTotal = ViewBindings.findChildViewById(rootView, id);
      if (betsTotal == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.date_time;
      MaterialTextView dateTime = ViewBindings.findChildViewById(rootView, id);
      if (dateTime == null) {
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

      id = R.id.layout_datetime;
      LinearLayout layoutDatetime = ViewBindings.findChildViewById(rootView, id);
      if (layoutDatetime == null) {
        break missingId;
      }

      id = R.id.reference_number_value;
      MaterialTextView referenceNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (referenceNumberValue == null) {
        break missingId;
      }

      id = R.id.result_lost;
      Chip resultLost = ViewBindings.findChildViewById(rootView, id);
      if (resultLost == null) {
        break missingId;
      }

      id = R.id.result_won;
      Chip resultWon = ViewBindings.findChildViewById(rootView, id);
      if (resultWon == null) {
        break missingId;
      }

      id = R.id.time;
      MaterialTextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.total_amount;
      MaterialTextView totalAmount = ViewBindings.findChildViewById(rootView, id);
      if (totalAmount == null) {
        break missingId;
      }

      id = R.id.won_amount;
      MaterialTextView wonAmount = ViewBindings.findChildViewById(rootView, id);
      if (wonAmount == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast requires the root handed to bind
      // to be a ConstraintLayout.
      return new LayoutActiveBetBinding((ConstraintLayout) rootView, betsTotal, cardView, dateTime,
          drawIcon, icon, layoutDatetime, referenceNumberValue, resultLost, resultWon, time,
          totalAmount, wonAmount);
    }
    // Runs only after a break. The lookup order above decides which name is reported: with both
    // time and icon missing, the message names icon, which is checked earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

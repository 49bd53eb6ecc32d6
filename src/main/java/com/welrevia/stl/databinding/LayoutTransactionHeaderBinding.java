/*
 * Binds the transaction header layout: inflate inflates it, optionally adds it to a parent, and
 * passes the root to bind. bind looks up seven child views in a fixed order, three of them
 * MaterialButtons. It either returns a binding holding them and the ConstraintLayout root, or
 * throws naming the first id it could not find. Fields are final and set once by the private
 * constructor, and no other state is kept.
 */
package com.welrevia.stl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.welrevia.stl.R;

public final class LayoutTransactionHeaderBinding implements ViewBinding {
  /**
   * Read through getRoot only; it is the view a caller adds to a container or hands to the screen.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView betCredits;

  /**
   * cashIn, cashOut and history are MaterialButtons looked up like the text views, and a layout
   * that lacks any one of them makes bind throw.
   */
  @NonNull
  public final MaterialButton cashIn;

  @NonNull
  public final MaterialButton cashOut;

  @NonNull
  public final MaterialButton history;

  @NonNull
  public final MaterialTextView labelAvailableCredits;

  @NonNull
  public final ShapeableImageView logo;

  @NonNull
  public final MaterialTextView withdrawableAmount;

  /**
   * Reachable only from bind, after all seven lookups have succeeded. Its argument order must
   * match bind's final call, since same-typed views would compile if swapped.
   */
  private LayoutTransactionHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView betCredits, @NonNull MaterialButton cashIn,
      @NonNull MaterialButton cashOut, @NonNull MaterialButton history,
      @NonNull MaterialTextView labelAvailableCredits, @NonNull ShapeableImageView logo,
      @NonNull MaterialTextView withdrawableAmount) {
    this.rootView = rootView;
    this.betCredits = betCredits;
    this.cashIn = cashIn;
    this.cashOut = cashOut;
    this.history = history;
    this.labelAvailableCredits = labelAvailableCredits;
    this.logo = logo;
    this.withdrawableAmount = withdrawableAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTransactionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTransactionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build LayoutParams from the root's layout attributes, while
    // attachToRoot false makes inflate return the inflated root.
    View root = inflater.inflate(R.layout.layout_transaction_header, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTransactionHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // findChildViewById searches beneath rootView only, so each id must sit on a descendant. The
    // first one not found, in field order, is the one reported.
    missingId: {
      id = R.id.bet_credits;
      MaterialTextView betCredits = ViewBindings.findChildViewById(rootView, id);
      if (betCredits == null) {
        break missingId;
      }

      id = R.id.cash_in;
      MaterialButton cashIn = ViewBindings.findChildViewById(rootView, id);
      if (cashIn == null) {
        break missingId;
      }

      id = R.id.cash_out;
      MaterialButton cashOut = ViewBindings.findChildViewById(rootView, id);
      if (cashOut == null) {
        break missingId;
      }

      id = R.id.history;
      MaterialButton history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.label_available_credits;
      MaterialTextView labelAvailableCredits = ViewBindings.findChildViewById(rootView, id);
      if (labelAvailableCredits == null) {
        break missingId;
      }

      id = R.id.logo;
      ShapeableImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.withdrawable_amount;
      MaterialTextView withdrawableAmount = ViewBindings.findChildViewById(rootView, id);
      if (withdrawableAmount == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after every lookup, so a root of another type fails with a
      // ClassCastException here.
      return new LayoutTransactionHeaderBinding((ConstraintLayout) rootView, betCredits, cashIn,
          cashOut, history, labelAvailableCredits, logo, withdrawableAmount);
    }
    // For example, "com.welrevia.stl:id/cash_out" when cash_out is the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the transaction detail layout: inflate inflates it and passes the root to bind, which
 * looks up eight child views in a fixed order. bind then either returns a binding holding those
 * views and the ConstraintLayout root, or throws naming the first id it could not find. The
 * binding keeps no other state, since every field is final and set once by the private
 * constructor.
 */
package com.welrevia.stl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.welrevia.stl.R;

public final class LayoutTransactionDetailBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is checked for null in bind before the constructor runs, so a returned
   * binding never holds a null view.
   */
  @NonNull
  public final MaterialTextView creditAmount;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final MaterialTextView remarks;

  @NonNull
  public final CardView result;

  @NonNull
  public final MaterialTextView transactionAmount;

  @NonNull
  public final MaterialTextView transactionDate;

  @NonNull
  public final MaterialTextView transactionTime;

  @NonNull
  public final MaterialTextView transactionTitle;

  /**
   * Only bind calls this. Its parameter order must match bind's final call, because six of the
   * views are MaterialTextViews and a swap between them would still compile.
   */
  private LayoutTransactionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView creditAmount, @NonNull ImageView icon,
      @NonNull MaterialTextView remarks, @NonNull CardView result,
      @NonNull MaterialTextView transactionAmount, @NonNull MaterialTextView transactionDate,
      @NonNull MaterialTextView transactionTime, @NonNull MaterialTextView transactionTitle) {
    this.rootView = rootView;
    this.creditAmount = creditAmount;
    this.icon = icon;
    this.remarks = remarks;
    this.result = result;
    this.transactionAmount = transactionAmount;
    this.transactionDate = transactionDate;
    this.transactionTime = transactionTime;
    this.transactionTitle = transactionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams for the root's layout attributes, but attachToRoot stays
    // false so inflate returns the layout root itself, not the parent.
    View root = inflater.inflate(R.layout.layout_transaction_detail, parent, false);
    // The root is added by hand, so parent must be non-null whenever attachToParent is true, or
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTransactionDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // The first missing id in field order wins. If remarks and transaction_time are both absent,
    // only remarks is named.
    missingId: {
      id = R.id.credit_amount;
      MaterialTextView creditAmount = ViewBindings.findChildViewById(rootView, id);
      if (creditAmount == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.remarks;
      MaterialTextView remarks = ViewBindings.findChildViewById(rootView, id);
      if (remarks == null) {
        break missingId;
      }

      id = R.id.result;
      CardView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.transaction_amount;
      MaterialTextView transactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (transactionAmount == null) {
        break missingId;
      }

      id = R.id.transaction_date;
      MaterialTextView transactionDate = ViewBindings.findChildViewById(rootView, id);
      if (transactionDate == null) {
        break missingId;
      }

      id = R.id.transaction_time;
      MaterialTextView transactionTime = ViewBindings.findChildViewById(rootView, id);
      if (transactionTime == null) {
        break missingId;
      }

      id = R.id.transaction_title;
      MaterialTextView transactionTitle = ViewBindings.findChildViewById(rootView, id);
      if (transactionTitle == null) {
        break missingId;
      }

      // The root is cast only once all eight views are found, so a root of another type throws a
      // ClassCastException instead of the missing-view error.
      return new LayoutTransactionDetailBinding((ConstraintLayout) rootView, creditAmount, icon,
          remarks, result, transactionAmount, transactionDate, transactionTime, transactionTitle);
    }
    // For example, "com.welrevia.stl:id/icon" when icon is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Connects the layout_credit_request_detail layout to seven typed view fields under a
 * ConstraintLayout root: an ImageView, a CardView and five MaterialTextViews. inflate creates the
 * view tree and delegates to bind, which is also the entry point for an existing tree. bind calls
 * the private constructor only after every id resolves; otherwise it throws before any object
 * exists.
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

public final class LayoutCreditRequestDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * result is a CardView, while status and the transaction fields are MaterialTextViews, so text
   * can only be set on the latter.
   */
  @NonNull
  public final CardView result;

  @NonNull
  public final MaterialTextView status;

  @NonNull
  public final MaterialTextView transactionAmount;

  @NonNull
  public final MaterialTextView transactionDate;

  @NonNull
  public final MaterialTextView transactionTime;

  @NonNull
  public final MaterialTextView transactionTitle;

  /**
   * Only bind calls this, so each argument has already passed a null check.
   */
  private LayoutCreditRequestDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull CardView result, @NonNull MaterialTextView status,
      @NonNull MaterialTextView transactionAmount, @NonNull MaterialTextView transactionDate,
      @NonNull MaterialTextView transactionTime, @NonNull MaterialTextView transactionTitle) {
    this.rootView = rootView;
    this.icon = icon;
    this.result = result;
    this.status = status;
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

  /**
   * Delegates with a null parent and no attach. The returned root has no layout params until it is
   * added to a container.
   */
  @NonNull
  public static LayoutCreditRequestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCreditRequestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens at the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_credit_request_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCreditRequestDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.icon;
      // A null here means no view under rootView carries R.id.icon. A view with that id but of
      // another class fails the implicit cast with ClassCastException instead.
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.result;
      CardView result = ViewBindings.findChildViewById(rootView, id);
      if (result == null) {
        break missingId;
      }

      id = R.id.status;
      MaterialTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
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

      // The cast to ConstraintLayout throws if bind was handed a root of another class.
      return new LayoutCreditRequestDetailBinding((ConstraintLayout) rootView, icon, result, status,
          transactionAmount, transactionDate, transactionTime, transactionTitle);
    }
    // For example, if only transaction_time is missing, id still holds R.id.transaction_time here,
    // and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

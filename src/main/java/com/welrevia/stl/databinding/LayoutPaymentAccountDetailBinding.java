/*
 * Wraps a payment-account detail layout: a ConstraintLayout root holding two text views, a delete
 * button, an icon inside a card, and a second card. Inflate creates the tree and calls bind. Bind
 * finds the six children by ID, in the order their fields are declared, and builds the binding
 * only when all are present. Callers then read or set views through the public final fields, which
 * never change after construction.
 */
package com.welrevia.stl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.welrevia.stl.R;

public final class LayoutPaymentAccountDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView accountName;

  @NonNull
  public final MaterialTextView accountNumber;

  @NonNull
  public final ImageButton buttonDelete;

  @NonNull
  public final CardView cardIcon;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CardView result;

  /**
   * Reached only from bind, so each argument is a view already found under rootView.
   */
  private LayoutPaymentAccountDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView accountName, @NonNull MaterialTextView accountNumber,
      @NonNull ImageButton buttonDelete, @NonNull CardView cardIcon, @NonNull ImageView icon,
      @NonNull CardView result) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.accountNumber = accountNumber;
    this.buttonDelete = buttonDelete;
    this.cardIcon = cardIcon;
    this.icon = icon;
    this.result = result;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentAccountDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentAccountDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then adding the view by hand gives the same result
    // as attaching directly. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_payment_account_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentAccountDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The six lookups run in sequence, and each sets id first. If, say, button_delete is missing,
    // id still holds button_delete at the break, and the lookups for card_icon, icon and result
    // never run.
    missingId: {
      id = R.id.account_name;
      MaterialTextView accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.account_number;
      MaterialTextView accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.button_delete;
      ImageButton buttonDelete = ViewBindings.findChildViewById(rootView, id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.card_icon;
      CardView cardIcon = ViewBindings.findChildViewById(rootView, id);
      if (cardIcon == null) {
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

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException instead of
      // the missing-view exception.
      return new LayoutPaymentAccountDetailBinding((ConstraintLayout) rootView, accountName,
          accountNumber, buttonDelete, cardIcon, icon, result);
    }
    // Only the first missing child is reported, so fixing it can expose another missing ID on the
    // next bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

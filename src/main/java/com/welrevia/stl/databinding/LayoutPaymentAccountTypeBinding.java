/*
 * Wraps a payment-account-type layout: a ConstraintLayout root holding a type label and an icon
 * inside a card. Inflate creates the tree and calls bind. Bind looks up three children by ID and
 * fails with a named error on the first one that is absent. The layout field refers to the root
 * itself, so rootView and layout are the same view.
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

public final class LayoutPaymentAccountTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView accountType;

  @NonNull
  public final CardView cardIcon;

  @NonNull
  public final ImageView icon;

  /**
   * The same object as rootView; bind fills it from the root rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout layout;

  private LayoutPaymentAccountTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView accountType, @NonNull CardView cardIcon, @NonNull ImageView icon,
      @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.accountType = accountType;
    this.cardIcon = cardIcon;
    this.icon = icon;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPaymentAccountTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPaymentAccountTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must not be null, because the view is added to it after
    // inflation.
    View root = inflater.inflate(R.layout.layout_payment_account_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPaymentAccountTypeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The three lookups run in order: account_type, card_icon, icon. id always names the lookup
    // that broke out of the block.
    missingId: {
      id = R.id.account_type;
      MaterialTextView accountType = ViewBindings.findChildViewById(rootView, id);
      if (accountType == null) {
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

      // No lookup is made here: the root view is reused for the layout field, so it cannot be
      // missing and has no entry in the error path.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      // Both casts apply to the same object, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new LayoutPaymentAccountTypeBinding((ConstraintLayout) rootView, accountType, cardIcon,
          icon, layout);
    }
    // The message names the first missing child, for example a name ending in id/icon when only
    // the icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the balance, user and withdrawable-amount texts, the credits, payment
 * accounts and logout buttons, and the pull-to-refresh container of fragment_account. Both inflate
 * overloads end in bind. bind resolves the seven children in a fixed order and builds the binding
 * only once all of them are found. The fields are final and set once in the private constructor,
 * so a binding always refers to the tree it was bound to.
 */
package com.welrevia.stl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.welrevia.stl.R;

/**
 * Binding for R.layout.fragment_account. A successful bind guarantees that every field is
 * non-null.
 */
public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView balance;

  @NonNull
  public final MaterialButton credits;

  @NonNull
  public final MaterialButton logout;

  @NonNull
  public final MaterialButton paymentAccounts;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final MaterialTextView user;

  @NonNull
  public final MaterialTextView withdrawableAmount;

  private FragmentAccountBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView balance,
      @NonNull MaterialButton credits, @NonNull MaterialButton logout,
      @NonNull MaterialButton paymentAccounts, @NonNull SwipeRefreshLayout refresh,
      @NonNull MaterialTextView user, @NonNull MaterialTextView withdrawableAmount) {
    this.rootView = rootView;
    this.balance = balance;
    this.credits = credits;
    this.logout = logout;
    this.paymentAccounts = paymentAccounts;
    this.refresh = refresh;
    this.user = user;
    this.withdrawableAmount = withdrawableAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this call returns the inflated root itself. With true it would
    // return parent, and bind would receive parent instead of the layout root.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out of the block and
    // its ID is reported.
    int id;
    missingId: {
      // The lookup order decides which ID is reported. If both credits and user are absent, the
      // block stops at credits, so the message names credits and user is never searched.
      id = R.id.balance;
      MaterialTextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.credits;
      MaterialButton credits = ViewBindings.findChildViewById(rootView, id);
      if (credits == null) {
        break missingId;
      }

      id = R.id.logout;
      MaterialButton logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.payment_accounts;
      MaterialButton paymentAccounts = ViewBindings.findChildViewById(rootView, id);
      if (paymentAccounts == null) {
        break missingId;
      }

      id = R.id.refresh;
      // Each result is cast to its declared type at the assignment. A view with this ID that is
      // not a SwipeRefreshLayout throws ClassCastException instead of reaching the missing-view
      // path.
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.user;
      MaterialTextView user = ViewBindings.findChildViewById(rootView, id);
      if (user == null) {
        break missingId;
      }

      id = R.id.withdrawable_amount;
      MaterialTextView withdrawableAmount = ViewBindings.findChildViewById(rootView, id);
      if (withdrawableAmount == null) {
        break missingId;
      }

      return new FragmentAccountBinding((LinearLayout) rootView, balance, credits, logout,
          paymentAccounts, refresh, user, withdrawableAmount);
    }
    // Only a break reaches this line. getResourceName turns the last assigned id into a readable
    // name, so the message reads like "Missing required view with ID: <package>:id/user".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

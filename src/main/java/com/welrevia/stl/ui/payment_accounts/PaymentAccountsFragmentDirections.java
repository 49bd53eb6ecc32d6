/*
 * Navigation directions from the payment accounts screen: one static factory returns the action to
 * the add-account screen, and the private constructor stops instances.
 */
package com.welrevia.stl.ui.payment_accounts;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.welrevia.stl.R;

public class PaymentAccountsFragmentDirections {
  private PaymentAccountsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionPaymentAccountsFragmentToPaymentAccountsAddFragment() {
    // This action carries no arguments, so its bundle is always empty.
    return new ActionOnlyNavDirections(R.id.action_paymentAccountsFragment_to_paymentAccountsAddFragment);
  }
}

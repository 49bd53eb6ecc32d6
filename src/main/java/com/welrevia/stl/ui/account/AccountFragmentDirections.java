/*
 * Static factories return NavDirections for the two navigation actions that leave the account
 * destination. The private constructor keeps the class from being instantiated.
 */
package com.welrevia.stl.ui.account;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.welrevia.stl.R;

public class AccountFragmentDirections {
  private AccountFragmentDirections() {
  }

  /**
   * Despite its name, this action leads to the credits screen (navigation_credits): it is the
   * credits button's action.
   */
  @NonNull
  public static NavDirections actionNavigationAccountToNavigationTransaction() {
    // The destination is taken from the navigation graph entry for this action ID, not from this
    // code.
    return new ActionOnlyNavDirections(R.id.action_navigation_account_to_navigation_transaction);
  }

  @NonNull
  public static NavDirections actionNavigationAccountToPaymentAccountsFragment() {
    // This action carries no arguments, so its bundle is always empty.
    return new ActionOnlyNavDirections(R.id.action_navigation_account_to_paymentAccountsFragment);
  }
}

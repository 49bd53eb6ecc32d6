/*
 * Builds the navigation action from the transaction screen to the transaction details screen,
 * carrying one required TransactionOverviewModel argument. The static factory creates an action
 * object that stores the model in a map under the key "transactionDetails". The navigation
 * component reads getActionId to pick the destination and getArguments to get the Bundle handed to
 * it. Equality and hashing depend on the stored model and the action id.
 */
package com.welrevia.stl.ui.transactions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welrevia.stl.R;
import com.welrevia.stl.ui.transactiondetails.models.TransactionOverviewModel;

import java.io.Serializable;
import java.util.HashMap;

public class TransactionFragmentDirections {
  /**
   * Private so no instances exist; callers only use the static factory.
   */
  private TransactionFragmentDirections() {
  }

  @NonNull
  public static ActionNavigationTransactionToTransactionDetailsFragment actionNavigationTransactionToTransactionDetailsFragment(
      @NonNull TransactionOverviewModel transactionDetails) {
    return new ActionNavigationTransactionToTransactionDetailsFragment(transactionDetails);
  }

  public static class ActionNavigationTransactionToTransactionDetailsFragment implements NavDirections {
    /**
     * Raw map from argument name to value; once construction succeeds it always holds a non-null
     * "transactionDetails" entry.
     */
    private final HashMap arguments = new HashMap();

    private ActionNavigationTransactionToTransactionDetailsFragment(
        @NonNull TransactionOverviewModel transactionDetails) {
      // The @NonNull annotation is not enforced at runtime, so null is rejected explicitly here.
      if (transactionDetails == null) {
        throw new IllegalArgumentException("Argument \"transactionDetails\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("transactionDetails", transactionDetails);
    }

    @NonNull
    public ActionNavigationTransactionToTransactionDetailsFragment setTransactionDetails(
        @NonNull TransactionOverviewModel transactionDetails) {
      if (transactionDetails == null) {
        throw new IllegalArgumentException("Argument \"transactionDetails\" is marked as non-null but was passed a null value.");
      }
      // Replaces the stored model and returns this so calls can be chained.
      this.arguments.put("transactionDetails", transactionDetails);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("transactionDetails")) {
        TransactionOverviewModel transactionDetails = (TransactionOverviewModel) arguments.get("transactionDetails");
        // The test is on the declared class, not the instance: a Parcelable model goes through
        // putParcelable, a Serializable one through putSerializable, and any other type throws
        // when the Bundle is built.
        if (Parcelable.class.isAssignableFrom(TransactionOverviewModel.class) || transactionDetails == null) {
          __result.putParcelable("transactionDetails", Parcelable.class.cast(transactionDetails));
        } else if (Serializable.class.isAssignableFrom(TransactionOverviewModel.class)) {
          __result.putSerializable("transactionDetails", Serializable.class.cast(transactionDetails));
        } else {
          throw new UnsupportedOperationException(TransactionOverviewModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    @IdRes
    public int getActionId() {
      // This resource id must name an action in the navigation graph, or navigation with these
      // directions fails.
      return R.id.action_navigation_transaction_to_transactionDetailsFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TransactionOverviewModel getTransactionDetails() {
      return (TransactionOverviewModel) arguments.get("transactionDetails");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionNavigationTransactionToTransactionDetailsFragment that = (ActionNavigationTransactionToTransactionDetailsFragment) object;
      if (arguments.containsKey("transactionDetails") != that.arguments.containsKey("transactionDetails")) {
        return false;
      }
      // Compares the models with equals and treats two absent models as equal.
      if (getTransactionDetails() != null ? !getTransactionDetails().equals(that.getTransactionDetails()) : that.getTransactionDetails() != null) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With model hash h and action id a, the result is 31 * (31 + h) + a; for example h = 2 and
      // a = 5 gives 31 * 33 + 5 = 1028.
      result = 31 * result + (getTransactionDetails() != null ? getTransactionDetails().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationTransactionToTransactionDetailsFragment(actionId=" + getActionId() + "){"
          + "transactionDetails=" + getTransactionDetails()
          + "}";
    }
  }
}

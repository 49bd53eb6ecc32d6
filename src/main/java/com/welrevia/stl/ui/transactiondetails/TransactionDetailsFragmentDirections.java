/*
 * Builds the navigation action that leads from the transaction details screen to the receipt
 * screen, carrying a required receipt string. The static factory is the only way to create the
 * action, and both it and setReceipt reject null. getArguments packs the receipt under the key
 * "receipt", the same key ReceiptFragmentArgs reads on the receiving side. Equality and hashing
 * cover the receipt and the action id.
 */
package com.welrevia.stl.ui.transactiondetails;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welrevia.stl.R;

public class TransactionDetailsFragmentDirections {
    /**
     * Not instantiable; it serves only as a holder for the static factory.
     */
    private TransactionDetailsFragmentDirections() {
    }

    @NonNull
    public static ActionNavigationTransactionDetailsToReceiptFragment actionNavigationTransactionDetailsToReceiptFragment(
            @NonNull String receipt) {
        // The action's constructor is private, so this factory is the only way to get one. A null
        // receipt throws IllegalArgumentException.
        return new ActionNavigationTransactionDetailsToReceiptFragment(receipt);
    }

    public static class ActionNavigationTransactionDetailsToReceiptFragment implements NavDirections {
        @NonNull
        private final java.util.HashMap arguments = new java.util.HashMap();

        @SuppressWarnings("unchecked")
        private ActionNavigationTransactionDetailsToReceiptFragment(@NonNull String receipt) {
            if (receipt == null) {
                throw new IllegalArgumentException("Argument \"receipt\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("receipt", receipt);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ActionNavigationTransactionDetailsToReceiptFragment setReceipt(@NonNull String receipt) {
            if (receipt == null) {
                throw new IllegalArgumentException("Argument \"receipt\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("receipt", receipt);
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Always true, because the constructor puts the receipt before the action can be used.
            if (arguments.containsKey("receipt")) {
                String receipt = (String) arguments.get("receipt");
                __result.putString("receipt", receipt);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_navigation_transaction_details_to_receiptFragment;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getReceipt() {
            return (String) arguments.get("receipt");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionNavigationTransactionDetailsToReceiptFragment that = (ActionNavigationTransactionDetailsToReceiptFragment) object;
            if (arguments.containsKey("receipt") != that.arguments.containsKey("receipt")) {
                return false;
            }
            if (getReceipt() != null ? !getReceipt().equals(that.getReceipt()) : that.getReceipt() != null) {
                return false;
            }
            // Every instance returns the same constant id, so this check never fails between two
            // objects of this class. Equality turns on the receipt alone.
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getReceipt() != null ? getReceipt().hashCode() : 0);
            // Example: a receipt with hash 10 gives 31*1+10 = 41, then 31*41 = 1271, plus the
            // action id.
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionNavigationTransactionDetailsToReceiptFragment(actionId=" + getActionId() + "){"
                + "receipt=" + getReceipt()
                + "}";
        }
    }
}

/*
 * Holds the single required receipt string for the receipt screen in a private map keyed by
 * "receipt", the key also used in the Bundle and SavedStateHandle. fromBundle and
 * fromSavedStateHandle throw IllegalArgumentException when the key is missing or its value is
 * null. Builder and its setter reject null the same way, so every instance holds a non-null
 * receipt. toBundle and toSavedStateHandle write it back under the same key, and equality and
 * hashing go by the receipt string.
 */
package com.welrevia.stl.ui.receipt;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

public class ReceiptFragmentArgs implements NavArgs {
    @NonNull
    private final java.util.HashMap arguments = new java.util.HashMap();

    private ReceiptFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private ReceiptFragmentArgs(@NonNull java.util.HashMap argumentsMap) {
        // Copies the Builder's map, so later setReceipt calls on that Builder do not reach this
        // instance.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ReceiptFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ReceiptFragmentArgs __result = new ReceiptFragmentArgs();
        // Set before reading so the Bundle unparcels with this app's class loader.
        bundle.setClassLoader(ReceiptFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("receipt")) {
            String receipt;
            // A stored non-String value also comes back as null here and is rejected by the same
            // null check.
            receipt = bundle.getString("receipt");
            if (receipt == null) {
                throw new IllegalArgumentException("Argument \"receipt\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("receipt", receipt);
        } else {
            throw new IllegalArgumentException("Required argument \"receipt\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ReceiptFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        ReceiptFragmentArgs __result = new ReceiptFragmentArgs();
        if (savedStateHandle.contains("receipt")) {
            String receipt;
            // The unchecked generic get throws ClassCastException on this assignment if another
            // type is stored under the key.
            receipt = savedStateHandle.get("receipt");
            if (receipt == null) {
                throw new IllegalArgumentException("Argument \"receipt\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("receipt", receipt);
        } else {
            throw new IllegalArgumentException("Required argument \"receipt\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getReceipt() {
        return (String) arguments.get("receipt");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Always true for instances from this class, since every construction path puts the
        // receipt.
        if (arguments.containsKey("receipt")) {
            String receipt = (String) arguments.get("receipt");
            __result.putString("receipt", receipt);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("receipt")) {
            String receipt = (String) arguments.get("receipt");
            __result.set("receipt", receipt);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ReceiptFragmentArgs that = (ReceiptFragmentArgs) object;
        if (arguments.containsKey("receipt") != that.arguments.containsKey("receipt")) {
            return false;
        }
        // Falls through to equals on the strings. Two instances are equal exactly when their
        // receipts are equal strings.
        if (getReceipt() != null ? !getReceipt().equals(that.getReceipt()) : that.getReceipt() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: a receipt whose hash is 10 gives 31*1+10 = 41.
        result = 31 * result + (getReceipt() != null ? getReceipt().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ReceiptFragmentArgs{"
            + "receipt=" + getReceipt()
            + "}";
    }

    public static final class Builder {
        @NonNull
        private final java.util.HashMap arguments = new java.util.HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull ReceiptFragmentArgs original) {
            // Copies entries, so setReceipt on this builder leaves the original instance
            // unchanged.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull String receipt) {
            if (receipt == null) {
                throw new IllegalArgumentException("Argument \"receipt\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("receipt", receipt);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public ReceiptFragmentArgs build() {
            // Each call returns a separate instance with its own copy of the map.
            ReceiptFragmentArgs result = new ReceiptFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setReceipt(@NonNull String receipt) {
            // Rejects null at set time so that build never produces an instance without a receipt.
            if (receipt == null) {
                throw new IllegalArgumentException("Argument \"receipt\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("receipt", receipt);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public String getReceipt() {
            return (String) arguments.get("receipt");
        }
    }
}

/*
 * Carries one required TransactionOverviewModel argument for the transaction details screen,
 * stored in a private map under "transactionDetails". Reading from a Bundle first checks that the
 * model type is Parcelable or Serializable, then casts whatever object the Bundle holds. Reading
 * from a SavedStateHandle casts without that type check. Writing picks putParcelable when the
 * model type is Parcelable and putSerializable otherwise, throwing UnsupportedOperationException
 * when it is neither. Builder and the factories reject a null model, so instances carry a non-null
 * value.
 */
package com.welrevia.stl.ui.transactiondetails;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.welrevia.stl.ui.transactiondetails.models.TransactionOverviewModel;

import java.io.Serializable;

public class TransactionDetailsFragmentArgs implements NavArgs {
    @NonNull
    private final java.util.HashMap arguments = new java.util.HashMap();

    private TransactionDetailsFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private TransactionDetailsFragmentArgs(@NonNull java.util.HashMap argumentsMap) {
        // Copies the Builder's entries, so a later setTransactionDetails on that Builder does not
        // change this instance.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static TransactionDetailsFragmentArgs fromBundle(@NonNull Bundle bundle) {
        TransactionDetailsFragmentArgs __result = new TransactionDetailsFragmentArgs();
        bundle.setClassLoader(TransactionDetailsFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("transactionDetails")) {
            TransactionOverviewModel transactionDetails;
            // Tests the declared class rather than the stored value, so the result is the same on
            // every call. When the model type is neither Parcelable nor Serializable, reading
            // fails before the Bundle is touched.
            if (!Parcelable.class.isAssignableFrom(TransactionOverviewModel.class) 
                    && !Serializable.class.isAssignableFrom(TransactionOverviewModel.class)) {
                throw new UnsupportedOperationException(TransactionOverviewModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // Bundle.get returns the stored object whether it was put as a Parcelable or a
            // Serializable. A value of another type under this key throws ClassCastException on
            // the cast.
            transactionDetails = (TransactionOverviewModel) bundle.get("transactionDetails");
            if (transactionDetails == null) {
                throw new IllegalArgumentException("Argument \"transactionDetails\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("transactionDetails", transactionDetails);
        } else {
            throw new IllegalArgumentException("Required argument \"transactionDetails\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static TransactionDetailsFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        TransactionDetailsFragmentArgs __result = new TransactionDetailsFragmentArgs();
        if (savedStateHandle.contains("transactionDetails")) {
            TransactionOverviewModel transactionDetails;
            // Unchecked generic get, so a stored value of the wrong type throws ClassCastException
            // here rather than IllegalArgumentException.
            transactionDetails = savedStateHandle.get("transactionDetails");
            if (transactionDetails == null) {
                throw new IllegalArgumentException("Argument \"transactionDetails\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("transactionDetails", transactionDetails);
        } else {
            throw new IllegalArgumentException("Required argument \"transactionDetails\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public TransactionOverviewModel getTransactionDetails() {
        // Returns the stored reference itself, so changes made to the returned model are visible
        // through this instance.
        return (TransactionOverviewModel) arguments.get("transactionDetails");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        if (arguments.containsKey("transactionDetails")) {
            TransactionOverviewModel transactionDetails = (TransactionOverviewModel) arguments.get("transactionDetails");
            // Parcelable is chosen whenever the model type implements it, even if it is also
            // Serializable. A null value also takes this branch, because casting null to
            // Parcelable succeeds.
            if (Parcelable.class.isAssignableFrom(TransactionOverviewModel.class) 
                    || transactionDetails == null) {
                __result.putParcelable("transactionDetails", Parcelable.class.cast(transactionDetails));
            } else if (Serializable.class.isAssignableFrom(TransactionOverviewModel.class)) {
                __result.putSerializable("transactionDetails", Serializable.class.cast(transactionDetails));
            } else {
                throw new UnsupportedOperationException(TransactionOverviewModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("transactionDetails")) {
            TransactionOverviewModel transactionDetails = (TransactionOverviewModel) arguments.get("transactionDetails");
            // Applies the same choice as toBundle, so the SavedStateHandle holds the model in the
            // same form a Bundle would.
            if (Parcelable.class.isAssignableFrom(TransactionOverviewModel.class) 
                    || transactionDetails == null) {
                __result.set("transactionDetails", Parcelable.class.cast(transactionDetails));
            } else if (Serializable.class.isAssignableFrom(TransactionOverviewModel.class)) {
                __result.set("transactionDetails", Serializable.class.cast(transactionDetails));
            } else {
                throw new UnsupportedOperationException(TransactionOverviewModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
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
        TransactionDetailsFragmentArgs that = (TransactionDetailsFragmentArgs) object;
        if (arguments.containsKey("transactionDetails") != that.arguments.containsKey("transactionDetails")) {
            return false;
        }
        // Delegates to the model's own equals. If that is identity-based, two instances are equal
        // only when they hold the same model object.
        if (getTransactionDetails() != null ? !getTransactionDetails().equals(that.getTransactionDetails()) : that.getTransactionDetails() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Uses the model's hashCode, so the result is 31 plus that hash, kept consistent with
        // equals above.
        result = 31 * result + (getTransactionDetails() != null ? getTransactionDetails().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "TransactionDetailsFragmentArgs{"
            + "transactionDetails=" + getTransactionDetails()
            + "}";
    }

    public static final class Builder {
        @NonNull
        private final java.util.HashMap arguments = new java.util.HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull TransactionDetailsFragmentArgs original) {
            // Copies the map but not the model, so the builder and the original share one model
            // object.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull TransactionOverviewModel transactionDetails) {
            if (transactionDetails == null) {
                throw new IllegalArgumentException("Argument \"transactionDetails\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("transactionDetails", transactionDetails);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public TransactionDetailsFragmentArgs build() {
            // Each build gets its own map, although all of them point at the same model reference.
            TransactionDetailsFragmentArgs result = new TransactionDetailsFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setTransactionDetails(@NonNull TransactionOverviewModel transactionDetails) {
            if (transactionDetails == null) {
                throw new IllegalArgumentException("Argument \"transactionDetails\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("transactionDetails", transactionDetails);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public TransactionOverviewModel getTransactionDetails() {
            return (TransactionOverviewModel) arguments.get("transactionDetails");
        }
    }
}

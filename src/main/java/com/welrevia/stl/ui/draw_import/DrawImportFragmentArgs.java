/*
 * Holds the two arguments for the draw import screen: a non-null draw type string and an int
 * maximum bet number, kept in one private map under the same keys used in the Bundle and
 * SavedStateHandle. fromBundle and fromSavedStateHandle read both keys and throw
 * IllegalArgumentException when either key is absent or the draw type is null, so any instance
 * they return carries both entries. Builder enforces the same through its two-argument
 * constructor. toBundle and toSavedStateHandle write the entries back under the same keys, so a
 * round trip through either gives an equal instance.
 */
package com.welrevia.stl.ui.draw_import;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

public class DrawImportFragmentArgs implements NavArgs {
    @NonNull
    private final java.util.HashMap arguments = new java.util.HashMap();

    /**
     * Reached only from the static factories, which fill the map themselves before returning.
     */
    private DrawImportFragmentArgs() {
    }

    @SuppressWarnings("unchecked")
    private DrawImportFragmentArgs(@NonNull java.util.HashMap argumentsMap) {
        // Copies the Builder's entries, so later setter calls on that Builder leave an already
        // built instance unchanged.
        this.arguments.putAll(argumentsMap);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static DrawImportFragmentArgs fromBundle(@NonNull Bundle bundle) {
        DrawImportFragmentArgs __result = new DrawImportFragmentArgs();
        // Set before any read so the Bundle can unparcel its contents with this app's classes.
        bundle.setClassLoader(DrawImportFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("drawType")) {
            String drawType;
            // getString returns null both for a stored null and for a non-String value under this
            // key, and the check below rejects either case.
            drawType = bundle.getString("drawType");
            if (drawType == null) {
                throw new IllegalArgumentException("Argument \"drawType\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("drawType", drawType);
        } else {
            throw new IllegalArgumentException("Required argument \"drawType\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("maximum_bet_number")) {
            int maximumBetNumber;
            // The key check proves only that the key is present; if the stored value is not an
            // int, getInt falls back to 0 instead of throwing.
            maximumBetNumber = bundle.getInt("maximum_bet_number");
            __result.arguments.put("maximum_bet_number", maximumBetNumber);
        } else {
            throw new IllegalArgumentException("Required argument \"maximum_bet_number\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static DrawImportFragmentArgs fromSavedStateHandle(
            @NonNull SavedStateHandle savedStateHandle) {
        DrawImportFragmentArgs __result = new DrawImportFragmentArgs();
        if (savedStateHandle.contains("drawType")) {
            String drawType;
            // The generic get is unchecked, so a value of another type fails here with
            // ClassCastException rather than IllegalArgumentException.
            drawType = savedStateHandle.get("drawType");
            if (drawType == null) {
                throw new IllegalArgumentException("Argument \"drawType\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("drawType", drawType);
        } else {
            throw new IllegalArgumentException("Required argument \"drawType\" is missing and does not have an android:defaultValue");
        }
        if (savedStateHandle.contains("maximum_bet_number")) {
            int maximumBetNumber;
            // Assigning to int unboxes the value, so a key that is present but holds null throws
            // NullPointerException here.
            maximumBetNumber = savedStateHandle.get("maximum_bet_number");
            __result.arguments.put("maximum_bet_number", maximumBetNumber);
        } else {
            throw new IllegalArgumentException("Required argument \"maximum_bet_number\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getDrawType() {
        // Never null for instances built by this class, because every construction path rejects a
        // null draw type.
        return (String) arguments.get("drawType");
    }

    @SuppressWarnings("unchecked")
    public int getMaximumBetNumber() {
        // Unboxes the stored Integer, which is only safe because every construction path puts this
        // key.
        return (int) arguments.get("maximum_bet_number");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Copies only the keys the map holds. Instances from this class always hold both, so the
        // Bundle always gets both entries.
        if (arguments.containsKey("drawType")) {
            String drawType = (String) arguments.get("drawType");
            __result.putString("drawType", drawType);
        }
        if (arguments.containsKey("maximum_bet_number")) {
            int maximumBetNumber = (int) arguments.get("maximum_bet_number");
            __result.putInt("maximum_bet_number", maximumBetNumber);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public SavedStateHandle toSavedStateHandle() {
        SavedStateHandle __result = new SavedStateHandle();
        if (arguments.containsKey("drawType")) {
            String drawType = (String) arguments.get("drawType");
            __result.set("drawType", drawType);
        }
        if (arguments.containsKey("maximum_bet_number")) {
            int maximumBetNumber = (int) arguments.get("maximum_bet_number");
            __result.set("maximum_bet_number", maximumBetNumber);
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
        DrawImportFragmentArgs that = (DrawImportFragmentArgs) object;
        // Compares key presence first and then the values: the draw type with String.equals and
        // the bet number as a plain int.
        if (arguments.containsKey("drawType") != that.arguments.containsKey("drawType")) {
            return false;
        }
        if (getDrawType() != null ? !getDrawType().equals(that.getDrawType()) : that.getDrawType() != null) {
            return false;
        }
        if (arguments.containsKey("maximum_bet_number") != that.arguments.containsKey("maximum_bet_number")) {
            return false;
        }
        if (getMaximumBetNumber() != that.getMaximumBetNumber()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: with draw type "A" (hash 65) and bet number 5, the result is first 31*1+65 =
        // 96, then 31*96+5 = 2981.
        result = 31 * result + (getDrawType() != null ? getDrawType().hashCode() : 0);
        result = 31 * result + getMaximumBetNumber();
        return result;
    }

    @Override
    public String toString() {
        return "DrawImportFragmentArgs{"
            + "drawType=" + getDrawType()
            + ", maximumBetNumber=" + getMaximumBetNumber()
            + "}";
    }

    /**
     * Mutable counterpart used to make or adjust arguments. It can start from an existing instance
     * or from both required values.
     */
    public static final class Builder {
        @NonNull
        private final java.util.HashMap arguments = new java.util.HashMap();

        @SuppressWarnings("unchecked")
        public Builder(@NonNull DrawImportFragmentArgs original) {
            // Copies the entries, so editing this builder never changes the instance it started
            // from.
            this.arguments.putAll(original.arguments);
        }

        @SuppressWarnings("unchecked")
        public Builder(@NonNull String drawType, int maximumBetNumber) {
            if (drawType == null) {
                throw new IllegalArgumentException("Argument \"drawType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("drawType", drawType);
            this.arguments.put("maximum_bet_number", maximumBetNumber);
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public DrawImportFragmentArgs build() {
            // Can be called more than once; each result gets its own copy of the map.
            DrawImportFragmentArgs result = new DrawImportFragmentArgs(arguments);
            return result;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setDrawType(@NonNull String drawType) {
            if (drawType == null) {
                throw new IllegalArgumentException("Argument \"drawType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("drawType", drawType);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public Builder setMaximumBetNumber(int maximumBetNumber) {
            // Accepts any int, including zero and negative numbers, because no range is checked.
            this.arguments.put("maximum_bet_number", maximumBetNumber);
            return this;
        }

        @NonNull
        @SuppressWarnings("unchecked")
        public String getDrawType() {
            return (String) arguments.get("drawType");
        }

        @SuppressWarnings("unchecked")
        public int getMaximumBetNumber() {
            return (int) arguments.get("maximum_bet_number");
        }
    }
}

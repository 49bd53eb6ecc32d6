/*
 * Holds the single required argument of the credits request screen, a CreditsRequestOperation. It
 * moves that argument between a Bundle, a SavedStateHandle and a builder. fromBundle and
 * fromSavedStateHandle throw IllegalArgumentException when the key is absent or its value is null,
 * so every instance they return has an operation. toBundle and toSavedStateHandle write the value
 * back under the same key, choosing Parcelable or Serializable from the declared class. Builder
 * copies its map into each new instance, so later builder changes do not reach args already built.
 */
package com.welrevia.stl.ui.credits_request;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class CreditsRequestFragmentArgs implements NavArgs {
  /**
   * Keyed by argument name; only "operation" is stored.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used by the two readers, which fill the map right after creation.
   */
  private CreditsRequestFragmentArgs() {
  }

  private CreditsRequestFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries into this instance's own map; the operation object itself is
    // shared, not copied.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static CreditsRequestFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CreditsRequestFragmentArgs __result = new CreditsRequestFragmentArgs();
    // Setting the app's class loader lets unparcelling find the CreditsRequestOperation class.
    bundle.setClassLoader(CreditsRequestFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("operation")) {
      // Checks the declared class before reading, so a type that is neither Parcelable nor
      // Serializable throws UnsupportedOperationException even if a value is present.
      if (!Parcelable.class.isAssignableFrom(CreditsRequestOperation.class)
          && !Serializable.class.isAssignableFrom(CreditsRequestOperation.class)) {
        throw new UnsupportedOperationException(CreditsRequestOperation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      // bundle.get returns an untyped object; the cast throws ClassCastException if another type
      // is stored under the key.
      CreditsRequestOperation operation = (CreditsRequestOperation) bundle.get("operation");
      if (operation == null) {
        throw new IllegalArgumentException("Argument \"operation\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("operation", operation);
    } else {
      // The argument has no default, so a missing key is an error rather than an empty map.
      throw new IllegalArgumentException("Required argument \"operation\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static CreditsRequestFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    CreditsRequestFragmentArgs __result = new CreditsRequestFragmentArgs();
    // No Parcelable or Serializable check is made on this path; the value is read and cast
    // directly.
    if (savedStateHandle.contains("operation")) {
      CreditsRequestOperation operation = (CreditsRequestOperation) savedStateHandle.get("operation");
      if (operation == null) {
        throw new IllegalArgumentException("Argument \"operation\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("operation", operation);
    } else {
      throw new IllegalArgumentException("Required argument \"operation\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public CreditsRequestOperation getOperation() {
    // Never null for instances from the readers or the Builder, since each rejects null before
    // storing it.
    return (CreditsRequestOperation) arguments.get("operation");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("operation")) {
      CreditsRequestOperation operation = (CreditsRequestOperation) arguments.get("operation");
      // Chooses the Bundle method from the declared class; a class that is neither Parcelable nor
      // Serializable throws.
      if (Parcelable.class.isAssignableFrom(CreditsRequestOperation.class) || operation == null) {
        __result.putParcelable("operation", Parcelable.class.cast(operation));
      } else if (Serializable.class.isAssignableFrom(CreditsRequestOperation.class)) {
        __result.putSerializable("operation", Serializable.class.cast(operation));
      } else {
        throw new UnsupportedOperationException(CreditsRequestOperation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle but stores into a new SavedStateHandle; the cast decides which interface
    // the value is stored as.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("operation")) {
      CreditsRequestOperation operation = (CreditsRequestOperation) arguments.get("operation");
      if (Parcelable.class.isAssignableFrom(CreditsRequestOperation.class) || operation == null) {
        __result.set("operation", Parcelable.class.cast(operation));
      } else if (Serializable.class.isAssignableFrom(CreditsRequestOperation.class)) {
        __result.set("operation", Serializable.class.cast(operation));
      } else {
        throw new UnsupportedOperationException(CreditsRequestOperation.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    CreditsRequestFragmentArgs that = (CreditsRequestFragmentArgs) object;
    // Compares key presence first, so an absent key and a null stored under the key do not compare
    // equal.
    if (arguments.containsKey("operation") != that.arguments.containsKey("operation")) {
      return false;
    }
    if (getOperation() != null ? !getOperation().equals(that.getOperation()) : that.getOperation() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Mixes in the operation hash with multiplier 31, so equal args give equal hashes; a null
    // operation adds 0.
    result = 31 * result + (getOperation() != null ? getOperation().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CreditsRequestFragmentArgs{"
        + "operation=" + getOperation()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * Copies the original's entries, so setOperation on this builder leaves the original
     * unchanged.
     */
    public Builder(CreditsRequestFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Rejects null so that every built instance carries an operation.
     */
    public Builder(@NonNull CreditsRequestOperation operation) {
      if (operation == null) {
        throw new IllegalArgumentException("Argument \"operation\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("operation", operation);
    }

    @NonNull
    public CreditsRequestFragmentArgs build() {
      // Each build makes a new instance with its own copy of the map, so one builder can produce
      // several independent args.
      CreditsRequestFragmentArgs result = new CreditsRequestFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setOperation(@NonNull CreditsRequestOperation operation) {
      if (operation == null) {
        throw new IllegalArgumentException("Argument \"operation\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("operation", operation);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public CreditsRequestOperation getOperation() {
      return (CreditsRequestOperation) arguments.get("operation");
    }
  }
}

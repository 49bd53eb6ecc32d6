/*
 * Supplies the navigation actions that leave the credits screen. One carries no arguments and is a
 * plain ActionOnlyNavDirections. The other must carry a CreditsRequestOperation, kept in a map
 * under "operation". It rejects null both at construction and in setOperation, and packs the value
 * into a Bundle only when getArguments is called. equals and hashCode cover both the operation and
 * the action id.
 */
package com.welrevia.stl.ui.credits;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.welrevia.stl.R;
import com.welrevia.stl.ui.credits_request.CreditsRequestOperation;

import java.io.Serializable;
import java.util.HashMap;

public class CreditsFragmentDirections {
  /**
   * Private so the class serves only as a holder of static factories.
   */
  private CreditsFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionNavigationCreditsToCreditsRequestsFragment() {
    // This action takes no arguments, so the action id alone describes it.
    return new ActionOnlyNavDirections(R.id.action_navigation_credits_to_creditsRequestsFragment);
  }

  @NonNull
  public static ActionNavigationCreditsToCreditsRequestFragment actionNavigationCreditsToCreditsRequestFragment(
      @NonNull CreditsRequestOperation operation) {
    // The constructor rejects null, so the returned action always holds an operation.
    return new ActionNavigationCreditsToCreditsRequestFragment(operation);
  }

  public static class ActionNavigationCreditsToCreditsRequestFragment implements NavDirections {
    /**
     * Raw map from argument name to value; only the "operation" key is used.
     */
    private final HashMap arguments = new HashMap();

    private ActionNavigationCreditsToCreditsRequestFragment(
        @NonNull CreditsRequestOperation operation) {
      // @NonNull is not enforced at runtime, so this check turns a null into an immediate
      // IllegalArgumentException rather than a later failure.
      if (operation == null) {
        throw new IllegalArgumentException("Argument \"operation\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("operation", operation);
    }

    @NonNull
    public ActionNavigationCreditsToCreditsRequestFragment setOperation(
        @NonNull CreditsRequestOperation operation) {
      if (operation == null) {
        throw new IllegalArgumentException("Argument \"operation\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("operation", operation);
      // Returns this so setter calls can be chained.
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built on each call, so a later setOperation is reflected in the next
      // call.
      Bundle __result = new Bundle();
      if (arguments.containsKey("operation")) {
        CreditsRequestOperation operation = (CreditsRequestOperation) arguments.get("operation");
        // The test is on the declared class, not the value. A Parcelable class goes through
        // putParcelable, a Serializable one through putSerializable, and a class that is neither
        // throws. A null value also takes the Parcelable path, where casting null yields null.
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

    @Override
    public int getActionId() {
      // The same id for every instance, independent of the operation.
      return R.id.action_navigation_credits_to_creditsRequestFragment;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public CreditsRequestOperation getOperation() {
      return (CreditsRequestOperation) arguments.get("operation");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavigationCreditsToCreditsRequestFragment that = (ActionNavigationCreditsToCreditsRequestFragment) object;
      // Key presence is compared before the value, so an absent key and a null stored under the
      // key do not compare equal.
      if (arguments.containsKey("operation") != that.arguments.containsKey("operation")) {
        return false;
      }
      if (getOperation() != null ? !getOperation().equals(that.getOperation()) : that.getOperation() != null) {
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
      // Mixes the operation hash and the action id with multiplier 31, the same fields equals
      // compares; a null operation adds 0.
      result = 31 * result + (getOperation() != null ? getOperation().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationCreditsToCreditsRequestFragment(actionId=" + getActionId() + "){"
          + "operation=" + getOperation()
          + "}";
    }
  }
}

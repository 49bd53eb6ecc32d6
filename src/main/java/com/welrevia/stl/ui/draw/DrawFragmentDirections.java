/*
 * Builds navigation requests leaving the draw screen for two destinations. One goes to transaction
 * details and carries a required TransactionOverviewModel; the other goes to draw import and
 * carries a String draw type and an int maximum bet number. Each static factory returns an action
 * object that keeps its arguments in a private map and exposes them to the navigation library
 * through getActionId and getArguments. Setters replace values before navigation and return the
 * same object for chaining. The model argument enters the Bundle as Parcelable or Serializable
 * depending on its class, while the import action's String and int go in as plain Bundle values.
 */
package com.welrevia.stl.ui.draw;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welrevia.stl.R;
import com.welrevia.stl.ui.transactiondetails.models.TransactionOverviewModel;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only the static factories; the private constructor keeps the class from being
 * instantiated.
 */
public class DrawFragmentDirections {
  private DrawFragmentDirections() {
  }

  @NonNull
  public static ActionNavigationDrawToNavigationTransactionDetails actionNavigationDrawToNavigationTransactionDetails(
      @NonNull TransactionOverviewModel transactionDetails) {
    return new ActionNavigationDrawToNavigationTransactionDetails(transactionDetails);
  }

  /**
   * maximumBetNumber is a primitive int, so only drawType needs a null check. Any int, including
   * zero or a negative, is accepted unchanged.
   */
  @NonNull
  public static ActionNavigationDrawToNavigationDrawImport actionNavigationDrawToNavigationDrawImport(
      @NonNull String drawType, int maximumBetNumber) {
    return new ActionNavigationDrawToNavigationDrawImport(drawType, maximumBetNumber);
  }

  /**
   * The constructor requires the model, so "transactionDetails" is always in the map and the
   * getter returns it non-null.
   */
  public static class ActionNavigationDrawToNavigationTransactionDetails implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressLint("unchecked")
    private ActionNavigationDrawToNavigationTransactionDetails(
        @NonNull TransactionOverviewModel transactionDetails) {
      // The @NonNull annotation is not enforced at run time, so null is rejected here explicitly.
      if (transactionDetails == null) {
        throw new IllegalArgumentException("Argument \"transactionDetails\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("transactionDetails", transactionDetails);
    }

    @SuppressLint("unchecked")
    @NonNull
    public ActionNavigationDrawToNavigationTransactionDetails setTransactionDetails(
        @NonNull TransactionOverviewModel transactionDetails) {
      if (transactionDetails == null) {
        throw new IllegalArgumentException("Argument \"transactionDetails\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("transactionDetails", transactionDetails);
      return this;
    }

    @SuppressLint("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("transactionDetails")) {
        TransactionOverviewModel transactionDetails = (TransactionOverviewModel) arguments.get("transactionDetails");
        // The choice depends on the class, not the value. A Parcelable model, or a null, is stored
        // with putParcelable; otherwise it is stored with putSerializable. A model that is neither
        // fails only when the arguments are read for navigation.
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
    public int getActionId() {
      return R.id.action_navigation_draw_to_navigation_transaction_details;
    }

    @NonNull
    @SuppressWarnings("unchecked")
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
      ActionNavigationDrawToNavigationTransactionDetails that = (ActionNavigationDrawToNavigationTransactionDetails) object;
      if (arguments.containsKey("transactionDetails") != that.arguments.containsKey("transactionDetails")) {
        return false;
      }
      // This is a null-safe comparison. Equality also requires the same key presence and the same
      // action id, so actions to different destinations never match.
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
      // For example, a details hash of 2 gives 33 after this line, then 1023 plus the action id.
      result = 31 * result + (getTransactionDetails() != null ? getTransactionDetails().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationDrawToNavigationTransactionDetails(actionId=" + getActionId() + "){"
          + "transactionDetails=" + getTransactionDetails()
          + "}";
    }
  }

  /**
   * The two arguments sit in one map under the keys "drawType" and "maximum_bet_number". The
   * constructor stores both, so both are always present.
   */
  public static class ActionNavigationDrawToNavigationDrawImport implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressLint("unchecked")
    private ActionNavigationDrawToNavigationDrawImport(@NonNull String drawType,
        int maximumBetNumber) {
      if (drawType == null) {
        throw new IllegalArgumentException("Argument \"drawType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("drawType", drawType);
      // The int is stored under the snake-case key "maximum_bet_number", which is also the key
      // written into the Bundle, so the receiving side must read that exact key. The value is
      // boxed to Integer in the map.
      this.arguments.put("maximum_bet_number", maximumBetNumber);
    }

    @SuppressLint("unchecked")
    @NonNull
    public ActionNavigationDrawToNavigationDrawImport setDrawType(@NonNull String drawType) {
      if (drawType == null) {
        throw new IllegalArgumentException("Argument \"drawType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("drawType", drawType);
      return this;
    }

    @SuppressLint("unchecked")
    @NonNull
    public ActionNavigationDrawToNavigationDrawImport setMaximumBetNumber(int maximumBetNumber) {
      // There is no range check here: zero, negative and large values are stored as given.
      this.arguments.put("maximum_bet_number", maximumBetNumber);
      return this;
    }

    @SuppressLint("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("drawType")) {
        String drawType = (String) arguments.get("drawType");
        // A String goes straight in with putString; no Parcelable or Serializable choice is
        // needed.
        __result.putString("drawType", drawType);
      }
      if (arguments.containsKey("maximum_bet_number")) {
        // Unboxing is safe because the key always holds an Integer, placed by the constructor or
        // the setter.
        int maximumBetNumber = (int) arguments.get("maximum_bet_number");
        __result.putInt("maximum_bet_number", maximumBetNumber);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_draw_to_navigation_draw_import;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public String getDrawType() {
      return (String) arguments.get("drawType");
    }

    @SuppressWarnings("unchecked")
    public int getMaximumBetNumber() {
      // Unboxing never meets null, since the constructor always stores this key and the setter
      // only replaces it.
      return (int) arguments.get("maximum_bet_number");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavigationDrawToNavigationDrawImport that = (ActionNavigationDrawToNavigationDrawImport) object;
      if (arguments.containsKey("drawType") != that.arguments.containsKey("drawType")) {
        return false;
      }
      // A null-safe String comparison. Because setDrawType rejects null, both sides normally hold
      // a value here.
      if (getDrawType() != null ? !getDrawType().equals(that.getDrawType()) : that.getDrawType() != null) {
        return false;
      }
      if (arguments.containsKey("maximum_bet_number") != that.arguments.containsKey("maximum_bet_number")) {
        return false;
      }
      if (getMaximumBetNumber() != that.getMaximumBetNumber()) {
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
      result = 31 * result + (getDrawType() != null ? getDrawType().hashCode() : 0);
      // Worked example: a drawType hash of 0 and a maximum of 5 give 31, then 31 * 31 + 5 = 966,
      // and finally 966 * 31 = 29946 plus the action id. The int arithmetic wraps silently on
      // overflow.
      result = 31 * result + getMaximumBetNumber();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action id followed by both argument values, reading them through the getters
      // rather than from the map.
      return "ActionNavigationDrawToNavigationDrawImport(actionId=" + getActionId() + "){"
          + "drawType=" + getDrawType()
          + ", maximumBetNumber=" + getMaximumBetNumber()
          + "}";
    }
  }
}

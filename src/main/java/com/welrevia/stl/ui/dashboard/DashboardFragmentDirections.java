/*
 * Builds the navigation request that moves from the dashboard screen to the draw screen, carrying
 * one required DrawTypeModel argument. The static factory creates an action object whose private
 * map holds that argument under the key "drawType". The navigation library then reads getActionId
 * and getArguments from the action to perform the move. A setter can swap the value before
 * navigating, and equals, hashCode and toString cover both the argument and the action id.
 */
package com.welrevia.stl.ui.dashboard;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.welrevia.stl.R;
import com.welrevia.stl.ui.dashboard.models.DrawTypeModel;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds only the static factory; the private constructor keeps the class from being instantiated.
 */
public class DashboardFragmentDirections {
  private DashboardFragmentDirections() {
  }

  @NonNull
  public static ActionNavigationDashboardToNavigationDraw actionNavigationDashboardToNavigationDraw(
      @NonNull DrawTypeModel drawType) {
    return new ActionNavigationDashboardToNavigationDraw(drawType);
  }

  /**
   * The constructor requires drawType, so the "drawType" key is present in the map from creation
   * on, and later setter calls only replace it.
   */
  public static class ActionNavigationDashboardToNavigationDraw implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressLint("unchecked")
    private ActionNavigationDashboardToNavigationDraw(@NonNull DrawTypeModel drawType) {
      // The @NonNull annotation is not enforced at run time, so a null is rejected here explicitly
      // with IllegalArgumentException.
      if (drawType == null) {
        throw new IllegalArgumentException("Argument \"drawType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("drawType", drawType);
    }

    @SuppressLint("unchecked")
    @NonNull
    public ActionNavigationDashboardToNavigationDraw setDrawType(@NonNull DrawTypeModel drawType) {
      if (drawType == null) {
        throw new IllegalArgumentException("Argument \"drawType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("drawType", drawType);
      return this;
    }

    @SuppressLint("unchecked")
    @NonNull
    @Override
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("drawType")) {
        DrawTypeModel drawType = (DrawTypeModel) arguments.get("drawType");
        // The check is on the class, not the value. If DrawTypeModel implements Parcelable, the
        // value is stored with putParcelable; a null also takes this branch, since casting null
        // always succeeds. Otherwise the value is stored with putSerializable, and a class that is
        // neither fails here, when the arguments are read, not when the action is built.
        if (Parcelable.class.isAssignableFrom(DrawTypeModel.class) || drawType == null) {
          __result.putParcelable("drawType", Parcelable.class.cast(drawType));
        } else if (Serializable.class.isAssignableFrom(DrawTypeModel.class)) {
          __result.putSerializable("drawType", Serializable.class.cast(drawType));
        } else {
          throw new UnsupportedOperationException(DrawTypeModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_dashboard_to_navigation_draw;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public DrawTypeModel getDrawType() {
      return (DrawTypeModel) arguments.get("drawType");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionNavigationDashboardToNavigationDraw that = (ActionNavigationDashboardToNavigationDraw) object;
      if (arguments.containsKey("drawType") != that.arguments.containsKey("drawType")) {
        return false;
      }
      // This is a null-safe comparison. Two actions are equal only when they have the same key
      // presence, an equal drawType and the same action id.
      if (getDrawType() != null ? !getDrawType().equals(that.getDrawType()) : that.getDrawType() != null) {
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
      // With a drawType hash of 0, the result is 31 after this line and 961 plus the action id
      // after the next.
      result = 31 * result + (getDrawType() != null ? getDrawType().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionNavigationDashboardToNavigationDraw(actionId=" + getActionId() + "){"
          + "drawType=" + getDrawType()
          + "}";
    }
  }
}

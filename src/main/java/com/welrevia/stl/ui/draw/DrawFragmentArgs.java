/*
 * Holds and converts the arguments the draw screen receives: one required DrawTypeModel under the
 * key "drawType". fromBundle and fromSavedStateHandle read an incoming container, reject a missing
 * or null value, and fill a private map. toBundle and toSavedStateHandle write that map back out,
 * storing the value as Parcelable or Serializable depending on the model's class. The nested
 * Builder starts from a value or from an existing instance and lets the value be replaced; build
 * copies its map into a new instance. Equality and hashing depend only on the stored drawType.
 */
package com.welrevia.stl.ui.draw;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import com.welrevia.stl.ui.dashboard.models.DrawTypeModel;

import java.io.Serializable;
import java.util.HashMap;

public class DrawFragmentArgs implements NavArgs {
  /**
   * The map is keyed by argument name. Every public way of creating an instance stores a non-null
   * "drawType", so getDrawType returns non-null for such instances.
   */
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unchecked")
  private DrawFragmentArgs() {
  }

  @SuppressWarnings("unchecked")
  private DrawFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static DrawFragmentArgs fromBundle(@NonNull Bundle bundle) {
    DrawFragmentArgs __result = new DrawFragmentArgs();
    // Setting this class's loader before reading lets the Bundle unmarshal app classes such as
    // DrawTypeModel.
    bundle.setClassLoader(DrawFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("drawType")) {
      // The class is checked before reading, so a model that is neither Parcelable nor
      // Serializable fails with a clear message rather than at the cast.
      if (!Parcelable.class.isAssignableFrom(DrawTypeModel.class) && !Serializable.class.isAssignableFrom(DrawTypeModel.class)) {
        throw new UnsupportedOperationException(DrawTypeModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      DrawTypeModel drawType;
      // A key that is present with a null value and a missing key are separate errors. A null here
      // reports "marked as non-null", while a missing key falls to the else branch and reports "is
      // missing".
      drawType = (DrawTypeModel)bundle.get("drawType");
      if (drawType == null) {
        throw new IllegalArgumentException("Argument \"drawType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("drawType", drawType);
    } else {
      throw new IllegalArgumentException("Required argument \"drawType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static DrawFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    DrawFragmentArgs __result = new DrawFragmentArgs();
    // Unlike fromBundle, this path sets no class loader and makes no Parcelable or Serializable
    // check. Only presence and a non-null value are enforced.
    if (savedStateHandle.contains("drawType")) {
      DrawTypeModel drawType;
      drawType = (DrawTypeModel)savedStateHandle.get("drawType");
      if (drawType == null) {
        throw new IllegalArgumentException("Argument \"drawType\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("drawType", drawType);
    } else {
      throw new IllegalArgumentException("Required argument \"drawType\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public DrawTypeModel getDrawType() {
    return (DrawTypeModel) arguments.get("drawType");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("drawType")) {
      DrawTypeModel drawType = (DrawTypeModel) arguments.get("drawType");
      // The check is on the class: Parcelable is preferred, and a null value also goes this way.
      // Serializable comes second, and any other class throws when converted.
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

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Builds a fresh SavedStateHandle using the same Parcelable-first, Serializable-second choice
    // as toBundle. Passing the result to fromSavedStateHandle gets back the same DrawTypeModel
    // object, so the two instances compare equal.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("drawType")) {
      DrawTypeModel drawType = (DrawTypeModel) arguments.get("drawType");
      if (Parcelable.class.isAssignableFrom(DrawTypeModel.class) || drawType == null) {
        __result.set("drawType", Parcelable.class.cast(drawType));
      } else if (Serializable.class.isAssignableFrom(DrawTypeModel.class)) {
        __result.set("drawType", Serializable.class.cast(drawType));
      } else {
        throw new UnsupportedOperationException(DrawTypeModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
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
    DrawFragmentArgs that = (DrawFragmentArgs) object;
    // Key presence is compared first, so an instance lacking the key never equals one that has it,
    // even when both getters would return null.
    if (arguments.containsKey("drawType") != that.arguments.containsKey("drawType")) {
      return false;
    }
    if (getDrawType() != null ? !getDrawType().equals(that.getDrawType()) : that.getDrawType() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Only drawType contributes. For example, a drawType hash of 7 gives 31 * 1 + 7 = 38.
    result = 31 * result + (getDrawType() != null ? getDrawType().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "DrawFragmentArgs{"
        + "drawType=" + getDrawType()
        + "}";
  }

  /**
   * Builder keeps its own map, separate from any DrawFragmentArgs. Both constructors leave
   * "drawType" set, so build always yields an instance holding the argument.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(@NonNull DrawFragmentArgs original) {
      // The original's entries are copied into this builder's map, so later setDrawType calls here
      // leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull DrawTypeModel drawType) {
      if (drawType == null) {
        throw new IllegalArgumentException("Argument \"drawType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("drawType", drawType);
    }

    @NonNull
    public DrawFragmentArgs build() {
      // The private constructor copies the map with putAll, so changing the builder after build
      // does not alter the returned instance. The DrawTypeModel object itself is shared, not
      // duplicated.
      DrawFragmentArgs result = new DrawFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setDrawType(@NonNull DrawTypeModel drawType) {
      // The same run-time null rejection as the constructor, so the builder can never hold a null
      // drawType.
      if (drawType == null) {
        throw new IllegalArgumentException("Argument \"drawType\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("drawType", drawType);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public DrawTypeModel getDrawType() {
      return (DrawTypeModel) arguments.get("drawType");
    }
  }
}

/*
 * Gives typed access to the four required children of nav_header_layout, rooted at a
 * RelativeLayout. Inflation creates the tree and passes it to bind. bind resolves app_version,
 * device_id, imageView and logo in that order and throws on the first one that is absent. Any
 * instance it returns therefore has all four fields set.
 */
package com.welrevia.stl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrevia.stl.R;

public final class NavHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView deviceId;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RelativeLayout logo;

  /**
   * Called only from bind, after every child lookup has succeeded.
   */
  private NavHeaderLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView appVersion,
      @NonNull TextView deviceId, @NonNull ImageView imageView, @NonNull RelativeLayout logo) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.deviceId = deviceId;
    this.imageView = imageView;
    this.logo = logo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nav_header_layout, parent, false);
    // A null parent with attachToParent true throws here, so callers must pass a parent whenever
    // they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out at the first null lookup leaves id pointing at that child; a layout lacking
    // both device_id and logo reports device_id.
    missingId: {
      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.device_id;
      TextView deviceId = ViewBindings.findChildViewById(rootView, id);
      if (deviceId == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.logo;
      RelativeLayout logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or the cast throws ClassCastException; logo is a
      // separate RelativeLayout found among the root's descendants.
      return new NavHeaderLayoutBinding((RelativeLayout) rootView, appVersion, deviceId, imageView,
          logo);
    }
    // Converts the numeric id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

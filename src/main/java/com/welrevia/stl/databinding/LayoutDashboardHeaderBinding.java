/*
 * Binds the layout_dashboard_header layout, whose ConstraintLayout root holds one required
 * ShapeableImageView, logo. The inflate overloads build the tree and defer to bind, which also
 * works on a view that already exists.
 */
package com.welrevia.stl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.welrevia.stl.R;

public final class LayoutDashboardHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView logo;

  private LayoutDashboardHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView logo) {
    this.rootView = rootView;
    this.logo = logo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDashboardHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDashboardHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the layout params. Attaching is done by addView, which fails on a null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dashboard_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDashboardHeaderBinding bind(@NonNull View rootView) {
    // With a single required view, no labeled block is needed: the failure is thrown directly,
    // naming the logo resource.
    int id = R.id.logo;
    ShapeableImageView logo = ViewBindings.findChildViewById(rootView, id);
    if (logo == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casting the root throws ClassCastException if it is not a ConstraintLayout.
    return new LayoutDashboardHeaderBinding((ConstraintLayout) rootView, logo);
  }
}

/*
 * Holds the loading-indicator layout: a RelativeLayout root containing a text view and a linear
 * progress indicator. Inflate creates the tree and passes it to bind, which looks up both children
 * in order and builds the binding only when both exist. If a child is missing, bind throws and
 * names the first child it could not find.
 */
package com.welrevia.stl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;
import com.welrevia.stl.R;

public final class LayoutLoadingIndicatorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialTextView content;

  @NonNull
  public final LinearProgressIndicator loading;

  private LayoutLoadingIndicatorBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialTextView content, @NonNull LinearProgressIndicator loading) {
    this.rootView = rootView;
    this.content = content;
    this.loading = loading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingIndicatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout parameters; the root is added to parent in the
    // next step and only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_loading_indicator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingIndicatorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is content then loading, so if both are missing, the error names content.
    missingId: {
      id = R.id.content;
      MaterialTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.loading;
      LinearProgressIndicator loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws before any binding exists.
      return new LayoutLoadingIndicatorBinding((RelativeLayout) rootView, content, loading);
    }
    // The ID left in id after the break is the one that failed, and its resource name is put in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

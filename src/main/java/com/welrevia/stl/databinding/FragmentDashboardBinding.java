/*
 * Binds the dashboard layout's RecyclerView, its SwipeRefreshLayout and the layoutEmpty container
 * to typed fields. The constructor is private, so a binding comes only from inflate or bind. bind
 * creates one only after all three children are found beneath the root.
 */
package com.welrevia.stl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welrevia.stl.R;

/**
 * Binding for R.layout.fragment_dashboard. layoutEmpty is the LinearLayout wrapping the included
 * layout_empty_list, so its empty_label is found through layoutEmpty.
 */
public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SwipeRefreshLayout refresh;

  private FragmentDashboardBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutEmpty, @NonNull RecyclerView list,
      @NonNull SwipeRefreshLayout refresh) {
    this.rootView = rootView;
    this.layoutEmpty = layoutEmpty;
    this.list = list;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call returns the fresh root only because attachToRoot is false. If the caller asks to
    // attach, that happens afterwards as a separate addView.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out of the block and
    // its ID is reported.
    int id;
    missingId: {
      // findChildViewById searches the root's children and their descendants, not rootView itself.
      // The root therefore cannot stand in for any of these IDs, and a root that is not a
      // ViewGroup yields null for every ID.
      id = R.id.layout_empty;
      LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmpty == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // Once layoutEmpty, list and refresh are all found, this cast is the last step that can
      // fail. A root other than LinearLayout throws ClassCastException.
      return new FragmentDashboardBinding((LinearLayout) rootView, layoutEmpty, list, refresh);
    }
    // id keeps the value it had at the break, so a missing list gives a message naming list, not
    // refresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

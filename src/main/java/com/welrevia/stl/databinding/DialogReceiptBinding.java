/*
 * Wraps the inflated dialog_receipt tree so code can reach its receipt text view through a typed
 * field. inflate builds the tree and hands its root to bind. bind finds receipt, casts the root to
 * LinearLayout and returns the binding. bind can also be used on its own for a tree that was
 * inflated elsewhere.
 */
package com.welrevia.stl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;
import com.welrevia.stl.R;

/**
 * Holds the views of dialog_receipt. receipt is the only required child.
 */
public final class DialogReceiptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView receipt;

  private DialogReceiptBinding(@NonNull LinearLayout rootView, @NonNull MaterialTextView receipt) {
    this.rootView = rootView;
    this.receipt = receipt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, and
    // that root is what bind needs. parent is still passed so the root gets layout params that
    // suit it.
    View root = inflater.inflate(R.layout.dialog_receipt, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiptBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out of the block and
    // its ID is reported.
    int id;
    missingId: {
      id = R.id.receipt;
      MaterialTextView receipt = ViewBindings.findChildViewById(rootView, id);
      if (receipt == null) {
        break missingId;
      }

      // If the root is not a LinearLayout, this line throws ClassCastException instead of the
      // missing-view error.
      return new DialogReceiptBinding((LinearLayout) rootView, receipt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

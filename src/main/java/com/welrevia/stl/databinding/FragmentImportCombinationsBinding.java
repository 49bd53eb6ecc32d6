/*
 * Binds the import form: a betDetails text input, a subtitle, and the importCombinations and
 * cancel buttons. inflate produces the tree and passes its root to bind. bind finds the four
 * children in order, casts the root to LinearLayout and hands all five views to the private
 * constructor. If a child is missing, it throws and names the first missing ID.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;
import com.welrevia.stl.R;

/**
 * Binding for R.layout.fragment_import_combinations. A successful bind guarantees that every
 * field is non-null.
 */
public final class FragmentImportCombinationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputEditText betDetails;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final MaterialButton importCombinations;

  @NonNull
  public final MaterialTextView subtitle;

  private FragmentImportCombinationsBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText betDetails, @NonNull MaterialButton cancel,
      @NonNull MaterialButton importCombinations, @NonNull MaterialTextView subtitle) {
    this.rootView = rootView;
    this.betDetails = betDetails;
    this.cancel = cancel;
    this.importCombinations = importCombinations;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImportCombinationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImportCombinationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root for bind. Until the addView
    // below, parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_import_combinations, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImportCombinationsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out of the block and
    // its ID is reported.
    int id;
    missingId: {
      // A view of another type under bet_details throws ClassCastException at this assignment,
      // before the null check is reached.
      id = R.id.bet_details;
      TextInputEditText betDetails = ViewBindings.findChildViewById(rootView, id);
      if (betDetails == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // If both import_combinations and subtitle are missing, the error names import_combinations
      // because it is checked earlier.
      id = R.id.import_combinations;
      MaterialButton importCombinations = ViewBindings.findChildViewById(rootView, id);
      if (importCombinations == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // This line is reached only when all four lookups returned non-null, which is what lets
      // every field be marked @NonNull.
      return new FragmentImportCombinationsBinding((LinearLayout) rootView, betDetails, cancel,
          importCombinations, subtitle);
    }
    // The block label missingId and this local String missingId live in separate namespaces, so
    // the names do not clash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

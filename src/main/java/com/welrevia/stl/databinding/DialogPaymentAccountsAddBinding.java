/*
 * Binds the add-payment-account dialog's form views to typed fields: two text inputs with their
 * layouts, a type picker, add and cancel buttons, and the loader overlay. inflate builds the tree
 * and hands it to bind, which finds all eight required views by ID before building the binding, so
 * a half-filled binding never exists. Unlike the main binding, the root is cast to FrameLayout
 * only after every lookup succeeds.
 */
package com.welrevia.stl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welrevia.stl.R;

/**
 * Binding for R.layout.dialog_payment_accounts_add. loader is an overlay drawn above the form
 * inside the FrameLayout root.
 */
public final class DialogPaymentAccountsAddBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextInputEditText accountName;

  @NonNull
  public final TextInputEditText accountNumber;

  @NonNull
  public final MaterialAutoCompleteTextView accountType;

  @NonNull
  public final MaterialButton add;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final TextInputLayout layoutAccountName;

  @NonNull
  public final TextInputLayout layoutAccountNumber;

  /**
   * Found as a descendant of the root, so it is a different view from rootView even though both
   * are FrameLayouts.
   */
  @NonNull
  public final FrameLayout loader;

  /**
   * Private, so instances come only from bind, after every view was found.
   */
  private DialogPaymentAccountsAddBinding(@NonNull FrameLayout rootView,
      @NonNull TextInputEditText accountName, @NonNull TextInputEditText accountNumber,
      @NonNull MaterialAutoCompleteTextView accountType, @NonNull MaterialButton add,
      @NonNull MaterialButton cancel, @NonNull TextInputLayout layoutAccountName,
      @NonNull TextInputLayout layoutAccountNumber, @NonNull FrameLayout loader) {
    this.rootView = rootView;
    this.accountName = accountName;
    this.accountNumber = accountNumber;
    this.accountType = accountType;
    this.add = add;
    this.cancel = cancel;
    this.layoutAccountName = layoutAccountName;
    this.layoutAccountNumber = layoutAccountNumber;
    this.loader = loader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentAccountsAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentAccountsAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater size the root by the parent's
    // layout params; the add happens afterwards, and only if asked.
    View root = inflater.inflate(R.layout.dialog_payment_accounts_add, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static DialogPaymentAccountsAddBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out of the block and
    // its ID is reported.
    int id;
    missingId: {
      // Lookups go in this fixed order, so if account_name and loader are both missing, only
      // account_name is reported.
      id = R.id.account_name;
      TextInputEditText accountName = ViewBindings.findChildViewById(rootView, id);
      if (accountName == null) {
        break missingId;
      }

      id = R.id.account_number;
      TextInputEditText accountNumber = ViewBindings.findChildViewById(rootView, id);
      if (accountNumber == null) {
        break missingId;
      }

      id = R.id.account_type;
      MaterialAutoCompleteTextView accountType = ViewBindings.findChildViewById(rootView, id);
      if (accountType == null) {
        break missingId;
      }

      id = R.id.add;
      MaterialButton add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.layout_account_name;
      TextInputLayout layoutAccountName = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountName == null) {
        break missingId;
      }

      id = R.id.layout_account_number;
      TextInputLayout layoutAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountNumber == null) {
        break missingId;
      }

      // R.id.loader is one app-wide constant shared with ActivityMainBinding; the search is scoped
      // to this dialog's root, so it finds this dialog's loader.
      id = R.id.loader;
      FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root that is not a FrameLayout throws
      // ClassCastException only once every child was found.
      return new DialogPaymentAccountsAddBinding((FrameLayout) rootView, accountName, accountNumber,
          accountType, add, cancel, layoutAccountName, layoutAccountNumber, loader);
    }
    // Resolves the failed ID to its resource name, e.g. com.welrevia.stl:id/cancel, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

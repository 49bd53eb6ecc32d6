/*
 * Exposes the credit request form: an account picker and an amount field, each with its
 * TextInputLayout wrapper, title and subtitle texts, request and cancel buttons, and the loader
 * overlay. The inputs and their wrappers are bound as separate fields. Error text is therefore set
 * on layoutAccount or layoutAmount, while the value is read from account or amount. bind checks
 * all nine children before the constructor runs, so a binding is either complete or never created.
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
import com.google.android.material.textview.MaterialTextView;
import com.welrevia.stl.R;

/**
 * Binding for R.layout.fragment_credits_request. loader is an overlay drawn above the form
 * inside the FrameLayout root.
 */
public final class FragmentCreditsRequestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialAutoCompleteTextView account;

  @NonNull
  public final TextInputEditText amount;

  @NonNull
  public final MaterialButton cancel;

  @NonNull
  public final TextInputLayout layoutAccount;

  @NonNull
  public final TextInputLayout layoutAmount;

  @NonNull
  public final FrameLayout loader;

  @NonNull
  public final MaterialButton request;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  private FragmentCreditsRequestBinding(@NonNull FrameLayout rootView,
      @NonNull MaterialAutoCompleteTextView account, @NonNull TextInputEditText amount,
      @NonNull MaterialButton cancel, @NonNull TextInputLayout layoutAccount,
      @NonNull TextInputLayout layoutAmount, @NonNull FrameLayout loader,
      @NonNull MaterialButton request, @NonNull MaterialTextView subtitle,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.account = account;
    this.amount = amount;
    this.cancel = cancel;
    this.layoutAccount = layoutAccount;
    this.layoutAmount = layoutAmount;
    this.loader = loader;
    this.request = request;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditsRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditsRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root for parent while
    // still returning the root itself for bind.
    View root = inflater.inflate(R.layout.fragment_credits_request, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditsRequestBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out of the block and
    // its ID is reported.
    int id;
    missingId: {
      // The nine IDs are checked in field-name order, from account to title. When several are
      // missing, the first one in that order is the one reported.
      id = R.id.account;
      MaterialAutoCompleteTextView account = ViewBindings.findChildViewById(rootView, id);
      if (account == null) {
        break missingId;
      }

      id = R.id.amount;
      TextInputEditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.cancel;
      MaterialButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      // account and layoutAccount are looked up separately. A layout that drops the picker but
      // keeps its wrapper still fails at account, before this lookup runs.
      id = R.id.layout_account;
      TextInputLayout layoutAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccount == null) {
        break missingId;
      }

      id = R.id.layout_amount;
      TextInputLayout layoutAmount = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmount == null) {
        break missingId;
      }

      // loader is typed as FrameLayout, so the view under this ID must be a FrameLayout or a
      // subclass, or the assignment throws ClassCastException.
      id = R.id.loader;
      FrameLayout loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }

      id = R.id.request;
      MaterialButton request = ViewBindings.findChildViewById(rootView, id);
      if (request == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to FrameLayout to match getRoot's return type. A root of any other view
      // type throws ClassCastException here.
      return new FragmentCreditsRequestBinding((FrameLayout) rootView, account, amount, cancel,
          layoutAccount, layoutAmount, loader, request, subtitle, title);
    }
    // getResourceName reports the full name of the failed ID. For example, when only the amount
    // wrapper is absent, the message ends in "<package>:id/layout_amount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the transaction combination details layout to typed references for its 29 child views, so
 * callers reach each view through a field instead of repeated lookups. Control runs one way:
 * either inflate overload inflates the layout and hands its root to bind, and bind can also take a
 * root inflated elsewhere. bind looks up every id in a fixed order and builds the binding only
 * when all of them are found, casting the root to ConstraintLayout at that point. Otherwise it
 * throws and names the first id it could not find. The binding keeps no other state, and getRoot
 * returns the root it was built from.
 */
package com.welrevia.stl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.chip.Chip;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.welrevia.stl.R;

public final class LayoutTransactionCombinationDetailsBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout, so callers reach it only through getRoot, which
   * satisfies the ViewBinding contract with the narrower type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and set once in the constructor, and bind checks each lookup
   * for null before that call, so no field on a returned binding is ever null.
   */
  @NonNull
  public final LinearLayout blocked;

  @NonNull
  public final MaterialTextView blockedContent;

  @NonNull
  public final LinearLayout commission;

  @NonNull
  public final MaterialTextView commissionContent;

  /**
   * The four entry fields and the four entryLayout fields are found by eight separate ids. A
   * layout that lacks any one of them makes bind throw, even if the screen never touches that
   * view.
   */
  @NonNull
  public final TextInputEditText entry1;

  @NonNull
  public final TextInputEditText entry2;

  @NonNull
  public final TextInputEditText entry3;

  @NonNull
  public final TextInputEditText entry4;

  @NonNull
  public final TextInputLayout entryLayout1;

  @NonNull
  public final TextInputLayout entryLayout2;

  @NonNull
  public final TextInputLayout entryLayout3;

  @NonNull
  public final TextInputLayout entryLayout4;

  @NonNull
  public final MaterialTextView errorContent;

  @NonNull
  public final LinearLayout errors;

  @NonNull
  public final LinearLayout info;

  @NonNull
  public final MaterialTextView infoContent;

  @NonNull
  public final LinearLayout layoutNumbers;

  @NonNull
  public final LinearLayout outOfStock;

  @NonNull
  public final MaterialTextView outOfStockContent;

  @NonNull
  public final Chip resultLost;

  @NonNull
  public final Chip resultWon;

  @NonNull
  public final MaterialCardView row;

  @NonNull
  public final LinearLayout status;

  @NonNull
  public final LinearLayout success;

  @NonNull
  public final MaterialTextView successContent;

  @NonNull
  public final MaterialTextView winningContent;

  @NonNull
  public final LinearLayout winnings;

  @NonNull
  public final LinearLayout winningsCredit;

  @NonNull
  public final MaterialTextView winningsCreditInfo;

  /**
   * Private, so a binding exists only after bind has found all 29 views. The argument order must
   * match bind's final call exactly, because many parameters share a type and a swapped pair would
   * still compile while wiring the wrong view.
   */
  private LayoutTransactionCombinationDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout blocked, @NonNull MaterialTextView blockedContent,
      @NonNull LinearLayout commission, @NonNull MaterialTextView commissionContent,
      @NonNull TextInputEditText entry1, @NonNull TextInputEditText entry2,
      @NonNull TextInputEditText entry3, @NonNull TextInputEditText entry4,
      @NonNull TextInputLayout entryLayout1, @NonNull TextInputLayout entryLayout2,
      @NonNull TextInputLayout entryLayout3, @NonNull TextInputLayout entryLayout4,
      @NonNull MaterialTextView errorContent, @NonNull LinearLayout errors,
      @NonNull LinearLayout info, @NonNull MaterialTextView infoContent,
      @NonNull LinearLayout layoutNumbers, @NonNull LinearLayout outOfStock,
      @NonNull MaterialTextView outOfStockContent, @NonNull Chip resultLost,
      @NonNull Chip resultWon, @NonNull MaterialCardView row, @NonNull LinearLayout status,
      @NonNull LinearLayout success, @NonNull MaterialTextView successContent,
      @NonNull MaterialTextView winningContent, @NonNull LinearLayout winnings,
      @NonNull LinearLayout winningsCredit, @NonNull MaterialTextView winningsCreditInfo) {
    this.rootView = rootView;
    this.blocked = blocked;
    this.blockedContent = blockedContent;
    this.commission = commission;
    this.commissionContent = commissionContent;
    this.entry1 = entry1;
    this.entry2 = entry2;
    this.entry3 = entry3;
    this.entry4 = entry4;
    this.entryLayout1 = entryLayout1;
    this.entryLayout2 = entryLayout2;
    this.entryLayout3 = entryLayout3;
    this.entryLayout4 = entryLayout4;
    this.errorContent = errorContent;
    this.errors = errors;
    this.info = info;
    this.infoContent = infoContent;
    this.layoutNumbers = layoutNumbers;
    this.outOfStock = outOfStock;
    this.outOfStockContent = outOfStockContent;
    this.resultLost = resultLost;
    this.resultWon = resultWon;
    this.row = row;
    this.status = status;
    this.success = success;
    this.successContent = successContent;
    this.winningContent = winningContent;
    this.winnings = winnings;
    this.winningsCredit = winningsCredit;
    this.winningsCreditInfo = winningsCreditInfo;
  }

  /**
   * Returns the root given to bind, narrowed to ConstraintLayout; for a binding made by inflate,
   * this is the freshly inflated layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater has nothing to build LayoutParams from and drops the
   * root's layout attributes; the caller must add the returned root to a container itself.
   */
  @NonNull
  public static LayoutTransactionCombinationDetailsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTransactionCombinationDetailsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can turn the root's layout attributes into
    // LayoutParams. attachToRoot is always false here, so inflate returns the layout root rather
    // than the parent.
    View root = inflater.inflate(R.layout.layout_transaction_combination_details, parent, false);
    // Attaching is done by hand after inflation. A true attachToParent with a null parent makes
    // addView throw a NullPointerException, so a parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout with a missing id throws only after its root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static LayoutTransactionCombinationDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    // Lookups run in field order and stop at the first miss, so one id at most is reported. If
    // entry_2 and winnings are both absent, id holds entry_2 when the break happens, and the
    // message names entry_2 alone.
    missingId: {
      id = R.id.blocked;
      // findChildViewById searches only below rootView, never the root itself. If rootView is not
      // a ViewGroup, every lookup returns null, so this first check fails and blocked is the id
      // reported.
      LinearLayout blocked = ViewBindings.findChildViewById(rootView, id);
      if (blocked == null) {
        break missingId;
      }

      id = R.id.blocked_content;
      MaterialTextView blockedContent = ViewBindings.findChildViewById(rootView, id);
      if (blockedContent == null) {
        break missingId;
      }

      id = R.id.commission;
      LinearLayout commission = ViewBindings.findChildViewById(rootView, id);
      if (commission == null) {
        break missingId;
      }

      id = R.id.commission_content;
      MaterialTextView commissionContent = ViewBindings.findChildViewById(rootView, id);
      if (commissionContent == null) {
        break missingId;
      }

      // The R.id names use underscores, as in entry_1, while the fields are camel case, as in
      // entry1; it is the R.id name that must match the layout.
      id = R.id.entry_1;
      TextInputEditText entry1 = ViewBindings.findChildViewById(rootView, id);
      if (entry1 == null) {
        break missingId;
      }

      id = R.id.entry_2;
      TextInputEditText entry2 = ViewBindings.findChildViewById(rootView, id);
      if (entry2 == null) {
        break missingId;
      }

      id = R.id.entry_3;
      TextInputEditText entry3 = ViewBindings.findChildViewById(rootView, id);
      if (entry3 == null) {
        break missingId;
      }

      id = R.id.entry_4;
      TextInputEditText entry4 = ViewBindings.findChildViewById(rootView, id);
      if (entry4 == null) {
        break missingId;
      }

      id = R.id.entry_layout_1;
      TextInputLayout entryLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (entryLayout1 == null) {
        break missingId;
      }

      id = R.id.entry_layout_2;
      TextInputLayout entryLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (entryLayout2 == null) {
        break missingId;
      }

      id = R.id.entry_layout_3;
      TextInputLayout entryLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (entryLayout3 == null) {
        break missingId;
      }

      id = R.id.entry_layout_4;
      TextInputLayout entryLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (entryLayout4 == null) {
        break missingId;
      }

      id = R.id.error_content;
      MaterialTextView errorContent = ViewBindings.findChildViewById(rootView, id);
      if (errorContent == null) {
        break missingId;
      }

      id = R.id.errors;
      LinearLayout errors = ViewBindings.findChildViewById(rootView, id);
      if (errors == null) {
        break missingId;
      }

      id = R.id.info;
      LinearLayout info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.info_content;
      MaterialTextView infoContent = ViewBindings.findChildViewById(rootView, id);
      if (infoContent == null) {
        break missingId;
      }

      id = R.id.layout_numbers;
      LinearLayout layoutNumbers = ViewBindings.findChildViewById(rootView, id);
      if (layoutNumbers == null) {
        break missingId;
      }

      id = R.id.out_of_stock;
      LinearLayout outOfStock = ViewBindings.findChildViewById(rootView, id);
      if (outOfStock == null) {
        break missingId;
      }

      id = R.id.out_of_stock_content;
      MaterialTextView outOfStockContent = ViewBindings.findChildViewById(rootView, id);
      if (outOfStockContent == null) {
        break missingId;
      }

      id = R.id.result_lost;
      Chip resultLost = ViewBindings.findChildViewById(rootView, id);
      if (resultLost == null) {
        break missingId;
      }

      id = R.id.result_won;
      Chip resultWon = ViewBindings.findChildViewById(rootView, id);
      if (resultWon == null) {
        break missingId;
      }

      // Because the search skips the root, row is always a descendant card, distinct from the
      // ConstraintLayout returned by getRoot.
      id = R.id.row;
      MaterialCardView row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      id = R.id.status;
      LinearLayout status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.success;
      LinearLayout success = ViewBindings.findChildViewById(rootView, id);
      if (success == null) {
        break missingId;
      }

      id = R.id.success_content;
      MaterialTextView successContent = ViewBindings.findChildViewById(rootView, id);
      if (successContent == null) {
        break missingId;
      }

      id = R.id.winning_content;
      MaterialTextView winningContent = ViewBindings.findChildViewById(rootView, id);
      if (winningContent == null) {
        break missingId;
      }

      id = R.id.winnings;
      LinearLayout winnings = ViewBindings.findChildViewById(rootView, id);
      if (winnings == null) {
        break missingId;
      }

      id = R.id.winnings_credit;
      LinearLayout winningsCredit = ViewBindings.findChildViewById(rootView, id);
      if (winningsCredit == null) {
        break missingId;
      }

      id = R.id.winnings_credit_info;
      MaterialTextView winningsCreditInfo = ViewBindings.findChildViewById(rootView, id);
      if (winningsCreditInfo == null) {
        break missingId;
      }

      // The cast runs only after every lookup has passed, so a root with all 29 ids that is not a
      // ConstraintLayout fails with a ClassCastException, not the missing-view message.
      return new LayoutTransactionCombinationDetailsBinding((ConstraintLayout) rootView, blocked,
          blockedContent, commission, commissionContent, entry1, entry2, entry3, entry4,
          entryLayout1, entryLayout2, entryLayout3, entryLayout4, errorContent, errors, info,
          infoContent, layoutNumbers, outOfStock, outOfStockContent, resultLost, resultWon, row,
          status, success, successContent, winningContent, winnings, winningsCredit,
          winningsCreditInfo);
    }
    // Turns the numeric id into its full resource name. For example,
    // "com.welrevia.stl:id/winnings_credit_info" when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the name from getResourceName rather than the raw integer, so the
    // failing id can be read directly from the stack trace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

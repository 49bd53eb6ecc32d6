/*
 * Binds the layout_draw_bet layout to public final fields: a ConstraintLayout root and twenty-four
 * required child views. These are five TextInputEditTexts, five TextInputLayouts, five
 * MaterialCardViews, four MaterialTextViews, three LinearLayouts, an ImageView and a
 * RelativeLayout. inflate builds the tree and passes the root to bind, and bind can also take a
 * tree inflated elsewhere. bind resolves the ids in a fixed order and constructs the object only
 * after all twenty-four are found, so no field can be null. A missing view makes bind throw a
 * NullPointerException that names the first missing id.
 */
package com.welrevia.stl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.welrevia.stl.R;

public final class LayoutDrawBetBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout. The other twenty-four fields are views inside this
   * tree.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout actions;

  @NonNull
  public final TextInputEditText betAmount;

  @NonNull
  public final MaterialCardView delete;

  /**
   * entry1 to entry4 and entryLayout1 to entryLayout4 are separate fields bound from separate ids.
   * This class does not tie an entry to a layout, so code that uses them must keep any pairing
   * itself.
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
  public final ImageView icon;

  @NonNull
  public final TextInputLayout layoutBet;

  @NonNull
  public final LinearLayout layoutNumbers;

  @NonNull
  public final MaterialCardView random;

  @NonNull
  public final MaterialCardView row;

  @NonNull
  public final MaterialTextView textType;

  /**
   * time is a MaterialCardView, not a text view. The MaterialTextView in this pair is timeValue.
   */
  @NonNull
  public final MaterialCardView time;

  @NonNull
  public final MaterialTextView timeValue;

  @NonNull
  public final MaterialCardView type;

  @NonNull
  public final MaterialTextView winningContent;

  @NonNull
  public final LinearLayout winnings;

  /**
   * Called only by bind, with arguments in field declaration order. With twenty-four parameters of
   * repeating types, swapping two of the same type, such as entry2 and entry3, still compiles, so
   * keep bind's argument list aligned with this signature.
   */
  private LayoutDrawBetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout actions, @NonNull TextInputEditText betAmount,
      @NonNull MaterialCardView delete, @NonNull TextInputEditText entry1,
      @NonNull TextInputEditText entry2, @NonNull TextInputEditText entry3,
      @NonNull TextInputEditText entry4, @NonNull TextInputLayout entryLayout1,
      @NonNull TextInputLayout entryLayout2, @NonNull TextInputLayout entryLayout3,
      @NonNull TextInputLayout entryLayout4, @NonNull MaterialTextView errorContent,
      @NonNull LinearLayout errors, @NonNull ImageView icon, @NonNull TextInputLayout layoutBet,
      @NonNull LinearLayout layoutNumbers, @NonNull MaterialCardView random,
      @NonNull MaterialCardView row, @NonNull MaterialTextView textType,
      @NonNull MaterialCardView time, @NonNull MaterialTextView timeValue,
      @NonNull MaterialCardView type, @NonNull MaterialTextView winningContent,
      @NonNull LinearLayout winnings) {
    this.rootView = rootView;
    this.actions = actions;
    this.betAmount = betAmount;
    this.delete = delete;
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
    this.icon = icon;
    this.layoutBet = layoutBet;
    this.layoutNumbers = layoutNumbers;
    this.random = random;
    this.row = row;
    this.textType = textType;
    this.time = time;
    this.timeValue = timeValue;
    this.type = type;
    this.winningContent = winningContent;
    this.winnings = winnings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the root's XML layout_ attributes are dropped and a
   * container that later adds it applies its own defaults.
   */
  @NonNull
  public static LayoutDrawBetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDrawBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. addView does the attaching, and it throws
    // NullPointerException when attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.layout_draw_bet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDrawBetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.actions;
      // Each lookup searches the descendants of rootView and yields null when no view has the id.
      // The implicit cast to RelativeLayout throws ClassCastException if a view of another class
      // has this id.
      RelativeLayout actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.bet_amount;
      TextInputEditText betAmount = ViewBindings.findChildViewById(rootView, id);
      if (betAmount == null) {
        break missingId;
      }

      id = R.id.delete;
      MaterialCardView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // The four entry ids are looked up in ascending order, then their four layouts. So if
      // entry_3 and entry_layout_1 are both missing, the message names entry_3.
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

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.layout_bet;
      TextInputLayout layoutBet = ViewBindings.findChildViewById(rootView, id);
      if (layoutBet == null) {
        break missingId;
      }

      id = R.id.layout_numbers;
      LinearLayout layoutNumbers = ViewBindings.findChildViewById(rootView, id);
      if (layoutNumbers == null) {
        break missingId;
      }

      id = R.id.random;
      MaterialCardView random = ViewBindings.findChildViewById(rootView, id);
      if (random == null) {
        break missingId;
      }

      id = R.id.row;
      MaterialCardView row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      id = R.id.text_type;
      MaterialTextView textType = ViewBindings.findChildViewById(rootView, id);
      if (textType == null) {
        break missingId;
      }

      // R.id.time must resolve to a MaterialCardView. A text view with that id is not null, but it
      // fails the cast on this assignment.
      id = R.id.time;
      MaterialCardView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_value;
      MaterialTextView timeValue = ViewBindings.findChildViewById(rootView, id);
      if (timeValue == null) {
        break missingId;
      }

      id = R.id.type;
      MaterialCardView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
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

      // Reached only when all twenty-four views exist. The root cast throws ClassCastException if
      // bind received something other than a ConstraintLayout.
      return new LayoutDrawBetBinding((ConstraintLayout) rootView, actions, betAmount, delete,
          entry1, entry2, entry3, entry4, entryLayout1, entryLayout2, entryLayout3, entryLayout4,
          errorContent, errors, icon, layoutBet, layoutNumbers, random, row, textType, time,
          timeValue, type, winningContent, winnings);
    }
    // id holds the last id assigned before the break. For example, it is R.id.winnings when every
    // view but winnings exists, and getResourceName expands it into the package:type/name form
    // used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

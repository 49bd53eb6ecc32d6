/*
 * Gives typed access to the 17 named views of the fragment_transaction_details layout and to its
 * RelativeLayout root, among them label_ and value text views, a RecyclerView, a FlexboxLayout and
 * a Button. inflate inflates the layout without attaching, adds it to a parent when asked, and
 * hands the tree to bind, which can also be called directly on an existing tree. bind looks the
 * IDs up in alphabetical order of their names and builds the binding only when all are found;
 * otherwise it throws a NullPointerException naming the first one missing.
 */
package com.welrevia.stl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.textview.MaterialTextView;
import com.welrevia.stl.R;

public final class FragmentTransactionDetailsBinding implements ViewBinding {
    /**
     * Root of the inflated tree, filled by casting the view passed to bind, so that view must be a
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button buttonReceipt;

    @NonNull
    public final RecyclerView combinations;

    @NonNull
    public final MaterialTextView date;

    /**
     * details is typed FlexboxLayout, so the view under R.id.details must be that class or a
     * subclass, or the lookup assignment throws ClassCastException.
     */
    @NonNull
    public final FlexboxLayout details;

    @NonNull
    public final ImageView drawLogo;

    @NonNull
    public final MaterialTextView game;

    @NonNull
    public final MaterialTextView labelDate;

    @NonNull
    public final MaterialTextView labelGame;

    @NonNull
    public final MaterialTextView labelTime;

    @NonNull
    public final MaterialTextView labelTotalBet;

    @NonNull
    public final MaterialTextView labelTotalCombinations;

    @NonNull
    public final MaterialTextView labelTransactionCode;

    @NonNull
    public final LinearLayout layoutReceipt;

    @NonNull
    public final MaterialTextView time;

    @NonNull
    public final MaterialTextView totalBet;

    @NonNull
    public final MaterialTextView totalCombinations;

    @NonNull
    public final MaterialTextView transactionCode;

    /**
     * Private, so only bind builds instances. Twelve parameters are MaterialTextView, six of them
     * in a row from labelDate to labelTransactionCode, so the compiler cannot catch a reordering;
     * any change here must be matched in bind's call or labels and values would land in the wrong
     * fields.
     */
    private FragmentTransactionDetailsBinding(@NonNull RelativeLayout rootView,
            @NonNull Button buttonReceipt, @NonNull RecyclerView combinations,
            @NonNull MaterialTextView date, @NonNull FlexboxLayout details,
            @NonNull ImageView drawLogo, @NonNull MaterialTextView game,
            @NonNull MaterialTextView labelDate, @NonNull MaterialTextView labelGame,
            @NonNull MaterialTextView labelTime, @NonNull MaterialTextView labelTotalBet,
            @NonNull MaterialTextView labelTotalCombinations,
            @NonNull MaterialTextView labelTransactionCode, @NonNull LinearLayout layoutReceipt,
            @NonNull MaterialTextView time, @NonNull MaterialTextView totalBet,
            @NonNull MaterialTextView totalCombinations, @NonNull MaterialTextView transactionCode) {
        this.rootView = rootView;
        this.buttonReceipt = buttonReceipt;
        this.combinations = combinations;
        this.date = date;
        this.details = details;
        this.drawLogo = drawLogo;
        this.game = game;
        this.labelDate = labelDate;
        this.labelGame = labelGame;
        this.labelTime = labelTime;
        this.labelTotalBet = labelTotalBet;
        this.labelTotalCombinations = labelTotalCombinations;
        this.labelTransactionCode = labelTransactionCode;
        this.layoutReceipt = layoutReceipt;
        this.time = time;
        this.totalBet = totalBet;
        this.totalCombinations = totalCombinations;
        this.transactionCode = transactionCode;
    }

    /**
     * Returns the RelativeLayout root unchanged, typed narrower than ViewBinding's View.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so layout_ attributes on the layout's root are not applied; the
     * three-argument overload lets the inflater build params from a parent.
     */
    @NonNull
    public static FragmentTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always gets attachToRoot false so it returns the inflated root, which bind
     * searches and casts; attaching, when requested, happens afterwards.
     */
    @NonNull
    public static FragmentTransactionDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_transaction_details, parent, false);
        // A true attachToParent needs a non-null parent, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // If bind throws, root has already been added to parent when attachToParent was true.
        return bind(root);
    }

    /**
     * Needs a RelativeLayout root that contains all 17 IDs among its descendants; searches start
     * at the root's children, so an ID on the root itself counts as missing.
     */
    @NonNull
    public static FragmentTransactionDetailsBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one breaks out
        // of the block and its ID is reported.
        int id;
        // id always holds the ID of the lookup in progress, so a break leaves behind exactly the
        // ID that was not found.
        missingId: {
            id = R.id.button_receipt;
            Button buttonReceipt = ViewBindings.findChildViewById(rootView, id);
            if (buttonReceipt == null) {
                break missingId;
            }

            id = R.id.combinations;
            RecyclerView combinations = ViewBindings.findChildViewById(rootView, id);
            if (combinations == null) {
                break missingId;
            }

            id = R.id.date;
            MaterialTextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.details;
            FlexboxLayout details = ViewBindings.findChildViewById(rootView, id);
            if (details == null) {
                break missingId;
            }

            id = R.id.draw_logo;
            // drawLogo is typed ImageView, so any ImageView subclass under R.id.draw_logo is
            // accepted; a view of an unrelated class throws ClassCastException on assignment
            // rather than breaking.
            ImageView drawLogo = ViewBindings.findChildViewById(rootView, id);
            if (drawLogo == null) {
                break missingId;
            }

            id = R.id.game;
            MaterialTextView game = ViewBindings.findChildViewById(rootView, id);
            if (game == null) {
                break missingId;
            }

            // Label and value views are separate required lookups: a layout with date but no
            // label_date still fails, with label_date named in the message.
            id = R.id.label_date;
            MaterialTextView labelDate = ViewBindings.findChildViewById(rootView, id);
            if (labelDate == null) {
                break missingId;
            }

            id = R.id.label_game;
            MaterialTextView labelGame = ViewBindings.findChildViewById(rootView, id);
            if (labelGame == null) {
                break missingId;
            }

            id = R.id.label_time;
            MaterialTextView labelTime = ViewBindings.findChildViewById(rootView, id);
            if (labelTime == null) {
                break missingId;
            }

            id = R.id.label_total_bet;
            MaterialTextView labelTotalBet = ViewBindings.findChildViewById(rootView, id);
            if (labelTotalBet == null) {
                break missingId;
            }

            id = R.id.label_total_combinations;
            MaterialTextView labelTotalCombinations = ViewBindings.findChildViewById(rootView, id);
            if (labelTotalCombinations == null) {
                break missingId;
            }

            id = R.id.label_transaction_code;
            MaterialTextView labelTransactionCode = ViewBindings.findChildViewById(rootView, id);
            if (labelTransactionCode == null) {
                break missingId;
            }

            id = R.id.layout_receipt;
            LinearLayout layoutReceipt = ViewBindings.findChildViewById(rootView, id);
            if (layoutReceipt == null) {
                break missingId;
            }

            id = R.id.time;
            MaterialTextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.total_bet;
            MaterialTextView totalBet = ViewBindings.findChildViewById(rootView, id);
            if (totalBet == null) {
                break missingId;
            }

            id = R.id.total_combinations;
            MaterialTextView totalCombinations = ViewBindings.findChildViewById(rootView, id);
            if (totalCombinations == null) {
                break missingId;
            }

            // transaction_code is the last lookup; past this check all 17 locals are non-null.
            id = R.id.transaction_code;
            MaterialTextView transactionCode = ViewBindings.findChildViewById(rootView, id);
            if (transactionCode == null) {
                break missingId;
            }

            // Only reached when every lookup succeeded; the cast fails with ClassCastException if
            // rootView is not a RelativeLayout.
            return new FragmentTransactionDetailsBinding((RelativeLayout) rootView, buttonReceipt,
                    combinations, date, details, drawLogo, game, labelDate, labelGame, labelTime,
                    labelTotalBet, labelTotalCombinations, labelTransactionCode, layoutReceipt, time,
                    totalBet, totalCombinations, transactionCode);
        }
        // Reached only via a break; getResourceName turns the failed ID into its full resource
        // name, for example the entry named transaction_code when that view is absent, and the
        // exception carries it after the fixed prefix.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

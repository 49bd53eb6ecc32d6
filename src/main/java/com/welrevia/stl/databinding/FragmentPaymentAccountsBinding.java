/*
 * Gives typed access to the four named views of the fragment_payment_accounts layout and to its
 * CoordinatorLayout root. inflate inflates the layout, optionally adds it to a parent, and passes
 * the tree to bind, which looks up add_account, layout_empty, list and refresh in that order and
 * either builds the binding with all four or throws a NullPointerException naming the first ID it
 * could not find.
 */
package com.welrevia.stl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.welrevia.stl.R;

public final class FragmentPaymentAccountsBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final FloatingActionButton addAccount;

    @NonNull
    public final LinearLayout layoutEmpty;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final SwipeRefreshLayout refresh;

    private FragmentPaymentAccountsBinding(@NonNull CoordinatorLayout rootView,
            @NonNull FloatingActionButton addAccount, @NonNull LinearLayout layoutEmpty,
            @NonNull RecyclerView list, @NonNull SwipeRefreshLayout refresh) {
        this.rootView = rootView;
        this.addAccount = addAccount;
        this.layoutEmpty = layoutEmpty;
        this.list = list;
        this.refresh = refresh;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPaymentAccountsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater always gets attachToRoot false so it returns the layout's own root, which bind
     * needs; a true attachToParent with a null parent throws at parent.addView.
     */
    @NonNull
    public static FragmentPaymentAccountsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_payment_accounts, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPaymentAccountsBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one breaks out
        // of the block and its ID is reported.
        int id;
        missingId: {
            id = R.id.add_account;
            FloatingActionButton addAccount = ViewBindings.findChildViewById(rootView, id);
            if (addAccount == null) {
                break missingId;
            }

            id = R.id.layout_empty;
            LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmpty == null) {
                break missingId;
            }

            id = R.id.list;
            // list is typed RecyclerView; if the view under this ID is of another class the
            // assignment throws ClassCastException instead of breaking out of the block.
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }

            id = R.id.refresh;
            SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            // Casting rootView requires a CoordinatorLayout root; bind on any other root type
            // fails here after all four lookups pass.
            return new FragmentPaymentAccountsBinding((CoordinatorLayout) rootView, addAccount,
                    layoutEmpty, list, refresh);
        }
        // Example: a tree lacking only refresh passes the first three checks, breaks with id set
        // to R.id.refresh, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

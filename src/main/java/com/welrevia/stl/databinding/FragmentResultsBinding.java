/*
 * Gives typed access to the layout_empty, refresh and results_list views of the fragment_results
 * layout, whose root is a LinearLayout. Both inflate overloads end in bind, which resolves the
 * three IDs in that order and either returns a binding holding all of them or throws a
 * NullPointerException naming the first one missing.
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

public final class FragmentResultsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutEmpty;

    @NonNull
    public final SwipeRefreshLayout refresh;

    @NonNull
    public final RecyclerView resultsList;

    private FragmentResultsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutEmpty, @NonNull SwipeRefreshLayout refresh,
            @NonNull RecyclerView resultsList) {
        this.rootView = rootView;
        this.layoutEmpty = layoutEmpty;
        this.refresh = refresh;
        this.resultsList = resultsList;
    }

    /**
     * Returns the LinearLayout root passed to bind, narrowed from ViewBinding's View so no cast is
     * needed.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentResultsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches; the view is added to parent afterwards only when attachToParent is
     * true, which then requires a non-null parent.
     */
    @NonNull
    public static FragmentResultsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_results, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentResultsBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one breaks out
        // of the block and its ID is reported.
        int id;
        // Searches start from rootView's children, so an ID placed on the root LinearLayout itself
        // would count as missing.
        missingId: {
            id = R.id.layout_empty;
            LinearLayout layoutEmpty = ViewBindings.findChildViewById(rootView, id);
            if (layoutEmpty == null) {
                break missingId;
            }

            id = R.id.refresh;
            SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
            if (refresh == null) {
                break missingId;
            }

            id = R.id.results_list;
            RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
            if (resultsList == null) {
                break missingId;
            }

            // The root must be a LinearLayout for this cast; all three locals are non-null here.
            return new FragmentResultsBinding((LinearLayout) rootView, layoutEmpty, refresh,
                    resultsList);
        }
        // Converts the failed ID held in id to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

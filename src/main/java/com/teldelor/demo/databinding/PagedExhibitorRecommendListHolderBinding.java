/*
 * Holds typed references to the views of the paged_exhibitor_recommend_list_holder layout, a
 * LinearLayout containing a RecyclerView and a DefiniteTextView title, using plain view binding
 * with no data variables. inflate always inflates without attaching, adds the view to the parent
 * only when asked, and then hands the result to bind. bind checks each required child by id and
 * builds the holder only if both are found; otherwise it throws with the missing resource name.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;

public final class PagedExhibitorRecommendListHolderBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, so callers reach the root as the ViewBinding
     * contract requires.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout contentContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final DefiniteTextView titleText;

    private PagedExhibitorRecommendListHolderBinding(@NonNull LinearLayout rootView,
        @NonNull LinearLayout contentContainer, @NonNull RecyclerView recyclerView,
        @NonNull DefiniteTextView titleText) {
        this.rootView = rootView;
        this.contentContainer = contentContainer;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PagedExhibitorRecommendListHolderBinding inflate(
        @NonNull LayoutInflater inflater) {
        // Shortcut with no parent and no attaching, so the root has no container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PagedExhibitorRecommendListHolderBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps root as the inflated view itself, which bind needs in
        // order to cast it to LinearLayout.
        View root = inflater.inflate(R.layout.paged_exhibitor_recommend_list_holder, parent, false);
        // Passing attachToParent true requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PagedExhibitorRecommendListHolderBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump to one shared error path, with id holding
        // whichever view was missing.
        missingId: {
            // The content container is the root view itself, so it needs no lookup and cannot be
            // missing.
            LinearLayout contentContainer = (LinearLayout) rootView;

            id = R.id.recycler_view;
            // findChildViewById searches the children of rootView for the id and returns null when
            // none has it.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title_text;
            DefiniteTextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new PagedExhibitorRecommendListHolderBinding((LinearLayout) rootView,
                contentContainer, recyclerView, titleText);
        }
        // Turns the numeric id into its resource name so the exception names the view that was not
        // found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

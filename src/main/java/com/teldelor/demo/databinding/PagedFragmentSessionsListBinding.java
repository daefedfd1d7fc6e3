/*
 * Declares the data-binding holder for the paged_fragment_sessions_list layout, a screen made of
 * an app bar with a collapsing toolbar, a banner fragment container, a recommendation title and
 * list, a content list with its progress bar, and a day selector with its own list, progress bar
 * and empty text. Each view is a final public field, filled once by the subclass constructor, so
 * the references never change for the life of the binding. The layout declares no bindable
 * variables, so the class only gives typed access to views. Instances come from the static inflate
 * and bind methods, which forward to ViewDataBinding with R.layout.paged_fragment_sessions_list.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.teldelor.demo.ui.views.MaterialIconTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class PagedFragmentSessionsListBinding extends ViewDataBinding {
    @NonNull
    public final FragmentContainerView bannerFragmentContainer;

    @NonNull
    public final RecyclerView contentListView;

    @NonNull
    public final ProgressBar contentProgressBar;

    @NonNull
    public final LinearLayout contentWrapView;

    @NonNull
    public final CoordinatorLayout coordinatorLayoutView;

    @NonNull
    public final FrameLayout daysContainer;

    @NonNull
    public final ProgressBar daysProgressBar;

    @NonNull
    public final RecyclerView daysView;

    @NonNull
    public final DefiniteTextView emptyText;

    @NonNull
    public final MaterialIconTextView expandBtn;

    /**
     * The root of the layout; the subclass fills this from slot 0 of its mapped views.
     */
    @NonNull
    public final ConstraintLayout filterableRootLayout;

    @NonNull
    public final LinearLayout recommendationContainerView;

    @NonNull
    public final RecyclerView recommendationListView;

    @NonNull
    public final DefiniteTextView recommendationTitle;

    @NonNull
    public final AppBarLayout supplementAppBar;

    @NonNull
    public final CollapsingToolbarLayout supplementToolbar;

    @NonNull
    public final LinearLayout topViewWrap;

    /**
     * Assigns each view in the order the subclass passes them; the parameter order must match the
     * subclass call exactly, because several parameters share a type, such as the three
     * RecyclerViews and the two ProgressBars, and a swap would still compile.
     */
    protected PagedFragmentSessionsListBinding(Object _bindingComponent, View _root,
        int _localFieldCount, FragmentContainerView bannerFragmentContainer,
        RecyclerView contentListView, ProgressBar contentProgressBar, LinearLayout contentWrapView,
        CoordinatorLayout coordinatorLayoutView, FrameLayout daysContainer,
        ProgressBar daysProgressBar, RecyclerView daysView, DefiniteTextView emptyText,
        MaterialIconTextView expandBtn, ConstraintLayout filterableRootLayout,
        LinearLayout recommendationContainerView, RecyclerView recommendationListView,
        DefiniteTextView recommendationTitle, AppBarLayout supplementAppBar,
        CollapsingToolbarLayout supplementToolbar, LinearLayout topViewWrap) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerFragmentContainer = bannerFragmentContainer;
        this.contentListView = contentListView;
        this.contentProgressBar = contentProgressBar;
        this.contentWrapView = contentWrapView;
        this.coordinatorLayoutView = coordinatorLayoutView;
        this.daysContainer = daysContainer;
        this.daysProgressBar = daysProgressBar;
        this.daysView = daysView;
        this.emptyText = emptyText;
        this.expandBtn = expandBtn;
        this.filterableRootLayout = filterableRootLayout;
        this.recommendationContainerView = recommendationContainerView;
        this.recommendationListView = recommendationListView;
        this.recommendationTitle = recommendationTitle;
        this.supplementAppBar = supplementAppBar;
        this.supplementToolbar = supplementToolbar;
        this.topViewWrap = topViewWrap;
    }

    /**
     * Uses the default component; with attachToRoot false, root only supplies layout parameters
     * and the caller must add the view itself.
     */
    @NonNull
    public static PagedFragmentSessionsListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PagedFragmentSessionsListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, which suits callers that attach the view later, such as a
        // fragment returning its view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PagedFragmentSessionsListBinding bind(@NonNull View view) {
        // Wraps an existing view; the layout id passed on below decides which concrete binding
        // ViewDataBinding builds for it.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PagedFragmentSessionsListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate overload reaches ViewDataBinding through this call or the one below, so
        // the layout id is named only in these places.
        return ViewDataBinding.<PagedFragmentSessionsListBinding>inflateInternal(inflater, R.layout.paged_fragment_sessions_list, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static PagedFragmentSessionsListBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as the four-argument form but fixed to no parent and no attaching.
        return ViewDataBinding.<PagedFragmentSessionsListBinding>inflateInternal(inflater, R.layout.paged_fragment_sessions_list, null, false, component);
    }

    @Deprecated
    @NonNull
    public static PagedFragmentSessionsListBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Cast required because the base bind is declared with the general ViewDataBinding type.
        return (PagedFragmentSessionsListBinding)bind(component, view, R.layout.paged_fragment_sessions_list);
    }
}

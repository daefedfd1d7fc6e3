/*
 * Binds a layout whose root view is itself a SearchView and exposes that view both as the root and
 * as the public searchView field. inflate never lets the inflater attach; it adds the view to the
 * parent itself when asked and then hands the root to bind, which checks for null and casts.
 */
package com.teldelor.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;

import com.teldelor.demo.R;

/**
 * This class holds explicit reference to the child views
 */
public final class SearchViewLayoutBinding implements ViewBinding {
  private final SearchView rootView;

  public final SearchView searchView;

  private SearchViewLayoutBinding(SearchView rootView, SearchView searchView) {
    this.rootView = rootView;
    this.searchView = searchView;
  }

  @Override
  public SearchView getRoot() {
    return rootView;
  }

  public static SearchViewLayoutBinding inflate(LayoutInflater layoutInflater) {
    // No parent and no attachment, so the null parent is never touched.
    return inflate(layoutInflater, null, false);
  }

  public static SearchViewLayoutBinding inflate(LayoutInflater layoutInflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the inflater returns the SearchView itself. parent must be non-null
    // if attachToParent is true, because addView is called on it.
    View root = layoutInflater.inflate(R.layout.search_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return SearchViewLayoutBinding.bind(root);
  }

  /**
   * Throws NullPointerException for a null view, and ClassCastException if the view is not a
   * SearchView.
   */
  public static SearchViewLayoutBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view is also the search view itself
    SearchView rootView_ = (SearchView) rootView;
    // Both constructor arguments are the same object, so getRoot() and searchView return the same
    // view.
    return new SearchViewLayoutBinding(rootView_, rootView_);
  }
}

/*
 * Concrete binding for fragment_expo_fp: it collects the views of the inflated tree into an array
 * by slot and hands the array entries to the parent constructor as typed fields. A static table
 * maps each view ID to its slot, and the private constructor's casts read the same slots, so the
 * table and the casts must agree. The binding has no variables, observed fields or expressions.
 * Its dirty-flag cycle of invalidateAll, hasPendingBindings and executeBindings therefore only
 * sets and clears one bit and writes nothing to the views.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldelor.demo.R;

public class FragmentExpoFpBindingImpl extends FragmentExpoFpBinding {

  /**
   * Null because the layout has no included layouts to map.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps view IDs to array slots 1 to 29; slot 0 is not listed because it holds the root view, the
   * CoordinatorLayout that becomes mapCoordinator.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.map_container, 1);
    sViewsWithIds.put(R.id.destination_block, 2);
    sViewsWithIds.put(R.id.origin, 3);
    sViewsWithIds.put(R.id.mask_origin, 4);
    sViewsWithIds.put(R.id.destination, 5);
    sViewsWithIds.put(R.id.mask_destination, 6);
    sViewsWithIds.put(R.id.btn_cancel, 7);
    sViewsWithIds.put(R.id.btn_start_route, 8);
    sViewsWithIds.put(R.id.route_waiting_hint, 9);
    sViewsWithIds.put(R.id.route_type, 10);
    sViewsWithIds.put(R.id.standardBottomSheet, 11);
    sViewsWithIds.put(R.id.peek_container, 12);
    sViewsWithIds.put(R.id.sheet_peek, 13);
    sViewsWithIds.put(R.id.bottom_sheet_fragment, 14);
    sViewsWithIds.put(R.id.search_fragment_container, 15);
    sViewsWithIds.put(R.id.info_container, 16);
    sViewsWithIds.put(R.id.info_group, 17);
    sViewsWithIds.put(R.id.info_text, 18);
    sViewsWithIds.put(R.id.info_progress, 19);
    sViewsWithIds.put(R.id.error_container, 20);
    sViewsWithIds.put(R.id.error_group, 21);
    sViewsWithIds.put(R.id.error_text, 22);
    sViewsWithIds.put(R.id.retry_button, 23);
    sViewsWithIds.put(R.id.route_error_container, 24);
    sViewsWithIds.put(R.id.route_error_group, 25);
    sViewsWithIds.put(R.id.route_error_title, 26);
    sViewsWithIds.put(R.id.route_error_text_from, 27);
    sViewsWithIds.put(R.id.route_error_text_to, 28);
    sViewsWithIds.put(R.id.route_error_button, 29);
  }

  public FragmentExpoFpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks root and returns the views indexed by slot; the size 30 must exceed the
    // highest slot in sViewsWithIds, which is 29.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
  }
  private FragmentExpoFpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 means no observable fields are tracked, matching the empty onFieldChange. Each cast
    // reads the slot the table gave that ID, for example bindings[14] is
    // R.id.bottom_sheet_fragment and becomes bottomSheetFragment. Parameter order follows the
    // parent constructor, not the slot numbers.
    super(bindingComponent, root, 0
      , (android.widget.FrameLayout) bindings[14]
      , (com.teldelor.demo.ui.views.DefiniteButton) bindings[7]
      , (com.teldelor.demo.ui.views.DefiniteButton) bindings[8]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
      , (androidx.cardview.widget.CardView) bindings[2]
      , (com.google.android.material.card.MaterialCardView) bindings[20]
      , (android.widget.LinearLayout) bindings[21]
      , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[22]
      , (com.google.android.material.card.MaterialCardView) bindings[16]
      , (android.widget.LinearLayout) bindings[17]
      , (android.widget.ProgressBar) bindings[19]
      , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[18]
      , (com.expofp.fplan.FplanView) bindings[1]
      , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
      , (android.view.View) bindings[6]
      , (android.view.View) bindings[4]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
      , (android.widget.FrameLayout) bindings[12]
      , (com.google.android.material.button.MaterialButton) bindings[23]
      , (com.google.android.material.button.MaterialButton) bindings[29]
      , (com.google.android.material.card.MaterialCardView) bindings[24]
      , (android.widget.LinearLayout) bindings[25]
      , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[27]
      , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[28]
      , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[26]
      , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[10]
      , (android.widget.LinearLayout) bindings[9]
      , (android.widget.FrameLayout) bindings[15]
      , (android.widget.FrameLayout) bindings[13]
      , (android.widget.LinearLayout) bindings[11]
      );
    // Clears the root's plain tag before setRootTag records this binding on the root view.
    this.mapCoordinator.setTag(null);
    setRootTag(root);
    // Raises the single dirty flag so that a first bind pass is scheduled.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Sets bit 0x1, the only flag this binding has, under the same lock that executeBindings uses,
    // then schedules a rebind.
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // After construction the flags hold 0x1 from invalidateAll, so this reports true until
    // executeBindings clears them.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for every variableId and stores nothing, since there is no variable to set.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The switch has no cases because the constructor registers 0 observed fields, so every call
    // returns false.
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // With no expressions there is nothing to write; the pass only resets the flags under the
    // lock.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}

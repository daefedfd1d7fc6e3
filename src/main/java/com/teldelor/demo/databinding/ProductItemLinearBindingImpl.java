/*
 * Wires the product_item_linear layout into its abstract binding. A static table maps view ids to
 * slots in the array that mapBindings fills: slot 0 is the root ConstraintLayout, and slot 1 is
 * the included star_container. The private constructor casts each slot into its field. There are
 * no variables of its own, so the binding's work is keeping the nested star container binding in
 * step through invalidation, lifecycle owner, pending checks and execution. mDirtyFlags, guarded
 * by synchronizing on this, records whether a rebind is owed.
 */
package com.teldelor.demo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.teldelor.demo.R;

public class ProductItemLinearBindingImpl extends ProductItemLinearBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // 11 slots, indexes 0 to 10. Slot 1 holds star_container, included by the root.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(0, new String[] {"star_container"}, new int[] {1}, new int[] {R.layout.star_container});
    // Id to slot index. For example, R.id.divider maps to slot 10, the highest.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.imageWrap, 2);
    sViewsWithIds.put(R.id.image, 3);
    sViewsWithIds.put(R.id.title_tv, 4);
    sViewsWithIds.put(R.id.company_tv, 5);
    sViewsWithIds.put(R.id.productCheckIconWrapView, 6);
    sViewsWithIds.put(R.id.productCheckIconWrap, 7);
    sViewsWithIds.put(R.id.productCheckIcon, 8);
    sViewsWithIds.put(R.id.barrier, 9);
    sViewsWithIds.put(R.id.divider, 10);
  }

  /**
   * The root has no id in the table, so it gets no public field. It is kept here from slot 0 only
   * to clear its tag.
   */
  private final ConstraintLayout mboundView0;

  /**
   * Bit 0x2 means a full rebind is pending and bit 0x1 means the included binding changed. The
   * constructor's invalidateAll replaces the initial -1 with 0x2.
   */
  private long mDirtyFlags = -1;

  public ProductItemLinearBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ProductItemLinearBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the single observed local field, starContainer, handled as local field 0. Each
    // index must match sViewsWithIds; for example, barrier comes from slot 9.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.Barrier) bindings[9]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[5]
        , (android.view.View) bindings[10]
        , (com.teldelor.libraries.utils.widget.UniversalExternalImage) bindings[3]
        , (com.google.android.material.card.MaterialCardView) bindings[2]
        , (com.teldelor.demo.ui.views.MaterialIconTextView) bindings[8]
        , (com.google.android.material.card.MaterialCardView) bindings[7]
        , (android.widget.FrameLayout) bindings[6]
        , (StarContainerBinding) bindings[1]
        , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Removes the tag the root carried for mapBindings once the mapping is done.
    this.mboundView0.setTag(null);
    // Registers starContainer as contained in this binding, so its rebind requests are routed
    // through this one.
    setContainedBinding(this.starContainer);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than OR-ing drops bit 0x1, since a full rebind covers it.
        mDirtyFlags = 0x2L;
    }
    // The child is invalidated before requestRebind, so the scheduled pass finds it dirty.
    starContainer.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (starContainer.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    starContainer.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the starContainer slot, is handled, and any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeStarContainer((StarContainerBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeStarContainer(StarContainerBinding StarContainer, int fieldId) {
    // field id 0 stands for a change of all fields
    if (fieldId == 0) {
      synchronized(this) {
              // Sets bit 0x1. Returning true asks the library for a rebind, while other field ids
              // are ignored.
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Cleared first, under the lock, so a change flagged during the pass is not lost.
      mDirtyFlags = 0;
    }
    // The only work in the pass is running the included binding's pending bindings.
    ViewDataBinding.executeBindingsOn(starContainer);
  }
}

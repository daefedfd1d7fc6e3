/*
 * Implements the HMS barcode capture binding by finding its views once and passing them, typed, to
 * the abstract parent. mapBindings fills a 25-slot array from the view tree using the id-to-slot
 * table, and the private constructor casts each slot into the parent's parameter order. No
 * variables or observable fields exist, so the only state is a dirty flag that invalidateAll sets
 * and executeBindings clears.
 */
package com.teldelor.demo.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.teldelor.demo.R;
import com.teldelor.demo.ui.views.DefiniteTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class BarcodeCaptureHmsBindingImpl extends BarcodeCaptureHmsBinding  {

    /**
     * Null because no included layouts take part in binding.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table without a surface entry, so no_camera_container follows preview at slot 12
     * and later slots are one lower than in the portrait table. Slot 0 is the root and 24 is the
     * highest slot.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.top_container, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.debug_container, 5);
        sViewsWithIds.put(R.id.debug_input_text_layout, 6);
        sViewsWithIds.put(R.id.debug_edit, 7);
        sViewsWithIds.put(R.id.debug_code_selector, 8);
        sViewsWithIds.put(R.id.hint, 9);
        sViewsWithIds.put(R.id.camera_container, 10);
        sViewsWithIds.put(R.id.preview, 11);
        sViewsWithIds.put(R.id.no_camera_container, 12);
        sViewsWithIds.put(R.id.no_camera_title, 13);
        sViewsWithIds.put(R.id.no_camera_hint, 14);
        sViewsWithIds.put(R.id.scan_overlay, 15);
        sViewsWithIds.put(R.id.error_container, 16);
        sViewsWithIds.put(R.id.error_flow, 17);
        sViewsWithIds.put(R.id.error_icon, 18);
        sViewsWithIds.put(R.id.error_title, 19);
        sViewsWithIds.put(R.id.error_text, 20);
        sViewsWithIds.put(R.id.error_button, 21);
        sViewsWithIds.put(R.id.debug_done_container, 22);
        sViewsWithIds.put(R.id.debug_done_btn, 23);
        sViewsWithIds.put(R.id.progressBar, 24);
    }

    /**
     * All bits start set, but the constructor's invalidateAll call replaces that with 0x1.
     */
    private long mDirtyFlags = -1L;

    public BarcodeCaptureHmsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 slots hold the root plus 24 ids; this size must grow with any new entry in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private BarcodeCaptureHmsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the parent's parameter types; slot 11, preview, is cast to FrameLayout
        // here to fit that field.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (MaterialCardView) bindings[10]
            , (Spinner) bindings[8]
            , (ConstraintLayout) bindings[5]
            , (Button) bindings[23]
            , (CardView) bindings[22]
            , (TextInputEditText) bindings[7]
            , (TextInputLayout) bindings[6]
            , (MaterialButton) bindings[21]
            , (ConstraintLayout) bindings[16]
            , (Flow) bindings[17]
            , (ImageView) bindings[18]
            , (DefiniteTextView) bindings[20]
            , (DefiniteTextView) bindings[19]
            , (AppCompatTextView) bindings[9]
            , (LinearLayout) bindings[12]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[13]
            , (FrameLayout) bindings[11]
            , (ProgressBar) bindings[24]
            , (FrameLayout) bindings[15]
            , (DefiniteTextView) bindings[4]
            , (Toolbar) bindings[2]
            , (LinearLayout) bindings[3]
            , (ConstraintLayout) bindings[0]
            );
        // Clears the tag that let mapBindings recognise the root.
        this.topLayout.setTag(null);
        // Stores this binding on the root view for later lookup from that view.
        setRootTag(root);
        // Marks the binding pending and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps flag reads and writes consistent between threads.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from invalidateAll until executeBindings resets the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports true for any id without keeping the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions to apply; a rebind only resets the pending flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

/*
 * Binds the portrait barcode capture screen by finding its views once and handing them to the
 * parent binding as typed fields. The public constructor has mapBindings walk the view tree into
 * an array, using the static id-to-slot table, and the private constructor casts each slot to its
 * field. No variables or observable fields are bound, so the dirty flag only tracks whether a
 * rebind has been asked for, and executeBindings clears it.
 */
package com.teldelor.demo.databinding;

import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.teldelor.demo.R;

public class BarcodeCaptureBindingImpl extends BarcodeCaptureBinding  {

    /**
     * Null because no included layouts take part in binding, so mapBindings has no include entries
     * to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root, so the 25 ids use
     * slots 1 to 25, and the array size given to mapBindings must stay one more than the highest
     * slot.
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
        sViewsWithIds.put(R.id.surface, 12);
        sViewsWithIds.put(R.id.no_camera_container, 13);
        sViewsWithIds.put(R.id.no_camera_title, 14);
        sViewsWithIds.put(R.id.no_camera_hint, 15);
        sViewsWithIds.put(R.id.scan_overlay, 16);
        sViewsWithIds.put(R.id.error_container, 17);
        sViewsWithIds.put(R.id.error_flow, 18);
        sViewsWithIds.put(R.id.error_icon, 19);
        sViewsWithIds.put(R.id.error_title, 20);
        sViewsWithIds.put(R.id.error_text, 21);
        sViewsWithIds.put(R.id.error_button, 22);
        sViewsWithIds.put(R.id.debug_done_container, 23);
        sViewsWithIds.put(R.id.debug_done_btn, 24);
        sViewsWithIds.put(R.id.progressBar, 25);
    }

    /**
     * Starts with all bits set, but the constructor calls invalidateAll, which sets it to 0x1
     * before any rebind runs.
     */
    private long mDirtyFlags = -1L;

    public BarcodeCaptureBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 26-slot array from the views under root, using sViewsWithIds; a slot
        // it finds no view for stays null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private BarcodeCaptureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order; for example slot 22,
        // error_button, becomes the errorButton argument. Its guideline argument is null because
        // no slot holds one in this layout.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (Spinner) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (Button) bindings[24]
            , (CardView) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.helper.widget.Flow) bindings[18]
            , (ImageView) bindings[19]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[21]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) null
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (com.teldelor.demo.ui.camera.CameraSourcePreview) bindings[11]
            , (ProgressBar) bindings[25]
            , (FrameLayout) bindings[16]
            , (SurfaceView) bindings[12]
            , (com.teldelor.demo.ui.views.DefiniteTextView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            );
        // Clears the tag that marked the root for mapBindings once the mapping is done.
        this.topLayout.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are locked because they may be read and written from threads other than the
        // one running the rebind.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the library to schedule executeBindings, which clears the flag set above.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings resets the flags to zero.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports true for every variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent gets a local field count of 0, so no observed field ever reports a change
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to apply, so a rebind only clears the pending flag.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}

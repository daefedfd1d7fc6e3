/*
 * Handles a save result by passing the saved id onward; the string value is ignored.
 */
package com.teldelor.demo.barcode.editcontact

import com.teldelor.libraries.utils.extension.WeakRef

internal class EditContactViewModelSaveBadgeCallback(private val viewModel: EditContactViewModel, private val weakSelf:WeakRef< EditContactViewModel>):(Long,String)->Unit{
    override fun invoke(id:Long,value:String) {
        weakSelf.resolveWeakSelf()?.onScanSaved(id)
        // Runs even when the weak reference no longer resolves.
        viewModel.initLeadQuestions()
    }
}

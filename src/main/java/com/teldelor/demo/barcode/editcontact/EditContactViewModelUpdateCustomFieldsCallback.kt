/*
 * Accepts a flag-and-number pair and ignores it, so invoking it has no effect.
 */
package com.teldelor.demo.barcode.editcontact

internal object EditContactViewModelUpdateCustomFieldsCallback:(Pair<Boolean,Int>)->Unit{
    override fun invoke(it:Pair<Boolean,Int>) {
    }
}

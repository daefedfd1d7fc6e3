/*
 * Accepts two flags and a text and does nothing with them.
 */
package com.teldelor.demo.barcode.editcontact

internal object EditContactViewModelUpdateConnectionCallback:(Boolean,Boolean,String)->Unit{
    override fun invoke(first:Boolean,second:Boolean,text:String) {
    }
}

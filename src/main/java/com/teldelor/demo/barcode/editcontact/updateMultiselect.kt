/*
 * Finds the lead question named formName and, if it is a select, puts a copy with the new options
 * into a copied list. It then stores that list and refreshes the custom fields.
 */
package com.teldelor.demo.barcode.editcontact

import com.teldelor.demo.customForms.model.CustomForm
import com.teldelor.demo.customForms.model.SelectedOptions
import java.util.concurrent.CopyOnWriteArrayList

internal fun updateMultiselect(viewModel:EditContactViewModel,formName:String,value:List<SelectedOptions>){
    viewModel.leadQuestionsSource?.let{
        val list = CopyOnWriteArrayList(it)
        val index = list.indexOfFirst{it.name == formName}
        // An unknown name or a form that is not a select leaves all state untouched.
        if(index > -1){
            (list[index] as? CustomForm.Select)?.let{
                list[index] = it.copy(selectedOptions = value)
                viewModel.leadQuestionsSource = list
                viewModel.updateCustomFields()
            }
        }
    }
}

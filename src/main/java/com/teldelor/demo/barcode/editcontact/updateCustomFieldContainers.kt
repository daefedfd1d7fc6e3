/*
 * Builds display containers for custom form items on the default dispatcher, either validating
 * every item or clearing the error of the one item equal to clearErrorForm. Validation writes,
 * through the caller's refs, whether any error appeared and where the first one was.
 */
package com.teldelor.demo.barcode.editcontact

import com.teldelor.demo.customForms.model.CustomFormInterface
import com.teldelor.demo.customForms.model.CustomFormItemContainer
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun CopyOnWriteArrayList<CustomFormInterface>.updateCustomFieldContainers(validate:Boolean,clearErrorForm:CustomFormInterface?,model:EditContactViewModel,hasValidErrorResult:Ref.BooleanRef,position:Ref.IntRef):List<CustomFormItemContainer>{
    return withContext(Dispatchers.Default){
        mapIndexed{i,cfi->
            val item = if(validate){
                cfi.validate().also {
                    // Once the flag is true, later items are still validated but no longer change
                    // the flag or position.
                    if(!hasValidErrorResult.element){
                        hasValidErrorResult.element = it.hasValidateError
                        // For example, if items 0, 1 and 2 give no error, an error and an error,
                        // position becomes 1.
                        if(hasValidErrorResult.element && position.element == -1){
                            position.element = i
                        }
                    }
                }
            }else if(clearErrorForm == cfi){
                cfi.clearError()
            }else{
                cfi
            }
            CustomFormItemContainer(item, model.colorLastTime)
        }
    }
}

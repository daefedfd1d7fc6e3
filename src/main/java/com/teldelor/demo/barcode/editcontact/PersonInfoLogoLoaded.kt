/*
 * Logo-load callback for a person's profile header: a loaded drawable reveals the logo container
 * and tags the logo view with the person's account id.
 */
package com.teldelor.demo.barcode.editcontact

import android.graphics.drawable.Drawable
import android.view.View
import com.teldelor.demo.databinding.PersonProfileHeaderBinding

internal class PersonInfoLogoLoaded(
    private val binding: PersonProfileHeaderBinding,
    private val person: EditContactViewModel.PersonAccountInfo
) : (Drawable?) -> Unit {
    override fun invoke(drawable: Drawable?) {
        if (drawable != null) {
            binding.topLogoContainer.visibility = View.VISIBLE
            binding.personLogo.tag = person.accountInfo.id
        }
    }
}

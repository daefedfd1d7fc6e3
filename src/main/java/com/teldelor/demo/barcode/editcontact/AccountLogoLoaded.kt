/*
 * Logo-load callback for the profile header: when the image loads, it shows the logo container and
 * records which account's logo is displayed.
 */
package com.teldelor.demo.barcode.editcontact

import android.graphics.drawable.Drawable
import android.view.View
import com.teldelor.demo.databinding.PersonProfileHeaderBinding
import com.teldelor.demo.tools.db.entity.helpers.Account

internal class AccountLogoLoaded(
    private val binding: PersonProfileHeaderBinding,
    private val personAccount: Account
) : (Drawable?) -> Unit {
    override fun invoke(drawable: Drawable?) {
        // A null drawable leaves the header untouched.
        if (drawable != null) {
            binding.topLogoContainer.visibility = View.VISIBLE
            binding.personLogo.tag = personAccount.id
        }
    }
}

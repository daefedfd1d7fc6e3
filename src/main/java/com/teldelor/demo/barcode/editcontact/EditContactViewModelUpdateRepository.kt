/*
 * Reads the update repository from the shared app instance on every call; the result may be null.
 */
package com.teldelor.demo.barcode.editcontact

import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.tools.db.repository.RepositoryUpdate

internal object EditContactViewModelUpdateRepository:()->RepositoryUpdate?{
    override fun invoke() = AppDelegate.instance.updateRepository
}

/*
 * Returns the activity's ViewModelStore on each call, for code expecting a store-producing
 * function.
 */
package com.teldelor.demo.meeting.wizard

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity): () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}

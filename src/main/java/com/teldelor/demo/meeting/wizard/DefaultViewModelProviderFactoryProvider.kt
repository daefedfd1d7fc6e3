/*
 * Hands out the activity's default ViewModel factory on each call, for code expecting a
 * factory-producing function.
 */
package com.teldelor.demo.meeting.wizard

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class DefaultViewModelProviderFactoryProvider(private val activity: ComponentActivity): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}

/*
 * Adapts a Boolean-returning function into AppBarConfiguration's up listener and returns its
 * result. Equality and hash follow the wrapped function, so two wrappers of one function compare
 * equal.
 */
package com.teldelor.demo.meeting.wizard

import androidx.navigation.ui.AppBarConfiguration
import kotlin.jvm.internal.FunctionAdapter

class NavigateUpListener(private val function: () -> Boolean): AppBarConfiguration.OnNavigateUpListener, FunctionAdapter {

    override fun equals(other: Any?): Boolean =
        other is AppBarConfiguration.OnNavigateUpListener && other is FunctionAdapter && this.getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = this.getFunctionDelegate().hashCode()

    override fun onNavigateUp(): Boolean = this.function()

    override fun getFunctionDelegate(): Function<*> = function
}

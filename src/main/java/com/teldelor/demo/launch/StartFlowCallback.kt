/*
 * Callback that resumes the launch view model's start flow when invoked.
 */
package com.teldelor.demo.launch

class StartFlowCallback(private val viewModel: LaunchViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.startFlow()
    }
}

/*
 * Gates the launch flow behind a login and password screen. The fragment inflates a data-bound
 * layout and binds the nested view model and itself as the click handler. On login it compares the
 * entered values with the start authorization in common settings. A match calls startAuthSuccess
 * on the activity-scoped launch view model, and a mismatch shows a red snackbar. The nested view
 * model enables the login button only while both fields are non-empty, and sends a timing analytic
 * when it is created.
 */
package com.teldelor.demo.launch

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.Bindable
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.teldelor.demo.BR
import com.teldelor.demo.R
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.FragmentLaunchAuthBinding
import com.teldelor.demo.launch.login.LoginClickInteraction
import com.teldelor.demo.models.livedata.ObservableViewModel
import com.teldelor.demo.tools.analytics.socket.AnalyticsTimingInfoInterface
import com.teldelor.demo.tools.utils.OnEditorEnterAction
import com.teldelor.libraries.utils.extension.hideKeyboard
import com.google.android.material.snackbar.Snackbar

internal class StartAuthFragment : Fragment(), LoginClickInteraction {
    companion object {
        private const val TAG = "StartAuthFragment"
    }

    /**
     * Scoped to the host activity, so the success signal reaches the launch flow outside this
     * fragment.
     */
    private val activityViewModel by activityViewModels<LaunchViewModel>()
    private val viewModel by viewModels<LaunchAuthViewModel>()
    private lateinit var binding: FragmentLaunchAuthBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLaunchAuthBinding.inflate(inflater, container, false)
        binding.apply {
            // Without a lifecycle owner, LiveData bound in the layout, such as enableLoginButton,
            // would not refresh the views.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@StartAuthFragment.viewModel
            handler = this@StartAuthFragment
            // The keyboard enter action goes through onLogin, so it gets the same enabled check as
            // the button.
            onEditorGoLogin = OnEditorEnterAction { view ->
                onLogin(view)
            }
        }
        (activity as? LaunchColorizeListener)?.colorize()

        return binding.root
    }

    override fun onLogin(view: View) {
        // The value is null until either field is set, and comparing with true treats that as
        // disabled.
        if (viewModel.enableLoginButton.value == true) {
            hideKeyboard(view.context)
            // Entered credentials must match the configured start authorization
            if (viewModel.userLogin != AppDelegate.instance.commonSettings.startAuthorization?.user
                || viewModel.userPassword != AppDelegate.instance.commonSettings.startAuthorization?.password
            ) {
                Snackbar.make(
                    binding.root,
                    R.string.authenticate_wrong,
                    Snackbar.LENGTH_LONG
                )
                    .setTextColor(Color.WHITE)
                    .apply {
                        // Here view is the snackbar's own view, not the onLogin parameter.
                        this.view.setBackgroundColor(Color.RED)
                    }
                    .show()
            } else {
                activityViewModel.startAuthSuccess()
            }
        }
    }

    class LaunchAuthViewModel : ObservableViewModel(), AnalyticsTimingInfoInterface {

        private val _enableLoginButton = MutableLiveData<Boolean>()
        val enableLoginButton: LiveData<Boolean>
            get() = _enableLoginButton

        private val _userLogin = MutableLiveData<String>()

        @get:Bindable
        var userLogin: String
            get() = _userLogin.value ?: ""
            set(value) {
                // Notifies bindings only on a real change, so two-way binding does not re-fire for
                // an unchanged value.
                if (_userLogin.value != value) {
                    _userLogin.value = value
                    notifyPropertyChanged(BR.userLogin)
                }
                // Recomputed on every set. For example, login "a" with an empty password gives
                // false, and setting the password to "b" then gives true.
                _enableLoginButton.value = value.isNotEmpty() && userPassword.isNotEmpty()
            }

        private val _userPassword = MutableLiveData<String>()

        @get:Bindable
        var userPassword: String
            get() = _userPassword.value ?: ""
            set(value) {
                if (_userPassword.value != value) {
                    _userPassword.value = value
                    notifyPropertyChanged(BR.userPassword)
                }
                _enableLoginButton.value = value.isNotEmpty() && userLogin.isNotEmpty()
            }

        override val timingAnalyticName: String = "start auth"

        init {
            // Runs once per view-model instance, which is kept across configuration changes.
            AppDelegate.instance.analyticManager.sendTimingAnalytic(this)
        }
    }
}

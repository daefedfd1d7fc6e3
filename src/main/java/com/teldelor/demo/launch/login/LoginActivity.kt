/*
 * Hosts the login screen: on first creation it shows an external login fragment when the app
 * config gives an external login URL, otherwise the regular login fragment. The fragments report
 * success through the two interface methods, which hand the user data to the view model. When the
 * view model's result holds a value, the activity finishes with RESULT_OK for true or
 * RESULT_CANCELED for false. Back and the up button finish it as cancelled, and LoginContract lets
 * callers launch it and read the outcome as a Boolean.
 */
package com.teldelor.demo.launch.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.teldelor.demo.R
import com.teldelor.demo.activities.BaseLocaleActivity
import com.teldelor.demo.app.AppDelegate
import com.teldelor.demo.databinding.LoginActivityBinding
import com.teldelor.demo.launch.login.external.ExternalLoginFragment
import com.teldelor.demo.launch.login.external.ExternalLoginViewModelInterface
import com.teldelor.demo.launch.login.regular.LoginFragment
import com.teldelor.demo.models.User
import com.teldelor.demo.ui.activityBinding

class LoginActivity : BaseLocaleActivity(),
    LoginViewModelInterface,
    ExternalLoginViewModelInterface {

    companion object {

        fun startLoginIntent(context: Context): Intent {
            val i = Intent(context, LoginActivity::class.java)
            i.putExtra("is_hierarchy", true)
            return i
        }

        private val TAG = LoginActivity::class.java.simpleName
    }

    private val viewModel: LoginActivityViewModel by viewModels()

    private val binding by activityBinding<LoginActivityBinding>(R.layout.login_activity)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Skipped after recreation because the fragment manager restores the existing fragment,
        // and replacing it would discard that fragment's state.
        if (savedInstanceState == null) {
            val externalLoginUrl = AppDelegate.getInstance().config?.externalLoginUrl
            val fragment: Fragment = externalLoginUrl?.let {
                ExternalLoginFragment.newInstance(it, AppDelegate.getInstance().event?.webUrl)
            } ?: LoginFragment()
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.container, fragment)
                commit()
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.result.observe(this@LoginActivity) { info ->
                info?.infoOrNull?.let {
                    // A null result, or a null value inside it, leaves the activity open.
                    if (it) setResult(Activity.RESULT_OK) else setResult(Activity.RESULT_CANCELED)
                    finish()
                }
            }
        }

        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up arrow goes through the same callback, so both paths set RESULT_CANCELED.
            backPressedCallback.handleOnBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            setResult(Activity.RESULT_CANCELED)
            // Removing itself first lets the dispatcher fall through to the next handler or the
            // default finish instead of calling this callback again.
            remove()
            onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun loginSuccess(userJson: String) {
        viewModel.loginSuccessFromJson(userJson)
    }

    override fun userLoginSuccess(userJson: User.UserJson) {
        viewModel.loginSuccessFromJson(userJson)
    }

    class LoginContract : ActivityResultContract<Unit, Boolean>() {
        override fun createIntent(context: Context, input: Unit): Intent {
            return startLoginIntent(context)
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Boolean {
            // Any code other than RESULT_OK, including the cancel set on back press, yields false.
            return resultCode == Activity.RESULT_OK
        }
    }
}

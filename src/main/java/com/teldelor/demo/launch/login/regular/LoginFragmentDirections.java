package com.teldelor.demo.launch.login.regular;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.teldelor.demo.R;

/**
 * Each call returns a new ActionOnlyNavDirections holding only the action id.
 */
public class LoginFragmentDirections {
  private LoginFragmentDirections() {
  }

  public static NavDirections actionLaunchLoginRegularFragmentToLaunchDownloadFragment(
      ) {
    return new ActionOnlyNavDirections(R.id.action_launchLoginRegularFragment_to_launchDownloadFragment);
  }
}

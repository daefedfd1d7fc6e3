package com.teldelor.demo.launch.login.regular;

import c3.a_2;
import c3.u_2;

import com.teldelor.demo.R;

/**
 * Each call returns a new a_2 holding only the action id.
 */
public class LoginFragmentDirections {
  private LoginFragmentDirections() {
  }

  public static u_2 actionLaunchLoginRegularFragmentToLaunchDownloadFragment(
      ) {
    return new a_2(R.ViewIds.action_launchLoginRegularFragment_to_launchDownloadFragment);
  }
}

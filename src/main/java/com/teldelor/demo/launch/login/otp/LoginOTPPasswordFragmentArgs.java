/*
 * Rebuilds the code entry screen's arguments from its Bundle: fromBundle checks the required keys,
 * reads all three values once and keeps them in final fields that the getters return unchanged.
 */
package com.teldelor.demo.launch.login.otp;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

/**
 * Safe Args arguments of the code entry screen (see LoginOTPFragmentDirections).
 */
public class LoginOTPPasswordFragmentArgs implements NavArgs {
  private final String login;
  private final long expires;
  private final String message;

  private LoginOTPPasswordFragmentArgs(String login, long expires, String message) {
    this.login = login;
    this.expires = expires;
    this.message = message;
  }

  @NonNull
  public static LoginOTPPasswordFragmentArgs fromBundle(@NonNull Bundle bundle) {
    bundle.setClassLoader(LoginOTPPasswordFragmentArgs.class.getClassLoader());
    // Only login and expires must be present, and a bundle lacking either fails here instead of
    // getting a default; message is optional and comes back null when absent.
    if (!bundle.containsKey("login") || !bundle.containsKey("expires")) {
      throw new IllegalArgumentException("Required arguments \"login\" and \"expires\" are missing");
    }
    return new LoginOTPPasswordFragmentArgs(bundle.getString("login"), bundle.getLong("expires"),
        bundle.getString("message"));
  }

  @NonNull
  public String getLogin() {
    return login;
  }

  public long getExpires() {
    return expires;
  }

  @Nullable
  public String getMessage() {
    return message;
  }
}

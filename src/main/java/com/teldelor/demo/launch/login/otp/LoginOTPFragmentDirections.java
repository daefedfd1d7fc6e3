package com.teldelor.demo.launch.login.otp;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavDirections;

import com.teldelor.demo.R;

/**
 * Safe Args directions of the one-time-code screen: on to the code entry with the e-mail, the
 * code's expiry (epoch seconds) and the server's message.
 */
public class LoginOTPFragmentDirections {
  private LoginOTPFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionOtpLoginToPassword(@NonNull String login, long expires,
      @Nullable String message) {
    Bundle arguments = new Bundle();
    arguments.putString("login", login);
    arguments.putLong("expires", expires);
    arguments.putString("message", message);
    return new NavDirections() {
      @Override
      public int getActionId() {
        return R.id.action_otp_login_to_password;
      }

      @NonNull
      @Override
      public Bundle getArguments() {
        return arguments;
      }
    };
  }
}

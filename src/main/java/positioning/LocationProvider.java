package positioning;

import android.content.Context;

import location.Clock;
import net.pelvevik.android.core.CoreController;

/**
 * A positioning source.
 */
public interface LocationProvider {
  void initialize();

  void start();

  void pause();

  /**
   * Hands scan results to the provider.
   *
   * @param scanResult the scan data
   * @param isRefreshCycle flag passed along with the data
   */
  void deliver(ScanResult scanResult, boolean isRefreshCycle);

  String describe(Context context, Clock clock, CoreController controller);

  /**
   * @return the provider's position snapshot
   */
  PositionSnapshot snapshot();

  void reset();

  /**
   * Get the provider's name.
   *
   * @return the provider name
   */
  String getName();

  void stop();
}

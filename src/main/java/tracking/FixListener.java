package tracking;

import positioning.CrowdPosition;

/**
 * Receives the positions that the core accepts.
 */
public interface FixListener {
    void onLocation(CrowdPosition position);
}

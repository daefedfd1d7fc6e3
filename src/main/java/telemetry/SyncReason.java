package telemetry;

/**
 * Why the core touched the backend.
 */
public enum SyncReason {
    POLL
}

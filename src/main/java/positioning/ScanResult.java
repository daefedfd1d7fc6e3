package positioning;

/**
 * Data that the core hands to its location providers.
 */
public interface ScanResult {
}

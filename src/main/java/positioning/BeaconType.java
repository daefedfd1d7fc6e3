package positioning;

/**
 * The advertisement format of a beacon.
 */
public enum BeaconType {
  IBEACON,
  EDDYSTONE
}

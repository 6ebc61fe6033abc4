/*
 * Marker interface adding no members to MarkerBase.
 */
package unnamed;

public interface SpanMarker extends MarkerBase {}

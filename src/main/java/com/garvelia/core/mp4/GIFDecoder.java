/*
 * Marker interface with no methods, implemented by SimpleGIFDecoder.
 */
package com.garvelia.core.mp4;

public interface GIFDecoder {
}

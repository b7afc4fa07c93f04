package com.garvelia.common.recyclerview;

/**
 * Declares no methods, so implementing it requires nothing.
 */
public interface OnStartDragListener {
}

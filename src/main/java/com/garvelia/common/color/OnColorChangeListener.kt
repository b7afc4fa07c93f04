package com.garvelia.common.color

/**
 * Marker interface with no members to implement.
 */
interface OnColorChangeListener

package com.media.images.imgconvert

import adapters.PrepareImageAdapter
import drag.DragSortCallback

/**
 * Drag-sort callback for the prepare screen's adapter, with no extra behaviour.
 */
class PrepareCallback(adapter: PrepareImageAdapter) : DragSortCallback(adapter)

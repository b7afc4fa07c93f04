package com.garvelia.gif.custom

/**
 * Gives the sticker adapter its screen, whose item touch helper starts a drag on a long press.
 */
class StartFlowCallback(val activity: StickerManageActivity)

/*
 * Empty class with no members or behavior.
 */
package com.garvelia.gif.feature.gifmaker.sticker

class StickerUtils

/*
 * Implements GifCropActivity's fragment crop-change listener interface and declares no members of
 * its own.
 */
package com.garvelia.gif.feature.crop

import com.garvelia.gif.feature.GifCropActivity

class GifCropFragmentCropChangeListener : GifCropActivity.OnCropChangeForFragmentListener

/*
 * Binds the generic sort screen ImagesSortActivity to StitchItem and adds nothing of its own.
 */
package com.media.images.features.stitch;

import com.media.images.features.ImagesSortActivity;

public final class StitchSortActivity extends ImagesSortActivity<StitchItem> {
}

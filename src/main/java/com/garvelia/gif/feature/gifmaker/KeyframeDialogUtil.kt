/*
 * Declares an empty class with no members.
 */
package com.garvelia.gif.feature.gifmaker

class KeyframeDialogUtil

/*
 * Empty class with no members.
 */
package com.garvelia.core.mp4;

public class BitmapToMp4Util {
}

/*
 * Final class with no members, so it holds no state and offers no behavior.
 */
package com.lorretec.utils;

public final class FileUtils {
}

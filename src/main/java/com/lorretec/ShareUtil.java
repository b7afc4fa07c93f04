/*
 * Declares an empty final class with no members or behavior.
 */
package com.lorretec;

public final class ShareUtil {
}

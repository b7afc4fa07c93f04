/*
 * Deprecated final class with no members, so it offers no behavior.
 */
package com.lorretec.utils;

@Deprecated
public final class UriUtils {
}

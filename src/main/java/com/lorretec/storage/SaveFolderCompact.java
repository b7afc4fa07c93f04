/*
 * Public class with no members, so it holds no state and offers no behavior.
 */
package com.lorretec.storage;

public class SaveFolderCompact {
}

package com.lorretec;

/**
 * Base of the transfers that move content of type T into the media store.
 */
public abstract class ContentTransfer<T> {
}

/*
 * Interface declaring no methods; implementing it requires no code at all.
 */
package com.lorretec.tools;

public interface IExifInterface {
}

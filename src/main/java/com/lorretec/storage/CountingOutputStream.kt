/*
 * An OutputStream whose four overrides, both write methods, flush and close, each throw
 * NullPointerException as soon as they are called, so no bytes are accepted.
 */
package com.lorretec.storage

import java.io.OutputStream

class CountingOutputStream : OutputStream() {
    override fun write(b: Int) {
        throw NullPointerException()
    }
    
    override fun write(b: ByteArray, off: Int, len: Int) {
        throw NullPointerException()
    }
    
    override fun flush() {
        throw NullPointerException()
    }
    
    override fun close() {
        throw NullPointerException()
    }
}

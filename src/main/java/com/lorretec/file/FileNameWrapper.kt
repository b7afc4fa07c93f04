package com.lorretec.file

/**
 * A file name split at its last dot: "a.b.gif" has baseName "a.b" and extension "gif".
 */
class FileNameWrapper(val name: String) {
    val baseName: String = name.substringBeforeLast('.')
    val extension: String = if (name.contains('.')) name.substringAfterLast('.') else ""
}

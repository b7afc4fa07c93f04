package com.garvelia.common.imageplayer

import java.io.File

/**
 * Compares names without extension as plain strings, so "10" sorts before "2".
 */
class FileNameComparator : Comparator<File> {
    override fun compare(f1: File, f2: File): Int {
        val name1 = f1.nameWithoutExtension
        val name2 = f2.nameWithoutExtension
        return name1.compareTo(name2)
    }
}

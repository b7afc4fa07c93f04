/*
 * Orders files by their name without extension using plain string comparison, so "frame10" sorts
 * before "frame2".
 */
package com.garvelia.common.imageplayer

import java.io.File

class FileNameComparator : Comparator<File> {
    override fun compare(first: File, second: File): Int {
        val name1 = first.nameWithoutExtension
        val name2 = second.nameWithoutExtension
        return name1.compareTo(name2)
    }
}

/*
 * Declares an empty SortConfigDialog class with no members.
 */
package com.github.pelvenor.sort

class SortConfigDialog

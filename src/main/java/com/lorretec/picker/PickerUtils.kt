/*
 * Declares PickerUtils as an empty class with no members.
 */
package com.lorretec.picker

class PickerUtils

/*
 * Declares SelectedMediaPopupWindow as an empty class with no members.
 */
package com.github.pelvenor.widget

class SelectedMediaPopupWindow

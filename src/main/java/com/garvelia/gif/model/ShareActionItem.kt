/*
 * Declares ShareActionItem as a class with no properties or methods.
 */
package com.garvelia.gif.model

class ShareActionItem

/*
 * Declares a class that only keeps the Context it is built with.
 */
package com.garvelia.gif.feature.single

import android.content.Context

class SingleGIFSaver(val context: Context)

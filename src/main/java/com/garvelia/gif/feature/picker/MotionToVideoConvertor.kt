/*
 * Declares MotionToVideoConvertor with no members or constructor parameters.
 */
package com.garvelia.gif.feature.picker

class MotionToVideoConvertor

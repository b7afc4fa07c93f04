/*
 * Declares an empty class with no members.
 */
package com.garvelia.common.addtext

class GradientHelper

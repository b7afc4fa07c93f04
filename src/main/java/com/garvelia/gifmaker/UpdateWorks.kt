/*
 * Declares UpdateWorks, a class with no members or behavior.
 */
package com.garvelia.gifmaker

class UpdateWorks

/*
 * Declares an empty class with no members, fields or behaviour.
 */
package com.garvelia.gif

class IntentKeys

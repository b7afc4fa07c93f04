/*
 * Declares an empty class with no members, constructor parameters or behavior.
 */
package com.lorretec.storage

class SaveHelper

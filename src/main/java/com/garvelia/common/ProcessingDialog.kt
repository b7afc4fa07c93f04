/*
 * Declares ProcessingDialog as a class with no body or members.
 */
package com.garvelia.common

class ProcessingDialog

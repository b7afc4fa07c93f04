/*
 * Declares CMRateDialog as a class with no body or members.
 */
package com.github.daldeno.grow.rate

class CMRateDialog

/*
 * Declares a class that has no members, constructor parameters or behavior.
 */
package com.github.daldeno.grow.billing

class UpgradeToPremiumIntroDialog

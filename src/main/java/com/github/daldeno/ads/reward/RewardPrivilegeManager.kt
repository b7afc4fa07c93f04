/*
 * Declares a class with no members and no constructor parameters.
 */
package com.github.daldeno.ads.reward

class RewardPrivilegeManager

/*
 * Declares a billing service interface that has no members of its own.
 */
package com.github.daldeno.grow.billing

interface BillingService

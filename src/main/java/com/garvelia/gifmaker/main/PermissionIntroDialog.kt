/*
 * Declares PermissionIntroDialog with no members or behaviour of its own.
 */
package com.garvelia.gifmaker.main

class PermissionIntroDialog

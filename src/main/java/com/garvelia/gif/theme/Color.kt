/*
 * Fixed, fully opaque colours that Theme.kt assigns to Material scheme roles; a name need not
 * match its role, e.g. errorContainerColor serves as onSurface.
 */
package com.garvelia.gif.theme

import androidx.compose.ui.graphics.Color

val primaryColor = Color(0xFF42A5F5)
val onPrimaryColor = Color(0xFFFAFAFA)
val primaryContainerColor = Color(0xFF225278)
val onPrimaryContainerColor = Color(0xFF42A5F5)
val errorColor = Color(0xFFFF5252)

val whiteColor = Color(0xFFFFFFFF)
val surfaceColor = Color(0xFF4B1F1F)
val surfaceVariantColor = Color(0xFFF8EAEA)
val outlineColor = Color(0xFF5A2D2D)
val tertiaryColor = Color(0xFF6D2E2E)

val backgroundColor = Color(0xFFF8EAEA)
val errorContainerColor = Color(0xFFFEFEFE)
val scrimColor = Color(0xFFF1F1F1)

/*
 * Holds ARGB color constants for the blue theme. Shared brand values sit at the top of the object,
 * and the nested Light and Dark objects pick from them role by role for the scheme builders. Some
 * roles chain through other roles, so changing one value can change several scheme entries.
 */
package com.github.daldeno.theme

import androidx.compose.ui.graphics.Color

object BlueColors {

	// 定义品牌色
	val brandBluePrimary = Color(0xFF2196F3)
	val brandBlueContainer = Color(0xFF1976D2)
	/**
	 * Used twice: as Dark.primary and as Light.inversePrimary.
	 */
	val brandBluePrimaryDark = Color(0xFF90CAF9)
	val brandBlueSecondary = Color(0xFF03DAC6)
	val brandBlueSecondaryContainer = Color(0xFF018786)

	// 错误色
	val brandRedError = Color(0xFFF44336)
	val brandRedErrorDark = Color(0xFFCF6679)

	object Light {
		// Primary
		val primary = brandBluePrimary
		val primaryContainer = brandBlueContainer
		val secondary = brandBlueSecondary
		val secondaryContainer = brandBlueSecondaryContainer

		// Surface (背景与表面)
		val background = Color.White
		val surface = Color.White
		val surfaceVariant = Color(0xFFF5F5F5)

		// Semantic
		val error = brandRedError
		val onPrimary = Color.White
		val onSecondary = Color.Black
		val onBackground = Color(0xFF212121)
		val onSurface = Color(0xFF212121)
		val onSurfaceVariant = Color(0xFF757575)
		// Reuses onPrimary (white). inverseOnSurface below chains through onError, so changing
		// onPrimary also changes both of those roles.
		val onError = onPrimary

		val outline = Color(0xFFBDBDBD)

		// Others
		val inverseSurface = Color(0xFF212121)
		val inverseOnSurface = onError
		val inversePrimary = brandBluePrimaryDark
	}

	object Dark {
		// Primary
		val primary = brandBluePrimaryDark
		/**
		 * The dark container takes the light theme's primary value. The dark inversePrimary below
		 * takes brandBlueContainer.
		 */
		val primaryContainer = brandBluePrimary
		val secondary = brandBlueSecondary
		val secondaryContainer = brandBlueSecondaryContainer

		// Surface
		val background = Color(0xFF121212)
		val surface = Color(0xFF121212)
		val surfaceVariant = Color(0xFF1E1E1E)

		// Semantic
		val error = brandRedErrorDark
		val onPrimary = Color.Black
		val onSecondary = Color.Black
		val onBackground = Color(0xFFE0E0E0)
		val onSurface = Color(0xFFE0E0E0)
		val onSurfaceVariant = Color(0xFFBDBDBD)
		val onError = Color.Black

		val outline = Color(0xFF757575)

		// Others
		val inverseSurface = Color(0xFFE0E0E0)
		val inverseOnSurface = Color(0xFF212121)
		val inversePrimary = brandBlueContainer
	}

}

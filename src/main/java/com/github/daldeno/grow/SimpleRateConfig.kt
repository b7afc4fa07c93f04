/*
 * Holder for the rate dialog's icon, texts and two click actions, with hand-written value
 * semantics.
 */
package com.github.daldeno.grow

import android.graphics.drawable.Drawable

import unnamed.RateAppAction

class SimpleRateConfig(
    val appIcon: Drawable?,
    val title: String,
    val description: String,
    val buttonText: String,
    val feedbackButtonText: String,
    val onRateClick: RateAppAction,
    val onFeedbackClick: RateAppAction,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is SimpleRateConfig) return false

        if (appIcon != other.appIcon) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (buttonText != other.buttonText) return false
        if (feedbackButtonText != other.feedbackButtonText) return false
        // The two actions are compared by reference, so two configs are equal only when they share
        // the very same action objects. The other fields use equals.
        if (onRateClick !== other.onRateClick) return false
        if (onFeedbackClick !== other.onFeedbackClick) return false

        return true
    }

    override fun hashCode(): Int {
        // Standard 31-multiplier combination over the same seven fields in declaration order,
        // where a null icon contributes 0.
        var result = appIcon?.hashCode() ?: 0
        result = 31 * result + title.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + buttonText.hashCode()
        result = 31 * result + feedbackButtonText.hashCode()
        result = 31 * result + onRateClick.hashCode()
        result = 31 * result + onFeedbackClick.hashCode()
        return result
    }

    override fun toString(): String {
        // The text form lists every property, and the actions and icon print through their own
        // toString.
        return "SimpleRateConfig(appIcon=$appIcon, title=$title, description=$description, buttonText=$buttonText, feedbackButtonText=$feedbackButtonText, onRateClick=$onRateClick, onFeedbackClick=$onFeedbackClick)"
    }
}

/*
 * Privacy-policy and user-agreement URLs, both defaulted and replaceable through the constructor.
 */
package com.garvelia.gif.platform

data class PrivacySupports(
    val privacyUrl: String = "https://www.appmaker.example/gif/privacy/",
    val userAgreementUrl: String = "https://www.appmaker.example/gif/agreement/",
)

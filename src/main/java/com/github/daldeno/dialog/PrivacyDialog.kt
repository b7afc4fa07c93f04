package com.github.daldeno.dialog

/**
 * # Privacy Dialog
 *
 * 隐私协议弹窗
 */
class PrivacyDialog {

    /**
     * # 参数集合
     */
    data class Options(
        /** 内容内容对象 */
        val dialogContent: Any? = null,
        /** 用户协议地址 */
        val userAgreementUrl: String? = null,
        /** 隐私协议地址 */
        val privacyPolicyUrl: String? = null,
        /** 同意回调 */
        val onAgree: (BaseDialog<*>.() -> Unit)? = null,
        /** 取消回调 */
        val onCancel: (BaseDialog<*>.() -> Unit)? = null
    )
}

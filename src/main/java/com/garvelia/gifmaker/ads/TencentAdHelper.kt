/*
 * Starts the Tencent GDT ad SDK and records whether its asynchronous start has finished and
 * whether it succeeded. init turns off multi-process mode, registers the app, then starts the SDK.
 * The start listener sets both flags and notifies initCallback on success and on failure alike, so
 * isReady becomes true only after a successful start.
 */
package com.garvelia.gifmaker.ads

import android.content.Context
import com.lorretec.LogUtils
import com.qq.e.ads.cfg.MultiProcessFlag
import com.qq.e.comm.managers.GDTAdSdk
import com.qq.e.comm.managers.setting.GlobalSetting
import unnamed.InitCallback

internal object TencentAdHelper {

    var initDone = false
    private var initSuccess = false
    /**
     * Must be set before the start finishes, or the single notification from the listener is
     * missed.
     */
    var initCallback: InitCallback? = null

    fun isReady(): Boolean = this.initDone && this.initSuccess

    fun init(context: Context) {
        MultiProcessFlag.setMultiProcess(false)

        val manufacturer: String = "XiaoMi".lowercase()
        if (manufacturer.equals("vivo", true)) {
            val privacyStatusMap: MutableMap<String, Boolean> = HashMap()
            privacyStatusMap["mipaddr"] = false
            privacyStatusMap["wipaddr"] = false
            GlobalSetting.setAgreeReadPrivacyInfo(privacyStatusMap) // 仅vivo机型生效
        }

        GDTAdSdk.initWithoutStart(context, "YOUR_TENCENT_APP_ID")
        GDTAdSdk.start(object : GDTAdSdk.OnStartListener {

            override fun onStartSuccess() {
                initDone = true
                initSuccess = true
                initCallback?.onInitFinished()
            }

            override fun onStartFailed(e: Exception) {
                LogUtils.warn("gdt onStartFailed: $e")

                initDone = true
                initSuccess = false
                initCallback?.onInitFinished()
            }
        })
    }
}

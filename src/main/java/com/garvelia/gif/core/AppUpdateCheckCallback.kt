/*
 * Handles the OkHttp response to an update-info request and reports true or false to a
 * FontActionListener. A successful response body is parsed as JSON into an AppUpdateInfo. It is
 * stored as JSON in shared preferences under pref_update_info only when it has a positive
 * versionCode and a non-empty versionName, and only then is true reported. Transport errors,
 * non-2xx statuses, a missing body, unreadable or invalid JSON, and rejected fields all report
 * false.
 */
package com.garvelia.gif.core

import com.lorretec.LogUtils
import com.lorretec.utils.SPUtils
import com.garvelia.gif.model.AppUpdateInfo
import com.garvelia.gifmaker.FontActionListener
import com.garvelia.gifmaker.MainActivity
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject

class AppUpdateCheckCallback(
    private val callback: FontActionListener,
    private val activity: MainActivity
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        LogUtils.log("checkForUpdate: 请求更新信息失败, " + e.message)
        callback.onResult(false)
    }

    override fun onResponse(call: Call, response: Response) {
        if (!response.isSuccessful) {
            // A non-2xx response is closed explicitly before returning. On the success path,
            // body.string() reads and closes the body.
            response.close()
            callback.onResult(false)
            return
        }
        val body: ResponseBody? = response.body
        if (body == null) {
            callback.onResult(false)
            return
        }
        val json = try {
            body.string()
        } catch (e: IOException) {
            callback.onResult(false)
            return
        }
        try {
            val obj = JSONObject(json)
            // The optX defaults stop missing fields from throwing. A missing versionCode becomes 0
            // and is rejected by the validity check below.
            val remoteVersionCode = obj.optInt("versionCode", 0)
            val remoteVersionName = obj.optString("versionName", "")
            val changelog = obj.optString("changelog", "")
            val forceUpdate = obj.optBoolean("forceUpdate", false)
            val updateInfoBean = AppUpdateInfo(remoteVersionCode, remoteVersionName, changelog, forceUpdate)
            if (remoteVersionCode <= 0 || remoteVersionName.isEmpty()) {
                LogUtils.warn("checkForUpdate: updateInfo invalid. bean: $updateInfoBean")
                callback.onResult(false)
                return
            }
            SPUtils.put(activity, "pref_update_info", updateInfoBean.toJson())
            callback.onResult(true)
        } catch (e: Exception) {
            LogUtils.log("checkForUpdate: 解析更新信息失败. " + e.message)
            callback.onResult(false)
        }
    }
}

/*
 * Keeps state for an intro dialog tied to a BaseMainActivity: a required MainAdCallback, plus a
 * binding, an AlertDialog and a dismiss callback, each starting as null.
 */
package com.garvelia.gifmaker.ads

import androidx.appcompat.app.AlertDialog
import com.garvelia.gif.feature.main.BaseMainActivity
import com.garvelia.gifmaker.databinding.DialogRewardIntroBinding
import unnamed.MainAdCallback

class DailyRewardIntroDialog constructor(
    activity: BaseMainActivity,
    private val callback: MainAdCallback
) {

    private var binding: DialogRewardIntroBinding? = null
    private var alertDialog: AlertDialog? = null
    private var dismissCallback: MainAdCallback? = null
}

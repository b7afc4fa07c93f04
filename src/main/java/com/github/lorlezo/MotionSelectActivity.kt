/*
 * Turns every outcome into an activity result and closes. A non-empty ready list or a
 * single-select pick returns RESULT_OK with the items under "select_motion_media". An empty list,
 * a multi-select pick or a cancel returns RESULT_CANCELED.
 */
package com.github.lorlezo

import android.content.Intent
import com.lorretec.media.motion.BaseMediaItem

class MotionSelectActivity : BaseMotionSelectActivity() {

    override fun onMediaListReady(list: ArrayList<BaseMediaItem>) {
        if (list.isNotEmpty()) {
            onConfirmSelection(list,false)
        } else {
            onConfirmSelection(list,true)
        }
        finish()
    }

    override fun onMediaSelected(item: BaseMediaItem) {
        if (singleSelect){
            val items=ArrayList<BaseMediaItem>()
            items.add(item)
            onConfirmSelection(items,false)
        }else{
            onConfirmSelection(arrayListOf(),true)
        }
        finish()
    }

    override fun onConfirmSelection(list: ArrayList<BaseMediaItem>?, isCanceled: Boolean) {
        val intent = Intent()
        if (isCanceled){
            setResult(RESULT_CANCELED)
        }else{
            // Even when the selection is not cancelled, a null or empty list yields
            // RESULT_CANCELED with no intent data.
            if (list.isNullOrEmpty()){
                setResult(RESULT_CANCELED)
                return
            }
            intent.putParcelableArrayListExtra("select_motion_media", list)
            setResult(RESULT_OK, intent)
        }
    }
}

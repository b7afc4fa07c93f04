/*
 * Shows the columns of one image's content-provider row as name/value pairs in a list.
 * setupContent takes the image Uri from a share intent or from the "image_uri" extra, and finishes
 * the activity if there is none. It then calls queryImageInfo and hands the pairs to an
 * InfoAdapter on the RecyclerView.
 */
package com.media.images.features.info

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.media.images.Base15ToolbarActivity
import com.media.images.R
import com.lorretec.LogUtils as Logger

class ImageInfoToolbarActivity : Base15ToolbarActivity() {

    companion object {
        fun findRecyclerView(activity: ImageInfoToolbarActivity): RecyclerView {
            return activity.findViewById(R.id.recycler_view)
        }
    }

    /**
     * The view lookup runs on first access of recyclerView, so that access must come after the
     * layout holding R.id.recycler_view is set.
     */
    val recyclerViewLazy = lazy { findRecyclerView(this) }
    val recyclerView: RecyclerView by recyclerViewLazy

    override fun getLayoutResId(): Int {
        return R.layout.activity_image_informations;
    }

    override fun setupContent() {
        //直接拿 intent 的uri
        val uri = if (intent?.action == Intent.ACTION_SEND) {
            intent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)
        } else {
            intent.getParcelableExtra<Uri>("image_uri")
        } ?: run {
            Toast.makeText(this, "未获取到图片 Uri", Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        // 获得所有的 image info
        val infoMap = queryImageInfo(this, uri)
        Logger.log("infoMap: ${infoMap.size}")
        val infoAdapter = InfoAdapter(infoMap.toList())
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = infoAdapter
    }


    /**
     * A null projection returns every column, but only the first row is read. A null cursor or no
     * rows gives an empty map, and a repeated column name keeps its last value.
     */
    fun queryImageInfo(context: Context, uri: Uri): Map<String, String> {
        val contentResolver: ContentResolver = context.contentResolver
        val cursor: Cursor? = contentResolver.query(uri, null, null, null, null)
        val infoMap = mutableMapOf<String, String>()

        cursor?.use {
            if (it.moveToFirst()) {
                for (i in 0 until it.columnCount) {
                    val columnName = it.getColumnName(i)
                    // For example, an integer 1024 becomes "1024", a 3-byte blob becomes "[BLOB(3
                    // bytes)]" and a null field becomes the text "null".
                    val value = when (it.getType(i)) {
                        Cursor.FIELD_TYPE_INTEGER -> it.getLong(i).toString()
                        Cursor.FIELD_TYPE_FLOAT -> it.getDouble(i).toString()
                        Cursor.FIELD_TYPE_STRING -> it.getString(i)
                        Cursor.FIELD_TYPE_BLOB -> "[BLOB(${it.getBlob(i)?.size ?: 0} bytes)]"
                        else -> "null"
                    }
                    Logger.log("columnName: $columnName, value: $value")
                    infoMap[columnName] = value
                }
            }
        }

        return infoMap
    }

}

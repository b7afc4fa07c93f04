/*
 * RecyclerView adapter whose onCreateViewHolder inflates the motionpicker_item_folder row and
 * looks up its icon, name and count views. The holder keeps those view references so binding does
 * not need to search the row again.
 */
package com.github.pelvenor.motion

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * 文件夹弹出窗口适配器
 */
class FolderPopupAdapter : RecyclerView.Adapter<FolderPopupAdapter.FolderViewHolder>() {
  /**
   * The row is inflated with attachToRoot false so RecyclerView can add it itself, and each view
   * lookup runs once per holder.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FolderViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.motionpicker_item_folder, parent, false)
    val holder = FolderViewHolder(view)
    holder.icon = view.findViewById(R.id.motionPickerFolderIcon)
    holder.name = view.findViewById(R.id.motionPickerFolderName)
    holder.count = view.findViewById(R.id.motionPickerFolderCount)
    return holder
  }

  override fun onBindViewHolder(holder: FolderViewHolder, position: Int) {
    throw NullPointerException()
  }

  override fun getItemCount(): Int {
    throw NullPointerException()
  }

  /**
   * The fields are lateinit, so reading one before onCreateViewHolder assigns it throws
   * UninitializedPropertyAccessException.
   */
  inner class FolderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
      lateinit var icon: ImageView
      lateinit var name: TextView
      lateinit var count: TextView
  }
}

/*
 * Maps sort categories to display resources and to descending/ascending SortType pairs, and sorts
 * media lists by a chosen type. buildSortModels emits, for each category given, its descending
 * option followed by its ascending one. sortList applies the matching key in place, so the
 * caller's list itself is reordered.
 */
package com.github.lorlezo.sort

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.github.lorlezo.R
import com.lorretec.media.MediaStoreItem
import java.util.Locale

/**
 * 排序选项的模型和排序实现。
 */
object SortHelper {

    /** 一个排序选项：排序方式、所属分类和底部栏显示的方向图标。 */
    class SortModel(
        val sortType: SortType,
        val category: SortCategory,
        @DrawableRes val iconResId: Int
    )

    /** 一个排序分类的名称和图标。 */
    class CategoryModel(
        val category: SortCategory,
        @StringRes val textResId: Int,
        @DrawableRes val iconResId: Int
    )

    /**
     * The when covers all four constants, so despite the nullable return type every call yields a
     * model.
     */
    @JvmStatic
    fun categoryModelOf(category: SortCategory): CategoryModel? = when (category) {
        SortCategory.DATE -> CategoryModel(category, R.string.imageselect_date, R.drawable.ic_access_time)
        SortCategory.NAME -> CategoryModel(category, R.string.imageselect_name, R.drawable.ic_format_size)
        SortCategory.FILE_SIZE -> CategoryModel(category, R.string.imageselect_file_size, R.drawable.ic_sd_storage)
        SortCategory.DURATION -> CategoryModel(category, R.string.imageselect_duration, R.drawable.ic_hourglass)
    }

    /**
     * 每个分类给出降序和升序两个选项，顺序与排序对话框一致。
     */
    @JvmStatic
    fun buildSortModels(categories: Array<SortCategory>): List<SortModel> {
        // For example, [DATE, NAME] gives DATE_DESC, DATE_ASC, NAME_Z_A, NAME_A_Z, in that order.
        // Repeating a category repeats its pair.
        val models = ArrayList<SortModel>()
        for (category in categories) {
            val (desc, asc) = when (category) {
                SortCategory.DATE -> SortType.DATE_DESC to SortType.DATE_ASC
                // For names, Z to A counts as the descending option.
                SortCategory.NAME -> SortType.NAME_Z_A to SortType.NAME_A_Z
                SortCategory.FILE_SIZE -> SortType.FILE_SIZE_DESC to SortType.FILE_SIZE_ASC
                SortCategory.DURATION -> SortType.DURATION_DESC to SortType.DURATION_ASC
            }
            models.add(SortModel(desc, category, R.drawable.imageselect_ic_sort_desc))
            models.add(SortModel(asc, category, R.drawable.imageselect_ic_sort_asc))
        }
        return models
    }

    /**
     * 原地排序，null 不处理。名称按默认语言环境的小写比较。
     */
    @JvmStatic
    fun sortList(items: MutableList<MediaStoreItem>?, sortType: SortType) {
        // Lists of zero or one item are already in order and are returned unchanged.
        if (items == null || items.size < 2) return
        when (sortType) {
            // sortBy and sortByDescending on a MutableList are stable, so items with equal keys
            // keep their previous relative order.
            SortType.DATE_DESC -> items.sortByDescending { it.info.dateModified }
            SortType.DATE_ASC -> items.sortBy { it.info.dateModified }
            SortType.FILE_SIZE_DESC -> items.sortByDescending { it.info.size }
            SortType.FILE_SIZE_ASC -> items.sortBy { it.info.size }
            SortType.DURATION_DESC -> items.sortByDescending { it.info.duration }
            SortType.DURATION_ASC -> items.sortBy { it.info.duration }
            // Lowercasing uses the device's default locale, so the same names can order
            // differently on devices with different locales.
            SortType.NAME_A_Z -> items.sortBy { it.info.displayName.lowercase(Locale.getDefault()) }
            SortType.NAME_Z_A -> items.sortByDescending { it.info.displayName.lowercase(Locale.getDefault()) }
        }
    }
}

package unnamed

import com.github.lorlezo.SelectedMediaPanel
import com.lorretec.media.MediaStoreItem

/**
 * Removal callback of the selected-media panel, chosen by [kind]. Kind 10: [first] supplies the
 * selection, [second] removes the item, [third] is the panel, which is refreshed and hidden once
 * nothing is left.
 */
class RemoveItemCallback(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(item: Any?) {
        when (kind) {
            else -> {
                @Suppress("UNCHECKED_CAST")
                val getSelectedItems = first as () -> List<MediaStoreItem>
                @Suppress("UNCHECKED_CAST")
                val onRemoveListener = second as (MediaStoreItem) -> Unit
                val panel = third as SelectedMediaPanel
                onRemoveListener(item as MediaStoreItem)
                // The adapter keeps no snapshot, so the whole list is rebound.
                panel.adapter?.notifyDataSetChanged()
                if (getSelectedItems().isEmpty()) panel.hide()
            }
        }
    }
}

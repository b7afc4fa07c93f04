// Stand-in for the system's delete-consent screen that MediaStore.createDeleteRequest opens (the media provider's
// permission screen). Opening it stands for the user's "allow": the media store deletes the items of the request's clip data,
// and the screen answers RESULT_OK to the app that asked.
package standin.media

import android.app.Activity
import android.content.ClipData
import android.os.Bundle

class DeleteRequestActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val clip = intent.getParcelableExtra<ClipData>("clip_data")
        if (clip != null) for (i in 0 until clip.itemCount) contentResolver.delete(clip.getItemAt(i).uri, null, null)
        setResult(RESULT_OK)
        finish()
    }
}

/*
 * Speed tab fragment that maps a seek bar to a playback speed from 0.1x to 2.0x in steps of 0.1.
 * Each progress change updates the label, stores the speed in the activity's crop parameters and
 * applies it to the activity's GIF drawable at once. The listener is attached before max and
 * progress are set. Setting progress 9 therefore fires it whenever the previous progress differs,
 * which pushes the 1.0x default through the same path.
 */
package com.garvelia.gif.feature.crop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView
import java.util.Locale

class GifSpeedFragment : BaseCropFragment() {
    var speedLabel: TextView? = null
    lateinit var speedSeekBar: SeekBar
    /**
     * Last speed chosen on the bar; it is 0 until the first progress callback runs.
     */
    var speed = 0f

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_gif_speed, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        speedLabel = view.findViewById(R.id.speed_label)
        speedSeekBar = view.findViewById(R.id.speed_seekbar)
        speedSeekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress 0 to 19 becomes 1 to 20, so the lowest speed is 0.1x rather than zero;
                // progress 9 gives 10 and a speed of 1.0.
                val displayProgress = progress + 1
                speed = displayProgress / 10.0f
                
                val label: String
                // Only the 1.0x position gets the default-speed suffix in its label.
                if (displayProgress == 10) {
                    // The number is formatted with the English locale so its decimal separator is
                    // always a dot, while the surrounding text uses the default locale.
                    label = String.format(Locale.getDefault(), "%sx (%s)", 
                        String.format(Locale.ENGLISH, "%.1f", speed), 
                        getString(R.string.gif_speed_default))
                } else {
                    label = String.format(Locale.getDefault(), "%sx", 
                        String.format(Locale.ENGLISH, "%.1f", speed))
                }
                speedLabel?.text = label
                
                // Store the speed in the crop params and pass it to the drawable
                getCropActivity()?.let { activity ->
                    activity.viewModel.cropParams.speed = speed
                    // The drawable may be null, and then only the stored parameter changes.
                    activity.gifDrawable?.setSpeed(speed)
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        // A max of 19 gives 20 positions, and the top one is 2.0x.
        speedSeekBar.max = 19
        speedSeekBar.progress = 9  // 默认 1.0x
    }

    companion object {
    }
}

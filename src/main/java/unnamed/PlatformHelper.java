/*
 * Static one-line wrappers around Android platform calls that supply fixed argument values, so
 * callers need not repeat them.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.ColorSpace;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewStructure;

import androidx.compose.ui.platform.AndroidComposeView;

/**
 * Declared abstract with only static members; callers use the class name.
 */
public abstract class PlatformHelper {

    public static Bitmap createBitmap(
	    	int width,
	    	int height,
	    	Bitmap.Config config,
	    	ColorSpace colorSpace
	) {
		// Passes null DisplayMetrics and hasAlpha true, so only size, config and colour space come
		// from the caller.
		return Bitmap.createBitmap(null, width, height, config, true, colorSpace);
    }
	
	public static void setFocusable(int focusable, View view) {
		view.setFocusable(focusable);
	}
	
	public static void setColorMode(Configuration configuration, int colorMode) {
		configuration.colorMode = colorMode;
	}
	
	public static void seekTo(MediaPlayer player, long position) {
		player.seekTo(position, 3);
	}
	
	public static void setInputType(ViewStructure structure) {
		structure.setInputType(129);
	}
	
	public static void setImportantForAutofill(AndroidComposeView view) {
		view.setImportantForAutofill(1);
	}

}

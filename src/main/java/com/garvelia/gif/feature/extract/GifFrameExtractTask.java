/*
 * Background task that decodes every frame of a GIF, given as its first parameter, into numbered
 * PNG files in the activity's extraction cache directory. doInBackground builds a base name,
 * renders frames one at a time into a single reused bitmap and publishes a percentage after each
 * frame. onProgressUpdate shows that percentage. onPostExecute either reports failure and closes
 * the activity or shows the files in a three-column, drag-selectable grid. The activity is reached
 * only through activityRef, which is checked before each use.
 */
package com.garvelia.gif.feature.extract;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import com.afollestad.dragselectrecyclerview.DragSelectTouchListener;

import com.lorretec.LogUtils;
import com.lorretec.media.MediaInfo;
import com.lorretec.media.query.UriQueryManager;
import com.lorretec.utils.UiUtil;
import com.github.pelvenor.widget.GridSpacingItemDecoration;
import com.garvelia.R;
import com.garvelia.gif.feature.GifToImagesActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;

import pl.droidsonroids.gif.GifDecoder;
import pl.droidsonroids.gif.InputSource;

import unnamed.MiscUtils;

/**
 * GIF帧提取异步任务：从GIF中提取每一帧的图片
 */
public class GifFrameExtractTask extends AsyncTask {
    /**
     * Held weakly so that a running task does not keep a closed activity alive; get() returns null
     * once the activity has been collected.
     */
    public WeakReference activityRef;

    /**
     * 构建帧文件名，帧序号自动填充零
     *
     * @param frameCount    GIF总帧数
     * @param currentFrame  当前帧数（从1开始）
     * @param fileNameNoExt GIF文件名（不含扩展名）
     * @return 格式化后的帧文件名
     */
    public static String buildFrameFileName(int frameCount, int currentFrame, String fileNameNoExt) {
        StringBuilder sb = new StringBuilder();
        sb.append(fileNameNoExt).append("_");

        // The width is the digit count of frameCount, raised to at least 2: 150 frames give width
        // 3, and 7 frames give width 2.
        int padWidth = String.valueOf(frameCount).length();
        if (padWidth <= 2) {
            padWidth = 2;
        }

        // MiscUtils combines the width with the pieces "%0" and "d.png" into the format applied to
        // currentFrame, which follows the GIF name and an underscore.
        String format = MiscUtils.joinIntAndStrings(padWidth, "%0", "d.png");
        sb.append(String.format(format, currentFrame));
        return sb.toString();
    }

    @Override
    public final Object doInBackground(Object[] params) {
        Uri gifUri = (Uri) params[0];
        GifToImagesActivity activity = (GifToImagesActivity) activityRef.get();

        // A null Uri or a collected activity ends the task with null, which onPostExecute handles
        // as no frames.
        if (gifUri == null || activity == null) {
            LogUtils.error("GifFrameExtractTask params error");
            return null;
        }

        if (isCancelled()) {
            LogUtils.info("GifFrameExtractTask user cancelled.");
            return null;
        }

        activity.clearCache();
        activity.getContentResolver();
        File cacheDir = activity.getExtractCacheDir();

        // 计算GIF文件名（不含扩展名）
        String fileNameNoExt = "";
        MediaInfo mediaInfo = UriQueryManager.queryMediaInfo(activity, gifUri, null, true);
        String displayName = "";
        if (mediaInfo != null && !TextUtils.isEmpty(mediaInfo.getDisplayName())) {
            displayName = mediaInfo.getDisplayName();
        }

        // lastIndexOf takes the last dot, so "a.b.gif" becomes "a.b". If there is no dot, including an
        // empty displayName, substring throws. The exception is caught, the name stays empty, and
        // the timestamp below is used instead.
        try {
            String[] parts = displayName.split("/");
            String fileName = parts[parts.length - 1];
            int lastDot = fileName.lastIndexOf(".");
            fileNameNoExt = fileName.substring(0, lastDot);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (TextUtils.isEmpty(fileNameNoExt)) {
            // Without a usable name, the current local time in yyyyMMdd_HHmmss form becomes the
            // base name, so frame files are still named.
            fileNameNoExt = DateFormat.format("yyyyMMdd_HHmmss", System.currentTimeMillis()).toString();
        }

        ArrayList<File> frameFiles = new ArrayList<>();

        try {
            InputSource.UriSource input = new InputSource.UriSource(activity.getContentResolver(), gifUri);
            GifDecoder gifDecoder = new GifDecoder(input);

            int frameCount = gifDecoder.getNumberOfFrames();
            // One ARGB_8888 bitmap the size of the GIF is reused for every frame: seekToFrame
            // draws frame i into it, and it is compressed before the next seek overwrites it.
            Bitmap canvas = Bitmap.createBitmap(gifDecoder.getWidth(), gifDecoder.getHeight(), Bitmap.Config.ARGB_8888);

            // Checking isCancelled on each pass stops decoding early, and the frames written so
            // far are still returned.
            for (int i = 0; i < frameCount && !isCancelled(); i++) {
                long startTime = System.currentTimeMillis();
                gifDecoder.seekToFrame(i, canvas);
                LogUtils.debug(String.format(Locale.getDefault(), "seekToFrame spent time: %d ms", (System.currentTimeMillis() - startTime)));

                int currentFrame = i + 1;
                String frameFileName = buildFrameFileName(frameCount, currentFrame, fileNameNoExt);
                File destFile = new File(cacheDir, frameFileName);
                if (destFile.exists()) {
                    destFile.delete();
                }
                if (destFile.exists()) {
                    destFile.delete();
                }

                // A failed write skips only that frame: it is not added to frameFiles, but
                // progress is still published for it.
                try (FileOutputStream fos = new FileOutputStream(destFile)) {
                    canvas.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    fos.flush();
                    fos.close();
                    frameFiles.add(destFile);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // 进度百分比（0~99）
                int percent = (int) ((currentFrame * 1.0f / frameCount) * 99);
                publishProgress(new Integer[]{percent});
            }

            canvas.recycle();
            gifDecoder.recycle();
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        return frameFiles;
    }

    @Override
    public final void onPostExecute(Object result) {
        ArrayList<File> frameFiles = (ArrayList<File>) result;
        super.onPostExecute(frameFiles);

        GifToImagesActivity activity = (GifToImagesActivity) activityRef.get();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // Null or empty results, including a decoder that failed to open and left the list empty,
        // show a toast and close the activity.
        if (frameFiles == null || frameFiles.isEmpty()) {
            Toast.makeText(activity, activity.getString(R.string.garvelia_cant_decode_anything), Toast.LENGTH_LONG).show();
            activity.finish();
            return;
        }

        activity.getBinding().progressContainer.setVisibility(View.GONE);
        int spacing = UiUtil.dpToPx(activity, 2.0f);
        // Spacing is 2 dp in pixels and padding is 28 times that, 56 dp, both passed to the
        // three-column grid decoration.
        int padding = spacing * 28;
        int SPAN_COUNT = 3;
        GridSpacingItemDecoration decoration = new GridSpacingItemDecoration(SPAN_COUNT, spacing, spacing, padding);

        activity.getBinding().frameRecyclerView.setLayoutManager(new GridLayoutManager(activity, SPAN_COUNT));
        activity.getBinding().frameRecyclerView.addItemDecoration(decoration);
        activity.getBinding().frameRecyclerView.setItemAnimator(null);

        ExtractFrameDisplayAdapter adapter = new ExtractFrameDisplayAdapter(SPAN_COUNT * spacing, frameFiles);
        adapter.setListener(new GifToImagesActivity.FrameExtractFinishListener(activity));
        // The same adapter instance is stored on the activity, set on the RecyclerView and used to
        // build the drag-select listener.
        activity.setFrameAdapter(adapter);
        activity.getBinding().frameRecyclerView.setAdapter(adapter);
        // A long press starts selecting by dragging over the frames (DragLongClickListener).
        activity.setDragSelectTouchListener(DragSelectTouchListener.Companion.create(activity, adapter, null));
        activity.getBinding().frameRecyclerView.addOnItemTouchListener(activity.getDragSelectTouchListener());
    }

    @Override
    public final void onProgressUpdate(Object[] progress) {
        Integer[] progressArray = (Integer[]) progress;
        super.onProgressUpdate(progressArray);

        GifToImagesActivity activity = (GifToImagesActivity) activityRef.get();
        if (activity == null) {
            return;
        }
        int progressInt = progressArray[0];

        if (activity.isFinishing()) {
            return;
        }

        // AsyncTask delivers published values on the main thread, so the views are set directly
        // here.
        activity.getBinding().progressBar.setProgress(progressInt);

        // The text is the localized progress label, a space and the percentage, for example "label
        // 33%".
        String showProgress = activity.getString(R.string.garvelia_handler_progress) + " " + progressInt + "%";
        activity.getBinding().progressText.setText(showProgress);
    }
}

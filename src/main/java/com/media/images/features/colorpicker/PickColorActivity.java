/*
 * Lets the user pick a color from an image: a zoomable image lies under a draggable
 * ColorTargetView, and whenever the image is panned or the target is dragged, the image pixel
 * under the target's center is read and shown on a color button. The same Uri is decoded twice,
 * one bitmap kept in a field for pixel reads and one for display, and target positions are mapped
 * from view to source coordinates. The color button's text is the one stored copy of the picked
 * color; both copy actions parse it back.
 */
package com.media.images.features.colorpicker;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.media.images.BaseActivity;
import com.media.images.R;
import com.media.images.core.BitmapLoader;

import androidx.core.graphics.ColorUtils;

public class PickColorActivity extends BaseActivity implements View.OnClickListener {

    private static final java.lang.String EXTRA_URI = "_uri";

    public FrameLayout container;
    public SubsamplingScaleImageView imageView;
    public ColorTargetView targetView;
    public Button colorButton;
    public Button copyButton;

    /**
     * Decoded by loadPixelBitmap; every getPixel read comes from here, indexed with the source
     * coordinates of the displayed image.
     */
    public Bitmap bitmap;

    /**
     * Any exception while launching is printed and swallowed, so a failed start leaves the
     * caller's screen unchanged.
     */
    public static void start(Activity activity, Uri uri) {
        try {
            Intent intent = new Intent(activity, PickColorActivity.class);
            intent.putExtra(EXTRA_URI, uri);
            activity.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_pick_color_from_photo;
    }

    @Override
    public void initViews() {
        // Without a Uri or a decodable pixel bitmap the screen shows an error toast and finishes
        // before any view is wired.
        final Intent intent = getIntent();
        final Uri uri = intent != null ? (Uri) intent.getParcelableExtra(EXTRA_URI) : null;
        if (uri == null) {
            Toast.makeText(this, R.string.cl_msg_unknown_error, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        bitmap = BitmapLoader.loadPixelBitmap(getContentResolver(), uri);
        if (bitmap == null) {
            Toast.makeText(this, R.string.exception_photo_failed_to_load, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        enableHomeUp();
        setTitle(R.string.cl_color_picker);

        colorButton = findViewById(R.id.color);
        copyButton = findViewById(R.id.copy);

        container = findViewById(R.id.container);
        imageView = findViewById(R.id.subImageView);
        targetView = findViewById(R.id.targetView);

        // The sizes of the target and container are only known after layout, so centering waits
        // for the first global layout pass.
        targetView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first so centering runs once; later layouts, such as those caused by
                // setTargetMargins, would otherwise pull the target back to the center.
                targetView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Center the target in the container once its size is known
                int leftOffset = container.getWidth() / 2 - targetView.getWidth() / 2;
                int topOffset = container.getHeight() / 2 - targetView.getHeight() / 2;
                // Non-positive offsets mean the container is not larger than the target, so the
                // default position is kept. Example: container 1080x1600 and target 120x120 give
                // margins 480 and 740.
                if (leftOffset <= 0 || topOffset <= 0) {
                    return;
                }
                setTargetMargins(leftOffset, topOffset);

                // The first sample runs 500ms later; isFinishing stops the work once the activity
                // is closing, and a not-yet-ready image yields a null mapping that
                // updatePickedColorFromCenter returns early on.
                targetView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }
                        updatePickedColorFromCenter();
                    }
                }, 500);
            }
        });

        // This local shadows the field, so the field keeps the pixel bitmap used for sampling
        // while this copy feeds the image view.
        Bitmap bitmap = BitmapLoader.loadDisplayBitmap(getContentResolver(), uri);
        if (bitmap == null) {
            finish();
            Toast.makeText(this, R.string.cl_msg_unknown_error, Toast.LENGTH_SHORT).show();
            return;
        }

        imageView.setImage(ImageSource.bitmap(bitmap));

        imageView.setMaxScale(8);

        imageView.setOnStateChangedListener(new SubsamplingScaleImageView.OnStateChangedListener() {
            @Override
            public void onScaleChanged(float newScale, int origin) {
            }

            // Panning moves the image under a fixed target, so the color is resampled on every
            // center change; scale changes alone do nothing.
            @Override
            public void onCenterChanged(PointF newCenter, int origin) {
                updatePickedColorFromCenter();
            }
        });

        // The target only reports a wanted position; applying it as margins and then resampling
        // keeps the color in step with the drag.
        targetView.setOnColorTargetMoveListener(new ColorTargetView.OnColorTargetMoveListener() {
            @Override
            public void onTargetMoved(ColorTargetView view, int left, int top) {
                setTargetMargins(left, top);
                updatePickedColorFromCenter();
            }
        });

        copyButton.setOnClickListener(this);
        colorButton.setOnClickListener(this);
    }

    /**
     * Builds the four copy formats; e.g. 0xFF336699 gives #FF336699, 0xFF336699, -13408615 as a
     * signed int, and rgb(51, 102, 153), the last dropping alpha.
     */
    public final String[] formatColorStrings(int color) {
        String[] colorStrings = new String[4];
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        String hexCode = String.format("%08X", color);
        colorStrings[0] = "#" + hexCode;
        colorStrings[1] = "0x" + hexCode;
        colorStrings[2] = String.valueOf(color);
        colorStrings[3] = "rgb(" + r + ", " + g + ", " + b + ")";
        return colorStrings;
    }

    /**
     * Recovers the color from the text setPickedColor wrote; returns null if the button isn't set
     * or the text doesn't parse.
     */
    public final Integer getPickedColor() {
        if (colorButton != null) {
            try {
                return Color.parseColor(colorButton.getText().toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * @param color color value
     */
    public final void setPickedColor(int color, boolean formatTransparent) {
        String colorText;
        // Zero is labeled #00000000 but painted as white. Without formatTransparent, toHexString
        // drops leading zeros, so 0x00AABBCC becomes #aabbcc, which parseColor later reads as
        // opaque; %08x keeps #00aabbcc.
        if (color == 0 || !formatTransparent) {
            if (color == 0) {
                colorText = "00000000";
                color = Color.WHITE;
            } else {
                colorText = Integer.toHexString(color);
            }
        } else {
            colorText = String.format("%08x", color);
        }
        colorButton.setText("#" + colorText);
        if (targetView != null) {
            targetView.setColor(color);
        }
        colorButton.setBackgroundTintList(ColorStateList.valueOf(color));

        // Same 0.5 luminance threshold as the target's line color, so button text and crosshair
        // switch contrast together.
        if (ColorUtils.calculateLuminance(color) < 0.5) {
            colorButton.setTextColor(Color.WHITE);
        } else {
            colorButton.setTextColor(Color.GRAY);
        }
    }

    public final void updatePickedColorFromCenter() {
        if (targetView == null) {
            return;
        }

        // Center of the target in its parent's coordinates, since getLeft and getTop are relative
        // to the parent.
        final int centerX = (int) (targetView.getLeft() + targetView.getWidth() / 2f);
        final int centerY = (int) (targetView.getTop() + targetView.getHeight() / 2f);
        // Maps view pixels to source image pixels through the current scale and pan; null while
        // the image isn't ready.
        PointF pointF = imageView.viewToSourceCoord(centerX, centerY);
        if (pointF == null) {
            Log.d("HHH", "pointF: 异常");
            return;
        } else {
            Log.d("HHH", "pointF: " + pointF.toString());
        }
        int x = (int) pointF.x;
        int y = (int) pointF.y;
        // Points off the bitmap, e.g. the empty space around a zoomed-out image, show the zero
        // color instead of letting getPixel throw.
        if (x < 0 || x >= bitmap.getWidth() || y < 0 || y >= bitmap.getHeight()) {
            setPickedColor(0, false);
            return;
        }
        int pickedColor = bitmap.getPixel(x, y);
        setPickedColor(pickedColor, true);
    }

    /**
     * Casts to FrameLayout params; setLayoutParams requests a new layout, which is what actually
     * moves the target.
     */
    public final void setTargetMargins(int left, int top) {
        if (targetView == null) {
            return;
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) targetView.getLayoutParams();
        params.leftMargin = left;
        params.topMargin = top;
        targetView.setLayoutParams(params);
    }

    @Override
    public void onClick(final View v) {
        if (v == copyButton) {
            Integer color = getPickedColor();
            if (color == null) {
                Toast.makeText(this, R.string.cl_msg_unknown_error, Toast.LENGTH_SHORT).show();
                return;
            }
            // Each dialog entry copies its own string, and the toast names the chosen one.
            final String[] formats = formatColorStrings(color);
            new AlertDialog.Builder(this)
                    .setTitle(R.string.title_choose_color_format)
                    .setItems(formats, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String plain = formats[which];
                            String message = String.format(getString(R.string.format_color_s_copied), formats[which]);
                            Toast.makeText(PickColorActivity.this, message, Toast.LENGTH_SHORT).show();
                            ClipboardUtils.copyText(PickColorActivity.this, plain);
                        }
                    })
                    .setNegativeButton(R.string.cl_cancel, null)
                    .show();
        } else if (v == colorButton) {
            Integer color = getPickedColor();
            if (color == null) {
                Toast.makeText(this, R.string.cl_msg_unknown_error, Toast.LENGTH_SHORT).show();
                return;
            }
            // The color button copies one fixed form, uppercase 8-digit ARGB hex.
            String text = String.format("#%08X", color);
            String message = String.format(getString(R.string.format_color_s_copied), text);
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            ClipboardUtils.copyText(this, text);
        }

    }
}

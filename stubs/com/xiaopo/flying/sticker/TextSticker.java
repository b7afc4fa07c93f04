/*
 * Stand-in for the sticker view library com.xiaopo.flying:sticker (StickerView), which Maven
 * Central does not serve. The watermark screen places text and image stickers with it, and the
 * GIF watermark is drawn from the same stickers; this is a small working version with the members
 * the code calls.
 */
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

/** A text sticker: one or more lines laid out at the maximum text size. */
public class TextSticker extends Sticker {
    private final Context context;
    private final TextPaint textPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG);
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    private String text = "";
    private StaticLayout layout;
    private int width = 1;
    private int height = 1;

    public TextSticker(Context context) {
        this.context = context;
        textPaint.setTextSize(24f * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public TextPaint getTextPaint() {
        return textPaint;
    }

    public TextSticker setText(String text) {
        this.text = text == null ? "" : text;
        return this;
    }

    public String getText() {
        return text;
    }

    public TextSticker setTextAlign(Layout.Alignment alignment) {
        this.alignment = alignment;
        return this;
    }

    public TextSticker setTextColor(int color) {
        textPaint.setColor(color);
        return this;
    }

    /** The size the text is drawn at, in sp. */
    public TextSticker setMaxTextSize(float sizeSp) {
        textPaint.setTextSize(sizeSp * context.getResources().getDisplayMetrics().scaledDensity);
        return this;
    }

    /** Lays the text out again after its text or paint changed; the sticker takes its size. */
    public TextSticker resizeText() {
        int textWidth = 1;
        for (String line : text.split("\n")) {
            textWidth = Math.max(textWidth, (int) Math.ceil(textPaint.measureText(line)));
        }
        layout = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, textWidth)
                .setAlignment(alignment)
                .build();
        width = textWidth;
        height = Math.max(layout.getHeight(), 1);
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        if (!isVisible()) return;
        if (layout == null) resizeText();
        canvas.save();
        canvas.concat(getMatrix());
        layout.draw(canvas);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }
}

/*
 * Combines a text field, a unit label and a Material Slider, inflated from layout_edit_seekbar,
 * into one horizontal row. init reads the unit and max attributes, inflates the layout and
 * attaches a slider listener. That listener converts each value with QualityFormatter and hands
 * it, with the EditText, to the registered OnProgressChangeListener. getProgress and setProgress
 * convert between whole numbers and slider values by a factor of 100.
 */
package com.media.images.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.google.android.material.slider.Slider;
import com.media.images.R;

import com.media.images.imgconvert.QualityFormatter;

public class EditSeekBarView extends LinearLayout {
    public EditText editText;
    public TextView unitView;
    public Slider slider;
    public String unit;
    public OnProgressChangeListener progressListener;
    /**
     * Defaults to 100 and is replaced by the esb_seekBar_max attribute when attributes are given.
     */
    public int max = 100;

    public EditSeekBarView(Context context) {
        super(context);
        init(context, null);
    }

    public EditSeekBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);

    }

    public EditSeekBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public EditSeekBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditSeekBarView);

            unit = typedArray.getString(R.styleable.EditSeekBarView_esb_unit);
            max = typedArray.getInt(R.styleable.EditSeekBarView_esb_seekBar_max, 100);

            typedArray.recycle();
        }


        setOrientation(HORIZONTAL);

        // Attaches the inflated children to this view, so the findViewById calls below search
        // them.
        LayoutInflater.from(context).inflate(R.layout.layout_edit_seekbar, this, true);

        editText = findViewById(R.id.edit);
        unitView = findViewById(R.id.unit);
        slider = findViewById(R.id.seekBar);

        unitView.setText(unit);

        // The slider's label text comes from QualityFormatter instead of the raw value.
        slider.setLabelFormatter(QualityFormatter.INSTANCE.labelFormatter());

        slider.addOnChangeListener(new Slider.OnChangeListener() {
            @Override
            public void onValueChange(@NonNull Slider slider, float value, boolean fromUser) {
                // fromUser is not checked, so setProgress also triggers the listener.
                final int progress = QualityFormatter.INSTANCE.toQuality(value);
                if (progressListener != null) {
                    progressListener.onProgressChanged(editText, progress);
                }
            }
        });
    }

    public int getProgress() {
        if (slider == null) return 0;
        // Multiplies before truncating: a slider value of 0.75 gives 75.
        return (int) (slider.getValue() * 100f);
    }

    public String getText() {
        if (editText == null) return "";
        return editText.getText().toString();
    }

    public void setOnProgressChangeListener(OnProgressChangeListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * Divides by 100, so setProgress(75) sets the slider to 0.75, which getProgress reads back as
     * 75.
     */
    public void setProgress(int progress) {
        if (slider != null) {
            slider.setValue(progress / 100f);
        }
    }

    /**
     * Called on every slider value change, with the row's EditText and the value from
     * QualityFormatter.toQuality.
     */
    public interface OnProgressChangeListener {
        void onProgressChanged(EditText editText, int progress);
    }
}

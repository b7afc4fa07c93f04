/*
 * Click listener bound to one template style in the adapter. Variant 0 passes the style to the
 * adapter's onItemClick, and any other variant passes it to onItemSecondaryClick. The clicked view
 * is not read.
 */
package unnamed;

import android.view.View;

import com.garvelia.common.addtext.template.TextTemplateStyle;
import com.garvelia.common.addtext.template.TextTemplateStyleAdapter;

public final class TextTemplateStyleClickListener implements View.OnClickListener {
    public final int variant;
    public final TextTemplateStyleAdapter adapter;
    public final TextTemplateStyle style;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                // The callback is read from the adapter at click time, not when the listener is
                // created.
                this.adapter.onItemClick.invoke(this.style);
                return;
            default:
                this.adapter.onItemSecondaryClick.invoke(this.style);
                return;
        }
    }

    public TextTemplateStyleClickListener(TextTemplateStyleAdapter textTemplateStyleAdapter, TextTemplateStyle textTemplateStyle, int i) {
        this.variant = i;
        this.adapter = textTemplateStyleAdapter;
        this.style = textTemplateStyle;
    }
}

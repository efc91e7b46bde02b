// Stand-in for agraham's RichString library (outside code): styled text whose styled parts are marked
// in the text itself.
package anywheresoftware.b4a.agraham.richstring;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import java.util.function.Supplier;

import anywheresoftware.b4a.AbsObjectWrapper;

public class RichStringBuilder {
    public static class RichString extends AbsObjectWrapper<CharSequence> {
        public static final int STYLE_BOLD = Typeface.BOLD;

        public void Initialize(CharSequence text) {
            setObject(new SpannableStringBuilder(text));
        }

        /** Colours the text between each pair of markers, and removes the markers. */
        public void Color2(int color, String marker) {
            mark(marker, () -> new ForegroundColorSpan(color));
        }

        /** Gives the text between each pair of markers a style (Typeface.BOLD...), and removes the markers. */
        public void Style2(int style, String marker) {
            mark(marker, () -> new StyleSpan(style));
        }

        private void mark(String marker, Supplier<Object> span) {
            SpannableStringBuilder sb = (SpannableStringBuilder) getObject();
            int n = marker.length();
            int from = 0;
            while (true) {
                int start = sb.toString().indexOf(marker, from);
                if (start < 0)
                    return;
                int end = sb.toString().indexOf(marker, start + n);
                if (end < 0)
                    return;
                if (end > start + n)
                    sb.setSpan(span.get(), start + n, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sb.delete(end, end + n);
                sb.delete(start, start + n);
                from = end - n;
            }
        }
    }
}

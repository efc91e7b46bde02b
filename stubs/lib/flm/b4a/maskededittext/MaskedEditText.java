// Stand-in for the flm MaskedEditText library (outside code): an EditText that formats its text with a
// mask, where '#' is a digit slot and every other character a literal inserted as the digits reach it.
package flm.b4a.maskededittext;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.widget.EditText;

public class MaskedEditText extends EditText {
    private String mask = "";
    private boolean formatting;

    public MaskedEditText(Context context) {
        super(context);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting)
                    return;
                String formatted = format(s.toString());
                if (formatted.contentEquals(s))
                    return;
                formatting = true;
                try {
                    s.replace(0, s.length(), formatted);
                } finally {
                    formatting = false;
                }
                setSelection(s.length());
            }
        });
    }

    public void setMask(String mask) {
        this.mask = mask;
        // a digit keyboard; the key listener also filters the text, so it lets the literals through
        StringBuilder accepted = new StringBuilder("0123456789");
        for (char c : mask.toCharArray())
            if (c != '#' && accepted.indexOf(String.valueOf(c)) < 0)
                accepted.append(c);
        setKeyListener(DigitsKeyListener.getInstance(accepted.toString()));
        setText(getText());
    }

    /** The text as typed into the mask, without literals that no digit follows yet. */
    public String getCompactText() {
        String text = format(getText().toString());
        if (mask.isEmpty())
            return text;
        int end = text.length();
        while (end > 0 && mask.charAt(end - 1) != '#')
            end--;
        return text.substring(0, end);
    }

    /** Fits the text into the mask: digits fill the slots, literals are kept or put in before a digit. */
    String format(String text) {
        if (mask.isEmpty())
            return text;
        StringBuilder out = new StringBuilder();
        int m = 0;
        for (int i = 0; i < text.length() && m < mask.length(); i++) {
            char c = text.charAt(i);
            if (mask.charAt(m) != '#' && c == mask.charAt(m)) {
                out.append(c);
                m++;
            } else if (Character.isDigit(c)) {
                while (m < mask.length() && mask.charAt(m) != '#')
                    out.append(mask.charAt(m++));
                if (m < mask.length()) {
                    out.append(c);
                    m++;
                }
            }
        }
        return out.toString();
    }
}

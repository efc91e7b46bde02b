// Stand-in for the flm MaskedEditText library (outside code): the B4A wrapper of MaskedEditText.
package flm.b4a.maskededittext;

import android.content.Context;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class MaskedEditTextWrapper extends ViewWrapper<MaskedEditText> {
    @Override
    protected MaskedEditText createView(Context context) {
        return new MaskedEditText(context);
    }

    /** '#' is a digit slot, any other character a literal, e.g. "####-##-##". */
    public void setFormat(String mask) {
        getObject().setMask(mask);
    }

    /** What was typed, with the literals between the digits (e.g. "1403-01-01"). */
    public String getCompactText() {
        return getObject().getCompactText();
    }

    public void setText(Object text) {
        getObject().setText(BA.ObjectToCharSequence(text));
    }

    public void setGravity(int gravity) {
        getObject().setGravity(gravity);
    }
}

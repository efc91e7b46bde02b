// Stand-in for the B4A runtime (outside code): Spinner with its own list of strings; a selection made
// by the user raises `<event>_itemclick(position, value)`.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

public class SpinnerWrapper extends ViewWrapper<Spinner> {
    @Override
    protected Spinner createView(Context context) {
        return new Spinner(context, Spinner.MODE_DROPDOWN);
    }

    @Override
    public void Initialize(final BA ba, String eventName) {
        super.Initialize(ba, eventName);
        final Items items = new Items(getObject().getContext());
        getObject().setAdapter(items);
        final String event = eventName.toLowerCase(BA.cul) + "_itemclick";
        getObject().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // selections made from code are already known and raise nothing
                if (position == items.known)
                    return;
                items.known = position;
                ba.raiseEvent(parent, event, position, items.getItem(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                items.known = -1;
            }
        });
    }

    private Items items() {
        return (Items) getObject().getAdapter();
    }

    public void Add(String item) {
        Items items = items();
        items.add(item);
        selectFirstIfNew(items);
    }

    public void AddAll(List list) {
        Items items = items();
        items.setNotifyOnChange(false);
        for (int i = 0; i < list.getSize(); i++)
            items.add(BA.ObjectToString(list.Get(i)));
        items.notifyDataSetChanged();
        selectFirstIfNew(items);
    }

    /** A spinner that gets its first items shows the first one selected. */
    private void selectFirstIfNew(Items items) {
        if (items.known == -1 && items.getCount() > 0) {
            items.known = 0;
            getObject().setSelection(0);
        }
    }

    public void Clear() {
        Items items = items();
        items.clear();
        items.known = -1;
    }

    public int getSelectedIndex() {
        return items().getCount() == 0 ? -1 : getObject().getSelectedItemPosition();
    }

    public void setSelectedIndex(int index) {
        items().known = index;
        getObject().setSelection(index);
    }

    public String getSelectedItem() {
        int i = getSelectedIndex();
        return i >= 0 && i < items().getCount() ? items().getItem(i) : "";
    }

    public void setDropdownBackgroundColor(int color) {
        getObject().setPopupBackgroundDrawable(new ColorDrawable(color));
    }

    public void setDropdownTextColor(int color) {
        items().dropdownTextColor = color;
        items().notifyDataSetChanged();
    }

    public void setTextColor(int color) {
        items().textColor = color;
        items().notifyDataSetChanged();
    }

    /** Size in sp of the shown item. */
    public void setTextSize(float size) {
        items().textSize = size;
        items().notifyDataSetChanged();
    }

    /** The spinner's strings and how they are drawn. */
    static class Items extends ArrayAdapter<String> {
        Integer textColor, dropdownTextColor;
        float textSize;
        /** The selection the app already knows of. */
        int known = -1;

        Items(Context context) {
            super(context, android.R.layout.simple_spinner_item);
            setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView v = (TextView) super.getView(position, convertView, parent);
            if (textColor != null)
                v.setTextColor(textColor);
            if (textSize > 0)
                v.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            return v;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            TextView v = (TextView) super.getDropDownView(position, convertView, parent);
            if (dropdownTextColor != null)
                v.setTextColor(dropdownTextColor);
            return v;
        }
    }
}

// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.TimePickerView): wheels for the year, month, day, hour, minute and second columns that setType turns on; confirm hands the date to the listener.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] wheels = new NumberPicker[6];
    private Calendar shown;

    public TimePickerView(PickerOptions options) {
        super(options);
    }

    @Override
    protected void addWheels(LinearLayout row) {
        shown = (Calendar) (options.date != null ? options.date : Calendar.getInstance()).clone();
        int startYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        int endYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        // Only the year wheel takes its limits from startDate and endDate; the library also
        // narrows the month, day and time wheels at either end of the range, so here a month or
        // day beyond those dates can still be chosen.
        int[][] ranges = {{startYear, endYear}, {1, 12}, {1, shown.getActualMaximum(Calendar.DAY_OF_MONTH)},
                {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            if (!options.type[i]) {
                continue;
            }
            int value = shown.get(FIELDS[i]) + (i == 1 ? 1 : 0);
            wheels[i] = wheel(row, ranges[i][0], ranges[i][1], value, options.labels[i]);
            final int column = i;
            wheels[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    set(column, newVal);
                }
            });
        }
    }

    private void set(int column, int value) {
        if (column == 0 || column == 1) {
            int day = shown.get(Calendar.DAY_OF_MONTH);
            shown.set(Calendar.DAY_OF_MONTH, 1);
            shown.set(FIELDS[column], value - (column == 1 ? 1 : 0));
            int max = shown.getActualMaximum(Calendar.DAY_OF_MONTH);
            shown.set(Calendar.DAY_OF_MONTH, Math.min(day, max));
            if (wheels[2] != null) {
                wheels[2].setMaxValue(max);
            }
        } else {
            shown.set(FIELDS[column], value);
        }
    }

    @Override
    protected void returnData(View confirm) {
        for (int i = 0; i < 6; i++) {
            if (wheels[i] != null) {
                set(i, wheels[i].getValue());
            }
        }
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(shown.getTime(), confirm);
        }
    }
}

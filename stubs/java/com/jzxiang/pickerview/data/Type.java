/* Stand-in for TimePickerDialog (com.jzxiang.pickerview): which fields the picker offers. */
package com.jzxiang.pickerview.data;

public enum Type {
    /** Year, month and day (the default). */
    YEAR_MONTH_DAY,
    /** Year and month only. */
    YEAR_MONTH
}

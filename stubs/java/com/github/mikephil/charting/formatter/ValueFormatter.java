// Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served only from JitPack): turns values
// into the labels drawn on bars and axes.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class ValueFormatter {
    private final DecimalFormat format = new DecimalFormat("###,###,##0.#");

    public String getFormattedValue(float value) {
        return format.format(value);
    }
}

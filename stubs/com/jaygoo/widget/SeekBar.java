// Stand-in for the RangeSeekBar library's thumb: its value and the text drawn above it (setIndicatorText).
package com.jaygoo.widget;

public class SeekBar {
    private final RangeSeekBar owner;
    float value;
    String indicatorText;

    SeekBar(RangeSeekBar owner) {
        this.owner = owner;
    }

    public void setIndicatorText(String text) {
        indicatorText = text;
        owner.invalidate();
    }
}

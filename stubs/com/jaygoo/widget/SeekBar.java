// Stand-in for the RangeSeekBar library's thumb: its value and the text drawn above it
// (L = setIndicatorText).
package com.jaygoo.widget;

public class SeekBar {
    private final RangeSeekBar owner;
    float value;
    String indicatorText;

    SeekBar(RangeSeekBar owner) {
        this.owner = owner;
    }

    public void L(String text) {
        indicatorText = text;
        owner.invalidate();
    }
}

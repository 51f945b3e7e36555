// Stand-in for the MaterialColorPicker library, which is not served here: the shape is the mark
// shown before each colour.
package com.github.dhaval2404.colorpicker.model;

public enum ColorShape {
    SQAURE("\u25A0");

    private final String mark;

    ColorShape(String mark) {
        this.mark = mark;
    }

    public String getMark() {
        return mark;
    }
}

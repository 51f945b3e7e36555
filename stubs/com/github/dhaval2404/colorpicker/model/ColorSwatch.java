// Stand-in for the MaterialColorPicker library, which is not served here: a swatch is a list of
// "#RRGGBB" colours.
package com.github.dhaval2404.colorpicker.model;

public enum ColorSwatch {
    _300(new String[]{"#E57373", "#F06292", "#BA68C8", "#7986CB", "#64B5F6", "#4DD0E1",
            "#81C784", "#FFF176", "#FFB74D", "#A1887F", "#E0E0E0"});

    private final String[] colors;

    ColorSwatch(String[] colors) {
        this.colors = colors;
    }

    public String[] getColors() {
        return colors;
    }
}

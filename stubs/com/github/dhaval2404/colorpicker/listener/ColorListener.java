// Stand-in for the MaterialColorPicker library, which is not served here.
package com.github.dhaval2404.colorpicker.listener;

public interface ColorListener {
    void onColorSelected(int color, String colorHex);
}

// Stand-in for the MaterialColorPicker library, which is not served here: an AlertDialog lists
// the swatch's colours and a tap hands the colour and its hex to the listener.
package com.github.dhaval2404.colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.core.content.ContextCompat;

import com.github.dhaval2404.colorpicker.listener.ColorListener;
import com.github.dhaval2404.colorpicker.model.ColorShape;
import com.github.dhaval2404.colorpicker.model.ColorSwatch;

/**
 * Shows the swatch as a plain AlertDialog list of marks and hex codes, unlike the library, which
 * draws a grid of coloured shapes; a tap closes the dialog and passes that row's colour and hex to
 * the listener.
 */
public class MaterialColorPickerDialog {

    public static class Builder {
        Context context;
        String title;
        ColorShape colorShape;
        ColorSwatch colorSwatch;
        int defaultColor;
        ColorListener colorListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setColorShape(ColorShape colorShape) {
            this.colorShape = colorShape;
            return this;
        }

        public Builder setColorSwatch(ColorSwatch colorSwatch) {
            this.colorSwatch = colorSwatch;
            return this;
        }

        public Builder setDefaultColor(int colorRes) {
            defaultColor = ContextCompat.getColor(context, colorRes);
            return this;
        }

        public Builder setColorListener(ColorListener colorListener) {
            this.colorListener = colorListener;
            return this;
        }

        public void show() {
            final String[] hexes = colorSwatch.getColors();
            final int[] colors = new int[hexes.length];
            CharSequence[] items = new CharSequence[hexes.length];
            int checked = -1;
            for (int i = 0; i < hexes.length; i++) {
                colors[i] = Color.parseColor(hexes[i]);
                if (colors[i] == defaultColor) {
                    checked = i;
                }
                // The shape's mark drawn in the colour, then the hex.
                SpannableString item = new SpannableString(colorShape.getMark() + " " + hexes[i]);
                item.setSpan(new ForegroundColorSpan(colors[i]), 0, 1, 0);
                items[i] = item;
            }
            new AlertDialog.Builder(context)
                    .setTitle(title)
                    .setSingleChoiceItems(items, checked, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            colorListener.onColorSelected(colors[which], hexes[which]);
                        }
                    })
                    .show();
        }
    }
}

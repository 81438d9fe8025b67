// Stand-in for the AmbilWarna colour picker (yuku.ambilwarna), which no registry here serves: a
// dialog with hue, saturation, value and (optionally) alpha bars over a preview of the colour.
package yuku.ambilwarna;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

public class AmbilWarnaDialog implements SeekBar.OnSeekBarChangeListener {
    /** onCancel on cancel, onOk with the picked colour on OK. */
    public interface OnAmbilWarnaListener {
        void onCancel(AmbilWarnaDialog dialog);

        void onOk(AmbilWarnaDialog dialog, int color);
    }

    private final AlertDialog dialog;
    private final View preview;
    private final SeekBar hue;
    private final SeekBar saturation;
    private final SeekBar value;
    private final SeekBar alpha;

    public AmbilWarnaDialog(Context context, int color, boolean supportsAlpha, final OnAmbilWarnaListener listener) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        preview = new View(context);
        layout.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 120));
        hue = addBar(context, layout, "Hue", 359, Math.round(hsv[0]));
        saturation = addBar(context, layout, "Saturation", 100, Math.round(hsv[1] * 100));
        value = addBar(context, layout, "Value", 100, Math.round(hsv[2] * 100));
        alpha = addBar(context, layout, supportsAlpha ? "Alpha" : "", 255, supportsAlpha ? Color.alpha(color) : 255);
        alpha.setVisibility(supportsAlpha ? View.VISIBLE : View.GONE);
        preview.setBackgroundColor(getColor());
        dialog = new AlertDialog.Builder(context).setView(layout)
                .setPositiveButton(android.R.string.ok, (d, which) -> listener.onOk(this, getColor()))
                .setNegativeButton(android.R.string.cancel, (d, which) -> listener.onCancel(this))
                .setOnCancelListener(d -> listener.onCancel(this))
                .create();
    }

    private SeekBar addBar(Context context, LinearLayout layout, String label, int max, int progress) {
        TextView text = new TextView(context);
        text.setText(label);
        layout.addView(text);
        SeekBar bar = new SeekBar(context);
        bar.setMax(max);
        bar.setProgress(progress);
        bar.setOnSeekBarChangeListener(this);
        layout.addView(bar);
        return bar;
    }

    /**
     * Hue, saturation and value are kept only as whole steps (0 to 359, 0 to 100, 0 to 100). So
     * the colour passed to onOk can differ slightly from the one given to the constructor, whereas
     * the library keeps them as floats.
     */
    private int getColor() {
        float[] hsv = {hue.getProgress(), saturation.getProgress() / 100f, value.getProgress() / 100f};
        return Color.HSVToColor(alpha.getProgress(), hsv);
    }

    public void show() {
        dialog.show();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        preview.setBackgroundColor(getColor());
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}

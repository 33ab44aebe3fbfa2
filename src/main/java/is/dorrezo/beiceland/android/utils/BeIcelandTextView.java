/*
 * TextView that applies a bundled font chosen by the fontName attribute in layout XML. Outside the
 * layout editor, the two XML constructors call init. init reads the styled attributes, turns the
 * fontName value into a FontNames constant by position, loads the matching asset through
 * Fonts.font and sets it as the typeface.
 */
package is.dorrezo.beiceland.android.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import is.dorrezo.beiceland.android.R;

public class BeIcelandTextView extends TextView {

    /**
     * Takes no attributes, so no custom font is applied and the default typeface stays.
     */
    public BeIcelandTextView(Context context) {
        super(context);
    }

    public BeIcelandTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The layout editor preview skips font loading.
        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    public BeIcelandTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (!isInEditMode()) {
            init(context, attrs);
        }
    }

    /**
     * The order of these constants matters: the attribute value is an index into them, so
     * reordering them changes which font each layout gets.
     */
    public static enum FontNames {
        DINCOND_BLACK, DINCOND_BOLD, DINCOND_MEDIUM, DINCOND_REGULAR,
        DINPRO_BOLD, DINPRO_REGULAR, JENNASUE;
    }

    public void init(Context context, AttributeSet attrs) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BeIcelandTextView);
        int indexCount = typedArray.getIndexCount();
        // Only attributes actually set on the view are visited.
        for (int i = 0; i < indexCount; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case R.styleable.BeIcelandTextView_fontName:
                    typedArray.getString(attr);

                    // Stays 0 when the value is not an integer, which selects DINCOND_BLACK.
                    int fontNameInt = 0;
                    Typeface tf = null;
                    try {
                        fontNameInt = Integer.parseInt(typedArray.getString(attr));
                    } catch (Exception p) {
                        //Failed to parse
                    }

                    // The attribute holds the ordinal of the font
                    BeIcelandTextView.FontNames fontNames = BeIcelandTextView.FontNames.values()[fontNameInt];
                    // Example: a value of "4" gives DINPRO_BOLD and loads fonts/DINPro-Bold.otf;
                    // values outside 0 to 6 throw an index error before this switch is reached.
                    switch (fontNames) {
                        case DINCOND_BLACK:
                            tf = Fonts.font(context, "fonts/DINCond-Black.otf");
                            break;
                        case DINCOND_BOLD:
                            tf = Fonts.font(context, "fonts/DINCond-Bold.otf");
                            break;
                        case DINCOND_MEDIUM:
                            tf = Fonts.font(context, "fonts/DINCond-Medium.otf");
                            break;
                        case DINCOND_REGULAR:
                            tf = Fonts.font(context, "fonts/DINCond-Regular.otf");
                            break;
                        case DINPRO_BOLD:
                            tf = Fonts.font(context, "fonts/DINPro-Bold.otf");
                            break;
                        case DINPRO_REGULAR:
                            tf = Fonts.font(context, "fonts/DINPro-Regular.otf");
                            break;
                        case JENNASUE:
                            tf = Fonts.font(context, "fonts/JennaSue.ttf");
                            break;
                    }

                    // The typeface changes only when a font was obtained.
                    if (tf != null) {
                        this.setTypeface(tf);
                    }
                    break;

            }
        }
        // Returns the TypedArray for reuse, so it must not be read after this line.
        typedArray.recycle();
    }


}

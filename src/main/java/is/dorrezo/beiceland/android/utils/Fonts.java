/*
 * Loads the app's bundled typefaces from assets once and hands them out by asset path. The first
 * call to font runs initFonts with the application context, which fills a shared map keyed by each
 * path constant; later calls only read the map. Pass one of the path constants as the key; any
 * other key returns null.
 */
package is.dorrezo.beiceland.android.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Fonts {
  
  public final static String DINCOND_BLACK = "fonts/DINCond-Black.otf";
  public final static String DINCOND_BOLD = "fonts/DINCond-Bold.otf";
  public final static String DINCOND_MEDIUM = "fonts/DINCond-Medium.otf";
  public final static String DINCOND_REGULAR = "fonts/DINCond-Regular.otf";
  public final static String DINPRO_BOLD = "fonts/DINPro-Bold.otf";
  public final static String DINPRO_REGULAR = "fonts/DINPro-Regular.otf";
  public final static String JENNASUE = "fonts/JennaSue.ttf";
  
  
  /**
   * Shared by all callers and written only inside initFonts.
   */
  private final static Map<String, Typeface> fonts_ = new HashMap<>();
  
  /**
   * Retrieves a font by its key
   * @param ctx Context to load asset
   * @param fontKey Key for font to lookup
   * @return The font if it exists in the asset. null if not
   */
  public static Typeface font(Context ctx, String fontKey) {
    // The unlocked check skips the lock once loading is done; initFonts checks again under the
    // lock so two first callers load only once.
    if (!fontsInitialized_)
      initFonts(ctx.getApplicationContext());
    return fonts_.get(fontKey);
  }

  private static boolean fontsInitialized_ = false;

  private static synchronized void initFonts(Context context) {
    if (fontsInitialized_) return;
    // Fonts load in order, and one failure stops the rest, so later keys stay absent and font
    // returns null for them.
    try {
      fonts_.put(DINCOND_BLACK, Typeface.createFromAsset(context.getAssets(), DINCOND_BLACK));
      fonts_.put(DINCOND_BOLD, Typeface.createFromAsset(context.getAssets(), DINCOND_BOLD));
      fonts_.put(DINCOND_MEDIUM, Typeface.createFromAsset(context.getAssets(), DINCOND_MEDIUM));
      fonts_.put(DINCOND_REGULAR, Typeface.createFromAsset(context.getAssets(), DINCOND_REGULAR));
      
      fonts_.put(DINPRO_BOLD, Typeface.createFromAsset(context.getAssets(), DINPRO_BOLD));
      fonts_.put(DINPRO_REGULAR, Typeface.createFromAsset(context.getAssets(), DINPRO_REGULAR));
      
      fonts_.put(JENNASUE, Typeface.createFromAsset(context.getAssets(), JENNASUE));
    } catch (Throwable e) {
      Log.e("FontInit", "Failed to load fonts", e);
    } finally {
      // Set even after a failure, so loading is never retried and missing fonts stay null.
      fontsInitialized_ = true;
    }
  }
  
}

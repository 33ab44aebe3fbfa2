/*
 * The four ways a BindField value can be applied to a view.
 */
package is.dorrezo.beiceland.android.genericadapter.annotations;

public enum FunctionEnum {
  SET_TEXT,
  SET_IMAGE_BITMAP,
  SET_IMAGE_DRAWABLE,
  SET_IMAGE_URL,
;
}

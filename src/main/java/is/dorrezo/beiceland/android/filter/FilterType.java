package is.dorrezo.beiceland.android.filter;

/**
 * Filter to filter the list on.
 */
public enum FilterType {
  CATEGORY,
  CUSINE,
  FACILITY,
  TAG,
  DATE_FROM,
  DATE_TO,
  /**
   * Default used by the no-argument FilterItemList constructor.
   */
  UNSPECIFIED
}

/*
 * A list of FilterItem entries tagged with the FilterType they belong to, which is UNSPECIFIED
 * when built with no argument; getNames flattens the entries into a name array.
 */
package is.dorrezo.beiceland.android.filter;

import java.io.Serializable;
import java.util.ArrayList;

public class FilterItemList extends ArrayList<FilterItem> implements Serializable{

  private FilterType mFilterType;

  public FilterItemList() {
    mFilterType = FilterType.UNSPECIFIED;
  }

  public FilterItemList(FilterType filterType) {
    this.mFilterType = filterType;
  }

  /**
   * Returns one name per entry in list order, so index i matches get(i); an empty list gives an
   * empty array.
   */
  public String[] getNames() {
    String[] names = new String[this.size()];

    for (int position = 0; position < this.size(); position++) {
      names[position] = this.get(position).getName();
    }

    return names;
  }

  public FilterType getFilterType() {
    return mFilterType;
  }

  public void setFilterType(FilterType filterType) {
    this.mFilterType = filterType;
  }
}

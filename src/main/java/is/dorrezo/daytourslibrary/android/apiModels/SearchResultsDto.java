package is.dorrezo.daytourslibrary.android.apiModels;

import java.util.ArrayList;
import java.util.List;

public class SearchResultsDto {
    /**
     * Empty by default, so a search with no matches reads as an empty list. It becomes null only
     * through setItems(null) or an explicit null in the data.
     */
    private List<ActivityDto> items = new ArrayList<ActivityDto>();


    /**
      * List of products that meet the search criteria
     **/
    public List<ActivityDto> getItems() {
        return items;
    }

    public void setItems(List<ActivityDto> items) {
        this.items = items;
    }

}

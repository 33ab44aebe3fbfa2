package is.dorrezo.daytourslibrary.android.apiModels;

/**
 * The answer of GET activities: the search result under "search".
 */
public class APISearchResultsDto {
    private SearchResultsDto search;

    public SearchResultsDto getSearch() {
        return search;
    }

    public void setSearch(SearchResultsDto search) {
        this.search = search;
    }
}

/*
 * Holds the paging window of a live-feed request, passed on to LoadParams, together with optional
 * filter values: a sub-category id, tags, from and to dates as strings, a country-part id and a
 * tag id.
 */
package is.dorrezo.beiceland.android.live;

import is.dorrezo.beiceland.android.utils.LoadParams;

public class LiveLoadParams extends LoadParams {

	private Long subCategoryId;
	private String tags;
	private String fromDate;
	private String toDate;
	private Long countryPartId;
	private Long tagId;

	/**
	 * Leaves all six filter fields null, so only offset and limit are set.
	 */
	public LiveLoadParams(int offset, int limit) {
		super(offset, limit);
	}

	/**
	 * Any of the object arguments may be null; each value is stored as given, with no checks.
	 */
	public LiveLoadParams(int offset, int limit, Long subCategoryId, String tags,
			String fromDate, String toDate, Long countryPartId, Long tagId) {
		super(offset, limit);
		this.subCategoryId = subCategoryId;
		this.tags = tags;
		this.fromDate = fromDate;
		this.toDate = toDate;
		this.countryPartId = countryPartId;
		this.tagId = tagId;
	}

	public Long getSubCategoryId() {
		return subCategoryId;
	}

	public void setSubCategoryId(Long subCategoryId) {
		this.subCategoryId = subCategoryId;
	}

	public String getTags() {
		return tags;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public String getFromDate() {
		return fromDate;
	}

	public void setFromDate(String fromDate) {
		this.fromDate = fromDate;
	}

	public String getToDate() {
		return toDate;
	}

	public void setToDate(String toDate) {
		this.toDate = toDate;
	}

	public Long getCountryPartId() {
		return countryPartId;
	}

	public void setCountryPartId(Long countryPartId) {
		this.countryPartId = countryPartId;
	}

	public Long getTagId() {
		return tagId;
	}

	public void setTagId(Long tagId) {
		this.tagId = tagId;
	}
}

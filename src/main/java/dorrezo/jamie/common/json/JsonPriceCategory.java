/*
 * A Bokun pricing category extended with a list of dated price periods.
 */
package dorrezo.jamie.common.json;

import is.bokun.dtos.PricingCategoryDto;

import java.util.ArrayList;
import java.util.Collection;

public class JsonPriceCategory extends PricingCategoryDto {
    public Collection<JsonPricePeriod> pricePeriods = new ArrayList<>();

    public JsonPriceCategory() {
        super();
    }

    /**
     * Copies the twelve fields listed below from pcdto one at a time; fields not listed keep their
     * defaults, and pricePeriods starts empty.
     */
    public JsonPriceCategory(PricingCategoryDto pcdto) {
        ageQualified = pcdto.ageQualified;
        defaultCategory = pcdto.defaultCategory;
        dependent = pcdto.dependent;
        flags = pcdto.flags;
        id = pcdto.id;
        index = pcdto.index;
        internalUseOnly = pcdto.internalUseOnly;
        masterCategoryId = pcdto.masterCategoryId;
        maxAge = pcdto.maxAge;
        maxPerMaster = pcdto.maxPerMaster;
        minAge = pcdto.minAge;
        title = pcdto.title;
    }
}

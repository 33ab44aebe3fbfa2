/*
 * Stand-in for Bokun's is.bokun.dtos.PricingCategoryDto, a booking platform's class that no registry
 * serves: the public fields that JsonPriceCategory copies, nothing more.
 */
package is.bokun.dtos;

import java.util.List;

public class PricingCategoryDto {
    public Long id;
    public String title;
    public int index;
    public int minAge;
    public int maxAge;
    public int maxPerMaster;
    public Long masterCategoryId;
    public boolean ageQualified;
    public boolean defaultCategory;
    public boolean dependent;
    public boolean internalUseOnly;
    public List<String> flags;
}

package is.dorrezo.daytourslibrary.android.apiModels;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * All details of a pricing category
 **/

public class PricingCategoryDto {

  /**
   * The SerializedName values are the JSON keys. The Java field names can change without breaking
   * parsing, but these strings must match what the server sends.
   */
  @SerializedName("ageQualified")
  private Boolean ageQualified = null;

  @SerializedName("defaultCategory")
  private Boolean defaultCategory = null;

  @SerializedName("dependent")
  private Boolean dependent = null;

  /**
   * Starts as an empty list, so a response without this key yields no flags rather than null. An
   * explicit null in the JSON, or setFlags(null), still leaves it null.
   */
  @SerializedName("flags")
  private List<String> flags = new ArrayList<String>();

  @SerializedName("fullTitle")
  private String fullTitle = null;

  @SerializedName("id")
  private Long id = null;

  @SerializedName("internalUseOnly")
  private Boolean internalUseOnly = null;

  /**
   * Null both when the category is not linked and when the key is absent, and the two cases cannot
   * be told apart here. Test for null before using it as a lookup key.
   */
  @SerializedName("masterCategoryId")
  private Long masterCategoryId = null;

  /**
   * The age bounds are separate nullable fields, and either may be null while the other is set. An
   * age check has to treat a null bound as open, and unboxing a null one into an int throws.
   */
  @SerializedName("maxAge")
  private Integer maxAge = null;

  @SerializedName("maxDependentSum")
  private Integer maxDependentSum = null;

  @SerializedName("maxPerMaster")
  private Integer maxPerMaster = null;

  @SerializedName("minAge")
  private Integer minAge = null;

  @SerializedName("sumDependentCategories")
  private Boolean sumDependentCategories = null;

  @SerializedName("title")
  private String title = null;

  /**
    Returns Age qualification limits are applied to category (has min age and/or max age)
   **/
  public Boolean getAgeQualified() {
    return ageQualified;
  }

  public void setAgeQualified(Boolean ageQualified) {
    this.ageQualified = ageQualified;
  }


  /**
    True if this is the default category for the system that is mapped to \&quot;adults\&quot; for default quantity rules - can only be one per system
   **/
  public Boolean getDefaultCategory() {
    return defaultCategory;
  }

  public void setDefaultCategory(Boolean defaultCategory) {
    this.defaultCategory = defaultCategory;
  }


  /**
    Whether the category can reference a master category
   **/
  public Boolean getDependent() {
    return dependent;
  }

  public void setDependent(Boolean dependent) {
    this.dependent = dependent;
  }


  /**
    List of category particular flags
   **/
  public List<String> getFlags() {
    return flags;
  }

  /**
   * Stores the given list itself, not a copy, so later changes to that list show through getFlags.
   */
  public void setFlags(List<String> flags) {
    this.flags = flags;
  }


  /**
    The formatted full title of this category.
   **/
  public String getFullTitle() {
    return fullTitle;
  }

  public void setFullTitle(String fullTitle) {
    this.fullTitle = fullTitle;
  }


  /**
    Unique id of pricing category
   **/
  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }


  /**
    True if this category is not used by any suppliers and exists for internal identification only. e.g. Trustee
   **/
  public Boolean getInternalUseOnly() {
    return internalUseOnly;
  }

  public void setInternalUseOnly(Boolean internalUseOnly) {
    this.internalUseOnly = internalUseOnly;
  }


  /**
    The pricing category id of a master category that this category is linked to, null if not linked
   **/
  public Long getMasterCategoryId() {
    return masterCategoryId;
  }

  public void setMasterCategoryId(Long masterCategoryId) {
    this.masterCategoryId = masterCategoryId;
  }


  /**
    The maximum age of customers allowed in this pricing category
   **/
  public Integer getMaxAge() {
    return maxAge;
  }

  public void setMaxAge(Integer maxAge) {
    this.maxAge = maxAge;
  }


  /**
    The maximum of quantity of pricing categories that can be created in one booking referencing the same master pricing category
   **/
  public Integer getMaxDependentSum() {
    return maxDependentSum;
  }

  public void setMaxDependentSum(Integer maxDependentSum) {
    this.maxDependentSum = maxDependentSum;
  }


  /**
    The maximum of quantity of pricing categories of each type (referencing the same master pricing category)
   **/
  public Integer getMaxPerMaster() {
    return maxPerMaster;
  }

  public void setMaxPerMaster(Integer maxPerMaster) {
    this.maxPerMaster = maxPerMaster;
  }


  /**
    The minimum age of customers allowed in this pricing category.
   **/
  public Integer getMinAge() {
    return minAge;
  }

  public void setMinAge(Integer minAge) {
    this.minAge = minAge;
  }


  /**
    Whether or not the minimum and maximum booking limits check the sums of this pricing category separately, or it\&#39;s sum with its dependent categories.
   **/
  public Boolean getSumDependentCategories() {
    return sumDependentCategories;
  }

  public void setSumDependentCategories(Boolean sumDependentCategories) {
    this.sumDependentCategories = sumDependentCategories;
  }


  /**
    Title of product category
   **/
  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

}

/*
 * Holds one activity record for Gson: each field is bound to a JSON key through @SerializedName,
 * so renaming a Java field keeps the same key, while editing an annotation string changes what is
 * read and written. Every list field starts as an empty ArrayList and every other field starts as
 * null, so a key missing from the input leaves that default in place. The class does no
 * validation, conversion or cross-field checks. Its getters hand back the stored reference and its
 * setters store whatever they are given, null included. Two nested enums fix the string sets that
 * Gson accepts for the pickup and dropoff pricing types.
 */
package is.dorrezo.daytourslibrary.android.apiModels;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Has only the implicit no-argument constructor, which Gson calls before it fills fields, so the
 * field initializers below run for every instance, whether it is deserialized or created with new.
 */
public class ActivityDto {


  /**
   * actualVendor, boxedVendor and vendor are three independent VendorDto references; nothing here
   * links them, so setting one never changes the others.
   */
  @SerializedName("actualVendor")
  private VendorDto actualVendor = null;

  /**
   * The empty default lets callers iterate without a null check only until a setter passes null or
   * the JSON holds an explicit null for this key, since Gson then writes null into the field.
   */
  @SerializedName("agendaItems")
  private List<AgendaItemDto> agendaItems = new ArrayList<AgendaItemDto>();

  @SerializedName("attention")
  private String attention = null;

  @SerializedName("baseLanguage")
  private String baseLanguage = null;

  @SerializedName("bookableExtras")
  private List<BookableExtraDto> bookableExtras = new ArrayList<BookableExtraDto>();

  /**
   * The four cutoff fields for weeks, days, hours and minutes are separate values with no
   * arithmetic between them in this class; any caller that combines them must handle each null
   * part itself, because unboxing a null Integer throws NullPointerException.
   */
  @SerializedName("bookingCutoffDays")
  private Integer bookingCutoffDays = null;

  @SerializedName("bookingCutoffHours")
  private Integer bookingCutoffHours = null;

  @SerializedName("bookingCutoffMinutes")
  private Integer bookingCutoffMinutes = null;

  @SerializedName("bookingCutoffWeeks")
  private Integer bookingCutoffWeeks = null;

  /**
   * Boolean wrappers such as this one are null when the key is absent, so writing if
   * (dto.getBox()) throws NullPointerException on unboxing; Boolean.TRUE.equals(dto.getBox())
   * treats null as false without throwing.
   */
  @SerializedName("box")
  private Boolean box = null;

  /**
   * Only an id number: the class never resolves it to another ActivityDto and never checks it
   * against box.
   */
  @SerializedName("boxedActivityId")
  private Long boxedActivityId = null;

  @SerializedName("boxedVendor")
  private VendorDto boxedVendor = null;

  @SerializedName("categories")
  private List<CategoryDto> categories = new ArrayList<CategoryDto>();

  @SerializedName("comboActivity")
  private Boolean comboActivity = null;

  /**
   * Held as a list of strings rather than one value; Gson keeps the order of the JSON array, and
   * no entry is checked.
   */
  @SerializedName("currency")
  private List<String> currency = new ArrayList<String>();

  @SerializedName("customDropoffAllowed")
  private Boolean customDropoffAllowed = null;

  @SerializedName("customFields")
  private List<CustomFieldDto> customFields = new ArrayList<CustomFieldDto>();

  @SerializedName("customPickupAllowed")
  private Boolean customPickupAllowed = null;

  @SerializedName("dayBasedAvailability")
  private Boolean dayBasedAvailability = null;

  /**
   * Stored apart from selectFromDayOptions; the class neither requires this list to be non-empty
   * when that flag is true nor clears it when the flag is false.
   */
  @SerializedName("dayOptions")
  private List<String> dayOptions = new ArrayList<String>();

  @SerializedName("description")
  private String description = null;

  @SerializedName("difficultyLevel")
  private String difficultyLevel = null;

  /**
   * Flag lists hold raw strings, so any value is accepted, unlike the two pricing type fields,
   * which are limited to their enum constants.
   */
  @SerializedName("dropoffFlags")
  private List<String> dropoffFlags = new ArrayList<String>();

  /**
   * Gets or Sets dropoffPricingType
   */
  public enum DropoffPricingTypeEnum {
    @SerializedName("FREE")
    FREE("FREE"),
    
    @SerializedName("PER_BOOKING")
    PER_BOOKING("PER_BOOKING"),
    
    @SerializedName("PER_PERSON")
    PER_PERSON("PER_PERSON");

    /**
     * Holds the same text as the constant's serialized name and is set only in the constructor, so
     * toString, string concatenation and logging all print the wire value.
     */
    private String value;

    DropoffPricingTypeEnum(String value) {
      this.value = value;
    }

    @Override
    public String toString() {
      return value;
    }
  }

  /**
   * Null when the key is missing or holds an unknown string; a switch on a null enum throws
   * NullPointerException, so callers test for null first.
   */
  @SerializedName("dropoffPricingType")
  private DropoffPricingTypeEnum dropoffPricingType = null;

  @SerializedName("dropoffService")
  private Boolean dropoffService = null;

  /**
   * duration sits alongside the per-unit duration fields and durationType with no link between
   * them; the class never derives one from the others, so setting durationHours leaves duration
   * unchanged.
   */
  @SerializedName("duration")
  private Integer duration = null;

  @SerializedName("durationDays")
  private Integer durationDays = null;

  @SerializedName("durationHours")
  private Integer durationHours = null;

  @SerializedName("durationMinutes")
  private Integer durationMinutes = null;

  /**
   * A plain string, so any value the server sends is kept unchanged, unlike the enum-typed pricing
   * fields.
   */
  @SerializedName("durationType")
  private String durationType = null;

  @SerializedName("durationWeeks")
  private Integer durationWeeks = null;

  @SerializedName("excerpt")
  private String excerpt = null;

  @SerializedName("externalId")
  private String externalId = null;

  @SerializedName("flags")
  private List<String> flags = new ArrayList<String>();

  /**
   * A boxed Long that stays null until set or read; == between two ids compares object references
   * and only matches by chance for small values that Long.valueOf caches, so equals is the
   * reliable test.
   */
  @SerializedName("id")
  private Long id = null;

  @SerializedName("included")
  private String included = null;

  /**
   * A separate reference from the photos list; nothing here requires it to be one of those
   * entries.
   */
  @SerializedName("keyPhoto")
  private PhotoDto keyPhoto = null;

  @SerializedName("keywords")
  private List<String> keywords = new ArrayList<String>();

  @SerializedName("languages")
  private List<String> languages = new ArrayList<String>();

  /**
   * Kept as the raw string; no date parsing or format check happens in this class.
   */
  @SerializedName("lastPublished")
  private String lastPublished = null;

  @SerializedName("locationCode")
  private LocationCodeDto locationCode = null;

  /**
   * No range check: null, zero and negative values are all stored as given.
   */
  @SerializedName("minAge")
  private Integer minAge = null;

  /**
   * BigDecimal keeps the decimal digits of the JSON number exactly, with no double rounding;
   * equals also compares scale, so 10.0 and 10.00 are unequal, while compareTo returns 0 for them.
   */
  @SerializedName("nextDefaultPrice")
  private BigDecimal nextDefaultPrice = null;

  /**
   * Stored apart from showNoPickupMsg; that flag neither clears nor requires this text.
   */
  @SerializedName("noPickupMsg")
  private String noPickupMsg = null;

  @SerializedName("photos")
  private List<PhotoDto> photos = new ArrayList<PhotoDto>();

  @SerializedName("pickupAllotment")
  private Boolean pickupAllotment = null;

  @SerializedName("pickupFlags")
  private List<String> pickupFlags = new ArrayList<String>();

  /**
   * Integer with no range check; null stays null rather than becoming zero.
   */
  @SerializedName("pickupMinutesBefore")
  private Integer pickupMinutesBefore = null;

  /**
   * Gets or Sets pickupPricingType
   */
  public enum PickupPricingTypeEnum {
    /**
     * Same three constants and strings as DropoffPricingTypeEnum but a separate type, so a value
     * of one cannot be assigned to the other field without mapping it by name.
     */
    @SerializedName("FREE")
    FREE("FREE"),
    
    @SerializedName("PER_BOOKING")
    PER_BOOKING("PER_BOOKING"),
    
    @SerializedName("PER_PERSON")
    PER_PERSON("PER_PERSON");

    private String value;

    PickupPricingTypeEnum(String value) {
      this.value = value;
    }

    @Override
    public String toString() {
      return value;
    }
  }

  @SerializedName("pickupPricingType")
  private PickupPricingTypeEnum pickupPricingType = null;

  @SerializedName("pickupService")
  private Boolean pickupService = null;

  @SerializedName("pricingCategories")
  private List<PricingCategoryDto> pricingCategories = new ArrayList<PricingCategoryDto>();

  @SerializedName("productCategory")
  private String productCategory = null;

  @SerializedName("productGroupId")
  private Long productGroupId = null;

  @SerializedName("requirements")
  private String requirements = null;

  /**
   * Null when the key is absent, unlike the list fields, so callers test it before reading its
   * points or waypoints.
   */
  @SerializedName("route")
  private ActivityRouteDto route = null;

  /**
   * seasonAllYear is independent of the four season integers below; the class does not clear them
   * when it is true, and it does not check that they form a valid day and month.
   */
  @SerializedName("seasonAllYear")
  private Boolean seasonAllYear = null;

  @SerializedName("seasonEndDate")
  private Integer seasonEndDate = null;

  @SerializedName("seasonEndMonth")
  private Integer seasonEndMonth = null;

  @SerializedName("seasonStartDate")
  private Integer seasonStartDate = null;

  @SerializedName("seasonStartMonth")
  private Integer seasonStartMonth = null;

  /**
   * Read together with dayOptions by callers, but nothing here enforces any relation between the
   * two.
   */
  @SerializedName("selectFromDayOptions")
  private Boolean selectFromDayOptions = null;

  @SerializedName("showGlobalPickupMsg")
  private Boolean showGlobalPickupMsg = null;

  @SerializedName("showNoPickupMsg")
  private Boolean showNoPickupMsg = null;

  @SerializedName("slug")
  private String slug = null;

  @SerializedName("startTimes")
  private List<StartTimeDto> startTimes = new ArrayList<StartTimeDto>();

  @SerializedName("tagGroups")
  private List<TagGroupDto> tagGroups = new ArrayList<TagGroupDto>();

  @SerializedName("title")
  private String title = null;

  @SerializedName("useComponentPickupAllotments")
  private Boolean useComponentPickupAllotments = null;

  @SerializedName("vendor")
  private VendorDto vendor = null;

  @SerializedName("videos")
  private List<VideoDto> videos = new ArrayList<VideoDto>();

  @SerializedName("weekdays")
  private List<WeekdayDto> weekdays = new ArrayList<WeekdayDto>();

  /**
   * Get actualVendor
   * @return actualVendor
   **/
  public VendorDto getActualVendor() {
    // Returns the stored reference itself, with no copy made, and the result may be null.
    return actualVendor;
  }

  public void setActualVendor(VendorDto actualVendor) {
    this.actualVendor = actualVendor;
  }

  /**
   * Get boxedVendor
   * @return boxedVendor
   **/
  public VendorDto getBoxedVendor() {
    return boxedVendor;
  }

  public void setBoxedVendor(VendorDto boxedVendor) {
    this.boxedVendor = boxedVendor;
  }

  /**
   * Get agendaItems
   * @return agendaItems
   **/
  public List<AgendaItemDto> getAgendaItems() {
    // Returns the live list, so adding or removing entries through it changes this object.
    return agendaItems;
  }

  /**
   * Keeps the caller's list itself rather than a copy, so later changes to that list show here;
   * passing null replaces the empty default, and the getter then returns null.
   */
  public void setAgendaItems(List<AgendaItemDto> agendaItems) {
    this.agendaItems = agendaItems;
  }


  /**
   * Get attention
   * @return attention
   **/
  public String getAttention() {
    return attention;
  }

  public void setAttention(String attention) {
    this.attention = attention;
  }

  /**
   * Get baseLanguage
   * @return baseLanguage
   **/
  public String getBaseLanguage() {
    return baseLanguage;
  }

  public void setBaseLanguage(String baseLanguage) {
    this.baseLanguage = baseLanguage;
  }


  /**
   * Get bookableExtras
   * @return bookableExtras
   **/
  public List<BookableExtraDto> getBookableExtras() {
    return bookableExtras;
  }

  public void setBookableExtras(List<BookableExtraDto> bookableExtras) {
    this.bookableExtras = bookableExtras;
  }


  /**
   * Get bookingCutoffDays
   * @return bookingCutoffDays
   **/
  public Integer getBookingCutoffDays() {
    return bookingCutoffDays;
  }

  public void setBookingCutoffDays(Integer bookingCutoffDays) {
    this.bookingCutoffDays = bookingCutoffDays;
  }


  /**
   * Get bookingCutoffHours
   * @return bookingCutoffHours
   **/
  public Integer getBookingCutoffHours() {
    return bookingCutoffHours;
  }

  public void setBookingCutoffHours(Integer bookingCutoffHours) {
    this.bookingCutoffHours = bookingCutoffHours;
  }


  /**
   * Get bookingCutoffMinutes
   * @return bookingCutoffMinutes
   **/
  public Integer getBookingCutoffMinutes() {
    return bookingCutoffMinutes;
  }

  public void setBookingCutoffMinutes(Integer bookingCutoffMinutes) {
    this.bookingCutoffMinutes = bookingCutoffMinutes;
  }


  /**
   * Get bookingCutoffWeeks
   * @return bookingCutoffWeeks
   **/
  public Integer getBookingCutoffWeeks() {
    return bookingCutoffWeeks;
  }

  public void setBookingCutoffWeeks(Integer bookingCutoffWeeks) {
    this.bookingCutoffWeeks = bookingCutoffWeeks;
  }


  /**
   * Get box
   * @return box
   **/
  public Boolean getBox() {
    return box;
  }

  public void setBox(Boolean box) {
    this.box = box;
  }


  /**
   * Get boxedActivityId
   * @return boxedActivityId
   **/
  public Long getBoxedActivityId() {
    return boxedActivityId;
  }

  public void setBoxedActivityId(Long boxedActivityId) {
    this.boxedActivityId = boxedActivityId;
  }


  /**
   * Get categories
   * @return categories
   **/
  public List<CategoryDto> getCategories() {
    return categories;
  }

  /**
   * Follows the same sharing rule as setAgendaItems: the given list is stored as is, null
   * included.
   */
  public void setCategories(List<CategoryDto> categories) {
    this.categories = categories;
  }


  /**
   * Get comboActivity
   * @return comboActivity
   **/
  public Boolean getComboActivity() {
    return comboActivity;
  }

  public void setComboActivity(Boolean comboActivity) {
    this.comboActivity = comboActivity;
  }


  /**
   * Get currency
   * @return currency
   **/
  public List<String> getCurrency() {
    return currency;
  }

  public void setCurrency(List<String> currency) {
    this.currency = currency;
  }


  /**
   * Get customDropoffAllowed
   * @return customDropoffAllowed
   **/
  public Boolean getCustomDropoffAllowed() {
    return customDropoffAllowed;
  }

  public void setCustomDropoffAllowed(Boolean customDropoffAllowed) {
    this.customDropoffAllowed = customDropoffAllowed;
  }


  /**
   * Get customFields
   * @return customFields
   **/
  public List<CustomFieldDto> getCustomFields() {
    return customFields;
  }

  public void setCustomFields(List<CustomFieldDto> customFields) {
    this.customFields = customFields;
  }


  /**
   * Get customPickupAllowed
   * @return customPickupAllowed
   **/
  public Boolean getCustomPickupAllowed() {
    return customPickupAllowed;
  }

  public void setCustomPickupAllowed(Boolean customPickupAllowed) {
    this.customPickupAllowed = customPickupAllowed;
  }


  /**
   * Get dayBasedAvailability
   * @return dayBasedAvailability
   **/
  public Boolean getDayBasedAvailability() {
    return dayBasedAvailability;
  }

  public void setDayBasedAvailability(Boolean dayBasedAvailability) {
    this.dayBasedAvailability = dayBasedAvailability;
  }


  /**
   * Get dayOptions
   * @return dayOptions
   **/
  public List<String> getDayOptions() {
    return dayOptions;
  }

  public void setDayOptions(List<String> dayOptions) {
    this.dayOptions = dayOptions;
  }


  /**
   * Get description
   * @return description
   **/
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }


  /**
   * Get difficultyLevel
   * @return difficultyLevel
   **/
  public String getDifficultyLevel() {
    return difficultyLevel;
  }

  public void setDifficultyLevel(String difficultyLevel) {
    this.difficultyLevel = difficultyLevel;
  }


  /**
   * Get dropoffFlags
   * @return dropoffFlags
   **/
  public List<String> getDropoffFlags() {
    return dropoffFlags;
  }

  public void setDropoffFlags(List<String> dropoffFlags) {
    this.dropoffFlags = dropoffFlags;
  }


  /**
   * Get dropoffPricingType
   * @return dropoffPricingType
   **/
  public DropoffPricingTypeEnum getDropoffPricingType() {
    return dropoffPricingType;
  }

  /**
   * Accepts null; by default Gson then leaves the key out when writing JSON, because it skips null
   * fields unless serializeNulls is enabled.
   */
  public void setDropoffPricingType(DropoffPricingTypeEnum dropoffPricingType) {
    this.dropoffPricingType = dropoffPricingType;
  }


  /**
   * Get dropoffService
   * @return dropoffService
   **/
  public Boolean getDropoffService() {
    return dropoffService;
  }

  public void setDropoffService(Boolean dropoffService) {
    this.dropoffService = dropoffService;
  }


  /**
   * Get duration
   * @return duration
   **/
  public Integer getDuration() {
    return duration;
  }

  public void setDuration(Integer duration) {
    this.duration = duration;
  }


  /**
   * Get durationDays
   * @return durationDays
   **/
  public Integer getDurationDays() {
    return durationDays;
  }

  public void setDurationDays(Integer durationDays) {
    this.durationDays = durationDays;
  }


  /**
   * Get durationHours
   * @return durationHours
   **/
  public Integer getDurationHours() {
    return durationHours;
  }

  public void setDurationHours(Integer durationHours) {
    this.durationHours = durationHours;
  }


  /**
   * Get durationMinutes
   * @return durationMinutes
   **/
  public Integer getDurationMinutes() {
    return durationMinutes;
  }

  public void setDurationMinutes(Integer durationMinutes) {
    this.durationMinutes = durationMinutes;
  }


  /**
   * Get durationType
   * @return durationType
   **/
  public String getDurationType() {
    return durationType;
  }

  public void setDurationType(String durationType) {
    this.durationType = durationType;
  }


  /**
   * Get durationWeeks
   * @return durationWeeks
   **/
  public Integer getDurationWeeks() {
    return durationWeeks;
  }

  public void setDurationWeeks(Integer durationWeeks) {
    this.durationWeeks = durationWeeks;
  }


  /**
   * Get excerpt
   * @return excerpt
   **/
  public String getExcerpt() {
    return excerpt;
  }

  public void setExcerpt(String excerpt) {
    this.excerpt = excerpt;
  }


  /**
   * Get externalId
   * @return externalId
   **/
  public String getExternalId() {
    return externalId;
  }

  public void setExternalId(String externalId) {
    this.externalId = externalId;
  }


  /**
   * Get flags
   * @return flags
   **/
  public List<String> getFlags() {
    return flags;
  }

  public void setFlags(List<String> flags) {
    this.flags = flags;
  }


  /**
   * Get id
   * @return id
   **/
  public Long getId() {
    return id;
  }

  public void setId(Long id) {
    this.id = id;
  }


  /**
   * Get included
   * @return included
   **/
  public String getIncluded() {
    return included;
  }

  public void setIncluded(String included) {
    this.included = included;
  }


  /**
   * Get keyPhoto
   * @return keyPhoto
   **/
  public PhotoDto getKeyPhoto() {
    return keyPhoto;
  }

  public void setKeyPhoto(PhotoDto keyPhoto) {
    this.keyPhoto = keyPhoto;
  }


  /**
   * Get keywords
   * @return keywords
   **/
  public List<String> getKeywords() {
    return keywords;
  }

  public void setKeywords(List<String> keywords) {
    this.keywords = keywords;
  }


  /**
   * Get languages
   * @return languages
   **/
  public List<String> getLanguages() {
    return languages;
  }

  public void setLanguages(List<String> languages) {
    this.languages = languages;
  }


  /**
   * Get lastPublished
   * @return lastPublished
   **/
  public String getLastPublished() {
    return lastPublished;
  }

  public void setLastPublished(String lastPublished) {
    this.lastPublished = lastPublished;
  }


  /**
   * Get locationCode
   * @return locationCode
   **/
  public LocationCodeDto getLocationCode() {
    return locationCode;
  }

  public void setLocationCode(LocationCodeDto locationCode) {
    this.locationCode = locationCode;
  }


  /**
   * Get minAge
   * @return minAge
   **/
  public Integer getMinAge() {
    return minAge;
  }

  public void setMinAge(Integer minAge) {
    this.minAge = minAge;
  }


  /**
   * Get nextDefaultPrice
   * @return nextDefaultPrice
   **/
  public BigDecimal getNextDefaultPrice() {
    return nextDefaultPrice;
  }

  /**
   * Stores the BigDecimal with whatever scale it carries; no rounding or sign check is applied.
   */
  public void setNextDefaultPrice(BigDecimal nextDefaultPrice) {
    this.nextDefaultPrice = nextDefaultPrice;
  }


  /**
   * Get noPickupMsg
   * @return noPickupMsg
   **/
  public String getNoPickupMsg() {
    return noPickupMsg;
  }

  public void setNoPickupMsg(String noPickupMsg) {
    this.noPickupMsg = noPickupMsg;
  }


  /**
   * Get photos
   * @return photos
   **/
  public List<PhotoDto> getPhotos() {
    return photos;
  }

  public void setPhotos(List<PhotoDto> photos) {
    this.photos = photos;
  }


  /**
   * Get pickupAllotment
   * @return pickupAllotment
   **/
  public Boolean getPickupAllotment() {
    return pickupAllotment;
  }

  public void setPickupAllotment(Boolean pickupAllotment) {
    this.pickupAllotment = pickupAllotment;
  }


  /**
   * Get pickupFlags
   * @return pickupFlags
   **/
  public List<String> getPickupFlags() {
    return pickupFlags;
  }

  public void setPickupFlags(List<String> pickupFlags) {
    this.pickupFlags = pickupFlags;
  }


  /**
   * Get pickupMinutesBefore
   * @return pickupMinutesBefore
   **/
  public Integer getPickupMinutesBefore() {
    return pickupMinutesBefore;
  }

  public void setPickupMinutesBefore(Integer pickupMinutesBefore) {
    this.pickupMinutesBefore = pickupMinutesBefore;
  }


  /**
   * Get pickupPricingType
   * @return pickupPricingType
   **/
  public PickupPricingTypeEnum getPickupPricingType() {
    return pickupPricingType;
  }

  public void setPickupPricingType(PickupPricingTypeEnum pickupPricingType) {
    this.pickupPricingType = pickupPricingType;
  }


  /**
   * Get pickupService
   * @return pickupService
   **/
  public Boolean getPickupService() {
    return pickupService;
  }

  public void setPickupService(Boolean pickupService) {
    this.pickupService = pickupService;
  }


  /**
   * Get pricingCategories
   * @return pricingCategories
   **/
  public List<PricingCategoryDto> getPricingCategories() {
    return pricingCategories;
  }

  public void setPricingCategories(List<PricingCategoryDto> pricingCategories) {
    this.pricingCategories = pricingCategories;
  }


  /**
   * Get productCategory
   * @return productCategory
   **/
  public String getProductCategory() {
    return productCategory;
  }

  public void setProductCategory(String productCategory) {
    this.productCategory = productCategory;
  }


  /**
   * Get productGroupId
   * @return productGroupId
   **/
  public Long getProductGroupId() {
    return productGroupId;
  }

  public void setProductGroupId(Long productGroupId) {
    this.productGroupId = productGroupId;
  }


  /**
   * Get requirements
   * @return requirements
   **/
  public String getRequirements() {
    return requirements;
  }

  public void setRequirements(String requirements) {
    this.requirements = requirements;
  }


  /**
   * Get route
   * @return route
   **/
  public ActivityRouteDto getRoute() {
    return route;
  }

  public void setRoute(ActivityRouteDto route) {
    this.route = route;
  }


  /**
   * Get seasonAllYear
   * @return seasonAllYear
   **/
  public Boolean getSeasonAllYear() {
    return seasonAllYear;
  }

  public void setSeasonAllYear(Boolean seasonAllYear) {
    this.seasonAllYear = seasonAllYear;
  }


  /**
   * Get seasonEndDate
   * @return seasonEndDate
   **/
  public Integer getSeasonEndDate() {
    return seasonEndDate;
  }

  public void setSeasonEndDate(Integer seasonEndDate) {
    this.seasonEndDate = seasonEndDate;
  }


  /**
   * Get seasonEndMonth
   * @return seasonEndMonth
   **/
  public Integer getSeasonEndMonth() {
    return seasonEndMonth;
  }

  public void setSeasonEndMonth(Integer seasonEndMonth) {
    this.seasonEndMonth = seasonEndMonth;
  }


  /**
   * Get seasonStartDate
   * @return seasonStartDate
   **/
  public Integer getSeasonStartDate() {
    return seasonStartDate;
  }

  public void setSeasonStartDate(Integer seasonStartDate) {
    this.seasonStartDate = seasonStartDate;
  }


  /**
   * Get seasonStartMonth
   * @return seasonStartMonth
   **/
  public Integer getSeasonStartMonth() {
    return seasonStartMonth;
  }

  public void setSeasonStartMonth(Integer seasonStartMonth) {
    this.seasonStartMonth = seasonStartMonth;
  }


  /**
   * Get selectFromDayOptions
   * @return selectFromDayOptions
   **/
  public Boolean getSelectFromDayOptions() {
    return selectFromDayOptions;
  }

  public void setSelectFromDayOptions(Boolean selectFromDayOptions) {
    this.selectFromDayOptions = selectFromDayOptions;
  }


  /**
   * Get showGlobalPickupMsg
   * @return showGlobalPickupMsg
   **/
  public Boolean getShowGlobalPickupMsg() {
    return showGlobalPickupMsg;
  }

  public void setShowGlobalPickupMsg(Boolean showGlobalPickupMsg) {
    this.showGlobalPickupMsg = showGlobalPickupMsg;
  }


  /**
   * Get showNoPickupMsg
   * @return showNoPickupMsg
   **/
  public Boolean getShowNoPickupMsg() {
    return showNoPickupMsg;
  }

  public void setShowNoPickupMsg(Boolean showNoPickupMsg) {
    this.showNoPickupMsg = showNoPickupMsg;
  }


  /**
   * Get slug
   * @return slug
   **/
  public String getSlug() {
    return slug;
  }

  public void setSlug(String slug) {
    this.slug = slug;
  }


  /**
   * Get startTimes
   * @return startTimes
   **/
  public List<StartTimeDto> getStartTimes() {
    return startTimes;
  }

  /**
   * As with every list setter here, null is stored as is, undoing the empty-list default that lets
   * callers iterate without a check.
   */
  public void setStartTimes(List<StartTimeDto> startTimes) {
    this.startTimes = startTimes;
  }


  /**
   * Get tagGroups
   * @return tagGroups
   **/
  public List<TagGroupDto> getTagGroups() {
    return tagGroups;
  }

  public void setTagGroups(List<TagGroupDto> tagGroups) {
    this.tagGroups = tagGroups;
  }


  /**
   * Get title
   * @return title
   **/
  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }


  /**
   * Get useComponentPickupAllotments
   * @return useComponentPickupAllotments
   **/
  public Boolean getUseComponentPickupAllotments() {
    return useComponentPickupAllotments;
  }

  public void setUseComponentPickupAllotments(Boolean useComponentPickupAllotments) {
    this.useComponentPickupAllotments = useComponentPickupAllotments;
  }


  /**
   * Get vendor
   * @return vendor
   **/
  public VendorDto getVendor() {
    return vendor;
  }

  /**
   * Replaces only vendor; actualVendor and boxedVendor keep their current references.
   */
  public void setVendor(VendorDto vendor) {
    this.vendor = vendor;
  }


  /**
   * Get videos
   * @return videos
   **/
  public List<VideoDto> getVideos() {
    return videos;
  }

  public void setVideos(List<VideoDto> videos) {
    this.videos = videos;
  }


  /**
   * Get weekdays
   * @return weekdays
   **/
  public List<WeekdayDto> getWeekdays() {
    return weekdays;
  }

  /**
   * The list is kept by reference, so a caller that reuses one list for several instances makes
   * them share the same entries.
   */
  public void setWeekdays(List<WeekdayDto> weekdays) {
    this.weekdays = weekdays;
  }

}

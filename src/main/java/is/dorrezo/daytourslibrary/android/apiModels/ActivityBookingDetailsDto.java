/*
 * Holds the details of one activity booking as plain data with no behaviour: each field is read
 * and written through a matching getter and setter pair, and the nested enums fix the allowed
 * values for status, payment type and the pickup and dropoff pricing types. Scalar and object
 * fields start as null, meaning not set. Every list field starts as an empty ArrayList, so a
 * freshly built instance can be iterated without a null check. No method validates input or keeps
 * one field consistent with another, so callers own the agreement between related fields such as
 * the pickup flag and the pickup place.
 */
package is.dorrezo.daytourslibrary.android.apiModels;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Getters hand back the stored references themselves, not copies. Adding to a list returned by
 * getAnswer or getFlags therefore changes this object, and any other holder of that list sees the
 * change too.
 */
public class ActivityBookingDetailsDto {
    private ActivityDto activity = null;
    /**
     * Commissions and discountPercentage are Double, while the money amounts further down are
     * BigDecimal. Convert before combining them, since Double arithmetic is not decimal-exact: 0.1
     * + 0.2 in Double gives 0.30000000000000004.
     */
    private Double affiliateCommission = null;
    private Double agentCommission = null;
    private List<BookingAnswerDto> answer = new ArrayList<>();
    private String barcodeUrl = null;
    /**
     * Stored independently of the pickup flag, so it can be null while pickup is true, or set
     * while pickup is false.
     */
    private BookedPickupPricingTypeEnum bookedPickupPricingType = null;
    private List<PricingCategoryDto> bookedPricingCategories = new ArrayList<>();
    private Boolean boxBooking = null;
    private ProductInfoDto boxProduct = null;
    private String cancelNote = null;
    private Date cancellationDate = null;
    private String cancelledBy = null;
    private List<ProductBookingBasicsDto> comboBooking = new ArrayList<>();
    private String confirmationCode = null;
    private Boolean customized = null;
    private Date date = null;
    /**
     * discountAmount, discountPercentage, priceWithDiscount, savedAmount and totalPrice are
     * separate values. Nothing here derives one from another, so a caller that changes one must
     * update the related ones itself.
     */
    private BigDecimal discountAmount = null;
    private Double discountPercentage = null;
    private Boolean dropoff = null;
    /**
     * Reuses the PickupPlaceDto type to describe the dropoff location.
     */
    private PickupPlaceDto dropoffPlace = null;
    private String dropoffPlaceDescription = null;
    private List<IntegratedSystemProductLinkDto> externalProductLink = new ArrayList<>();
    private List<ExtraBookingDetailsDto> extraBooking = new ArrayList<>();
    private List<BookingFieldDto> field = new ArrayList<>();
    /**
     * Free-form strings; no constant set here restricts which flag values may appear.
     */
    private List<String> flags = new ArrayList<>();
    private Boolean flexible = null;
    /**
     * Boxed Long, so an absent id is null rather than 0; unboxing it into a long while null throws
     * NullPointerException.
     */
    private Long id = null;
    private Boolean includedOnCustomerInvoice = null;
    private ProductInvoiceDto invoice = null;
    private List<BookingNote> note = new ArrayList<>();
    private PaidTypeEnum paidType = null;
    /**
     * parentBooking and parentBookingId are two separate fields, and setting one does not update
     * the other. Both may disagree, or one may be null while the other is set.
     */
    private Booking parentBooking = null;
    private Long parentBookingId = null;
    /**
     * Boxed Boolean with three states: true, false, and null for not given. Code that writes "if
     * (dto.getPickup())" throws NullPointerException when the value is null;
     * Boolean.TRUE.equals(dto.getPickup()) treats null as false instead.
     */
    private Boolean pickup = null;
    private PickupPlaceDto pickupPlace = null;
    private String pickupPlaceDescription = null;
    private String pickupPlaceRoomNumber = null;
    /**
     * Times are kept as plain strings, and no format is checked on set.
     */
    private String pickupTime = null;
    private BigDecimal priceWithDiscount = null;
    private String productCategory = null;
    private List<ActivityPricingCategoryBookingDto> pricingCategoryBooking = new ArrayList<>();
    private ProductInfoDto product = null;
    private String productConfirmationCode = null;
    private BigDecimal savedAmount = null;
    private String selectedFlexDayOption = null;
    private Double sellerCommission = null;
    /**
     * startTime and startTimeId are independent, and nothing keeps the text in step with the id.
     */
    private String startTime = null;
    private Long startTimeId = null;
    private StatusEnum status = null;
    /**
     * Not recomputed from pricingCategoryBooking or bookedPricingCategories; it holds whatever
     * value was last set.
     */
    private Integer totalParticipants = null;
    private BigDecimal totalPrice = null;
    private BookedDropoffPricingTypeEnum bookedDropoffPricingType = null;

    public ActivityDto getActivity() {
        return activity;
    }

    public void setActivity(ActivityDto activity) {
        this.activity = activity;
    }

    public Double getAffiliateCommission() {
        return affiliateCommission;
    }

    public void setAffiliateCommission(Double affiliateCommission) {
        this.affiliateCommission = affiliateCommission;
    }

    public Double getAgentCommission() {
        return agentCommission;
    }

    public void setAgentCommission(Double agentCommission) {
        this.agentCommission = agentCommission;
    }

    public List<BookingAnswerDto> getAnswer() {
        return answer;
    }

    /**
     * Accepts null, which replaces the empty-list default; later calls to getAnswer then return
     * null instead of an empty list. The other list setters behave the same way.
     */
    public void setAnswer(List<BookingAnswerDto> answer) {
        this.answer = answer;
    }

    public String getBarcodeUrl() {
        return barcodeUrl;
    }

    public void setBarcodeUrl(String barcodeUrl) {
        this.barcodeUrl = barcodeUrl;
    }

    public BookedPickupPricingTypeEnum getBookedPickupPricingType() {
        return bookedPickupPricingType;
    }

    public void setBookedPickupPricingType(BookedPickupPricingTypeEnum bookedPickupPricingType) {
        this.bookedPickupPricingType = bookedPickupPricingType;
    }

    public List<PricingCategoryDto> getBookedPricingCategories() {
        return bookedPricingCategories;
    }

    public void setBookedPricingCategories(List<PricingCategoryDto> bookedPricingCategories) {
        this.bookedPricingCategories = bookedPricingCategories;
    }

    public Boolean getBoxBooking() {
        return boxBooking;
    }

    public void setBoxBooking(Boolean boxBooking) {
        this.boxBooking = boxBooking;
    }

    public ProductInfoDto getBoxProduct() {
        return boxProduct;
    }

    public void setBoxProduct(ProductInfoDto boxProduct) {
        this.boxProduct = boxProduct;
    }

    public String getCancelNote() {
        return cancelNote;
    }

    public void setCancelNote(String cancelNote) {
        this.cancelNote = cancelNote;
    }

    /**
     * Returns the stored Date object itself, so calling setTime on the result changes this
     * booking's cancellation date. The same holds for getDate.
     */
    public Date getCancellationDate() {
        return cancellationDate;
    }

    public void setCancellationDate(Date cancellationDate) {
        this.cancellationDate = cancellationDate;
    }

    public String getCancelledBy() {
        return cancelledBy;
    }

    public void setCancelledBy(String cancelledBy) {
        this.cancelledBy = cancelledBy;
    }

    public List<ProductBookingBasicsDto> getComboBooking() {
        return comboBooking;
    }

    public void setComboBooking(List<ProductBookingBasicsDto> comboBooking) {
        this.comboBooking = comboBooking;
    }

    public String getConfirmationCode() {
        return confirmationCode;
    }

    public void setConfirmationCode(String confirmationCode) {
        this.confirmationCode = confirmationCode;
    }

    public Boolean getCustomized() {
        return customized;
    }

    public void setCustomized(Boolean customized) {
        this.customized = customized;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public BigDecimal getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(BigDecimal discountAmount) {
        this.discountAmount = discountAmount;
    }

    public Double getDiscountPercentage() {
        return discountPercentage;
    }

    public void setDiscountPercentage(Double discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public Boolean getDropoff() {
        return dropoff;
    }

    public void setDropoff(Boolean dropoff) {
        this.dropoff = dropoff;
    }

    public PickupPlaceDto getDropoffPlace() {
        return dropoffPlace;
    }

    public void setDropoffPlace(PickupPlaceDto dropoffPlace) {
        this.dropoffPlace = dropoffPlace;
    }

    public String getDropoffPlaceDescription() {
        return dropoffPlaceDescription;
    }

    public void setDropoffPlaceDescription(String dropoffPlaceDescription) {
        this.dropoffPlaceDescription = dropoffPlaceDescription;
    }

    public List<IntegratedSystemProductLinkDto> getExternalProductLink() {
        return externalProductLink;
    }

    public void setExternalProductLink(List<IntegratedSystemProductLinkDto> externalProductLink) {
        this.externalProductLink = externalProductLink;
    }

    public List<ExtraBookingDetailsDto> getExtraBooking() {
        return extraBooking;
    }

    public void setExtraBooking(List<ExtraBookingDetailsDto> extraBooking) {
        this.extraBooking = extraBooking;
    }

    public List<BookingFieldDto> getField() {
        return field;
    }

    public void setField(List<BookingFieldDto> field) {
        this.field = field;
    }

    public List<String> getFlags() {
        return flags;
    }

    public void setFlags(List<String> flags) {
        this.flags = flags;
    }

    public Boolean getFlexible() {
        return flexible;
    }

    public void setFlexible(Boolean flexible) {
        this.flexible = flexible;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getIncludedOnCustomerInvoice() {
        return includedOnCustomerInvoice;
    }

    public void setIncludedOnCustomerInvoice(Boolean includedOnCustomerInvoice) {
        this.includedOnCustomerInvoice = includedOnCustomerInvoice;
    }

    public ProductInvoiceDto getInvoice() {
        return invoice;
    }

    public void setInvoice(ProductInvoiceDto invoice) {
        this.invoice = invoice;
    }

    public List<BookingNote> getNote() {
        return note;
    }

    public void setNote(List<BookingNote> note) {
        this.note = note;
    }

    public PaidTypeEnum getPaidType() {
        return paidType;
    }

    public void setPaidType(PaidTypeEnum paidType) {
        this.paidType = paidType;
    }

    /**
     * Returns the Booking object as set; it is not looked up from parentBookingId.
     */
    public Booking getParentBooking() {
        return parentBooking;
    }

    public void setParentBooking(Booking parentBooking) {
        this.parentBooking = parentBooking;
    }

    public Long getParentBookingId() {
        return parentBookingId;
    }

    public void setParentBookingId(Long parentBookingId) {
        this.parentBookingId = parentBookingId;
    }

    public Boolean getPickup() {
        return pickup;
    }

    public void setPickup(Boolean pickup) {
        this.pickup = pickup;
    }

    public PickupPlaceDto getPickupPlace() {
        return pickupPlace;
    }

    public void setPickupPlace(PickupPlaceDto pickupPlace) {
        this.pickupPlace = pickupPlace;
    }

    public String getPickupPlaceDescription() {
        return pickupPlaceDescription;
    }

    public void setPickupPlaceDescription(String pickupPlaceDescription) {
        this.pickupPlaceDescription = pickupPlaceDescription;
    }

    public String getPickupPlaceRoomNumber() {
        return pickupPlaceRoomNumber;
    }

    public void setPickupPlaceRoomNumber(String pickupPlaceRoomNumber) {
        this.pickupPlaceRoomNumber = pickupPlaceRoomNumber;
    }

    public String getPickupTime() {
        return pickupTime;
    }

    public void setPickupTime(String pickupTime) {
        this.pickupTime = pickupTime;
    }

    public BigDecimal getPriceWithDiscount() {
        return priceWithDiscount;
    }

    public void setPriceWithDiscount(BigDecimal priceWithDiscount) {
        this.priceWithDiscount = priceWithDiscount;
    }

    /**
     * Returns the live list. Removing an entry here does not change totalParticipants or
     * totalPrice, which must be updated separately.
     */
    public List<ActivityPricingCategoryBookingDto> getPricingCategoryBooking() {
        return pricingCategoryBooking;
    }

    public void setPricingCategoryBooking(List<ActivityPricingCategoryBookingDto> pricingCategoryBooking) {
        this.pricingCategoryBooking = pricingCategoryBooking;
    }

    public ProductInfoDto getProduct() {
        return product;
    }

    public void setProduct(ProductInfoDto product) {
        this.product = product;
    }

    public String getProductConfirmationCode() {
        return productConfirmationCode;
    }

    public void setProductConfirmationCode(String productConfirmationCode) {
        this.productConfirmationCode = productConfirmationCode;
    }

    public BigDecimal getSavedAmount() {
        return savedAmount;
    }

    public void setSavedAmount(BigDecimal savedAmount) {
        this.savedAmount = savedAmount;
    }

    public String getSelectedFlexDayOption() {
        return selectedFlexDayOption;
    }

    public void setSelectedFlexDayOption(String selectedFlexDayOption) {
        this.selectedFlexDayOption = selectedFlexDayOption;
    }

    public Double getSellerCommission() {
        return sellerCommission;
    }

    public void setSellerCommission(Double sellerCommission) {
        this.sellerCommission = sellerCommission;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public Long getStartTimeId() {
        return startTimeId;
    }

    public void setStartTimeId(Long startTimeId) {
        this.startTimeId = startTimeId;
    }

    public StatusEnum getStatus() {
        return status;
    }

    public void setStatus(StatusEnum status) {
        this.status = status;
    }

    public Integer getTotalParticipants() {
        return totalParticipants;
    }

    public void setTotalParticipants(Integer totalParticipants) {
        this.totalParticipants = totalParticipants;
    }

    public BigDecimal getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(BigDecimal totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * Paired with getBookedPickupPricingType, but it returns the distinct dropoff enum type.
     */
    public BookedDropoffPricingTypeEnum getBookedDropoffPricingType() {
        return bookedDropoffPricingType;
    }

    public void setBookedDropoffPricingType(BookedDropoffPricingTypeEnum bookedDropoffPricingType) {
        this.bookedDropoffPricingType = bookedDropoffPricingType;
    }

    public String getProductCategory() {
        return productCategory;
    }

    public void setProductCategory(String productCategory) {
        this.productCategory = productCategory;
    }

    /**
     * Each constant carries a string equal to its own name, and toString returns that string. For
     * example, NO_SHOW.toString() gives "NO_SHOW", the same as name(), and
     * StatusEnum.valueOf("NO_SHOW") returns the constant again.
     */
    public enum StatusEnum {

        CART("CART"),

        RESERVED("RESERVED"),

        CONFIRMED("CONFIRMED"),

        TIMEOUT("TIMEOUT"),

        ABORTED("ABORTED"),

        CANCELLED("CANCELLED"),

        ERROR("ERROR"),

        ARRIVED("ARRIVED"),

        NO_SHOW("NO_SHOW");

        /**
         * Set once in the constructor from a non-null literal, so String.valueOf in toString never
         * yields the text "null" for these constants.
         */
        private String value;
        StatusEnum(String v) {
            value = v;
        }

        public String toString() {
            return String.valueOf(value);
        }

    }

    /**
     * Follows the same name-equals-value pattern as StatusEnum. For example, DEPOSIT.toString()
     * gives "DEPOSIT", and PaidTypeEnum.valueOf("DEPOSIT") maps that text back to the constant.
     */
    public enum PaidTypeEnum {

        PAID_IN_FULL("PAID_IN_FULL"),

        DEPOSIT("DEPOSIT"),

        FREE("FREE"),

        NOT_PAID("NOT_PAID"),

        OVERPAID("OVERPAID"),

        REFUND("REFUND"),

        INVOICED("INVOICED");

        private String value;
        PaidTypeEnum(String v) {
            value = v;
        }

        public String toString() {
            return String.valueOf(value);
        }

    }

    /**
     * Shares its constant names with BookedDropoffPricingTypeEnum but is a different type, so
     * neither can be assigned to the other. Convert by name instead, for example
     * BookedDropoffPricingTypeEnum.valueOf(p.name()), which turns PER_PERSON into the dropoff
     * PER_PERSON.
     */
    public enum BookedPickupPricingTypeEnum {

        FREE("FREE"),

        PER_BOOKING("PER_BOOKING"),

        PER_PERSON("PER_PERSON");

        private String value;
        BookedPickupPricingTypeEnum(String v) { value = v; }

        public String toString() { return String.valueOf(value); }
    }

    /**
     * Mirrors BookedPickupPricingTypeEnum constant for constant; adding a value to one does not
     * add it to the other.
     */
    public enum BookedDropoffPricingTypeEnum {
        
        FREE("FREE"),

        PER_BOOKING("PER_BOOKING"),

        PER_PERSON("PER_PERSON");

        private String value;
        BookedDropoffPricingTypeEnum(String v) { value = v; }

        public String toString() { return String.valueOf(value); }
    }

}

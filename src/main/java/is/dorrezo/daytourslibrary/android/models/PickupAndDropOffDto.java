/*
 * Describes an activity's pickup and drop-off settings: whether each service is offered, whether
 * custom locations are allowed, pricing types taken from ActivityDto enums, a no-pickup message, a
 * minutes-before value and several flags. The getters and setters store values directly. For
 * Parcel transport, booleans become single bytes and the two enums become ordinals, with -1
 * standing for null. The nullable Integer is written with writeValue. The Parcel constructor reads
 * the values back in the same sequence as writeToParcel.
 */
package is.dorrezo.daytourslibrary.android.models;

import android.os.Parcel;
import android.os.Parcelable;

import is.dorrezo.daytourslibrary.android.apiModels.ActivityDto;

public class PickupAndDropOffDto implements Parcelable
{
    private boolean customPickupAllowed;
    private ActivityDto.DropoffPricingTypeEnum dropoffPricingType;
    private boolean dropOffService;
    private String noPickupMsg;
    /**
     * An Integer, so an unknown value can stay null, unlike the primitive boolean fields, which
     * default to false.
     */
    private Integer pickupMinutesBefore;
    private ActivityDto.PickupPricingTypeEnum pickupPricingType;
    private boolean pickupService;
    private boolean showGlobalPickupMsg;
    private boolean useComponentPickupAllotments;
    private boolean customDropoffAllowed;

    public boolean isCustomPickupAllowed()
    {
        return customPickupAllowed;
    }

    public void setCustomPickupAllowed(boolean customPickupAllowed)
    {
        this.customPickupAllowed = customPickupAllowed;
    }

    public ActivityDto.DropoffPricingTypeEnum getDropoffPricingType()
    {
        return dropoffPricingType;
    }

    public void setDropoffPricingType(ActivityDto.DropoffPricingTypeEnum dropoffPricingType)
    {
        this.dropoffPricingType = dropoffPricingType;
    }

    public boolean isDropOffService()
    {
        return dropOffService;
    }

    public void setDropOffService(boolean dropOffService)
    {
        this.dropOffService = dropOffService;
    }

    public String getNoPickupMsg()
    {
        return noPickupMsg;
    }

    public void setNoPickupMsg(String noPickupMsg)
    {
        this.noPickupMsg = noPickupMsg;
    }

    public Integer getPickupMinutesBefore()
    {
        return pickupMinutesBefore;
    }

    public void setPickupMinutesBefore(Integer pickupMinutesBefore)
    {
        this.pickupMinutesBefore = pickupMinutesBefore;
    }

    public ActivityDto.PickupPricingTypeEnum getPickupPricingType()
    {
        return pickupPricingType;
    }

    public void setPickupPricingType(ActivityDto.PickupPricingTypeEnum pickupPricingType)
    {
        this.pickupPricingType = pickupPricingType;
    }

    public boolean isPickupService()
    {
        return pickupService;
    }

    public void setPickupService(boolean pickupService)
    {
        this.pickupService = pickupService;
    }

    public boolean isShowGlobalPickupMsg()
    {
        return showGlobalPickupMsg;
    }

    public void setShowGlobalPickupMsg(boolean showGlobalPickupMsg)
    {
        this.showGlobalPickupMsg = showGlobalPickupMsg;
    }

    public boolean isUseComponentPickupAllotments()
    {
        return useComponentPickupAllotments;
    }

    public void setUseComponentPickupAllotments(boolean useComponentPickupAllotments)
    {
        this.useComponentPickupAllotments = useComponentPickupAllotments;
    }

    public boolean isCustomDropoffAllowed()
    {
        return customDropoffAllowed;
    }

    public void setCustomDropoffAllowed(boolean customDropoffAllowed)
    {
        this.customDropoffAllowed = customDropoffAllowed;
    }

    /**
     * Returns the same instance as the public CREATOR field.
     */
    public static Parcelable.Creator<PickupAndDropOffDto> getCREATOR()
    {
        return CREATOR;
    }

    //region Parcelable
    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Parcel has no plain boolean write here, so each flag goes out as byte 1 or 0; reading
        // treats any nonzero byte as true.
        dest.writeByte(this.customPickupAllowed ? (byte) 1 : (byte) 0);
        // The enum is stored by its position in DropoffPricingTypeEnum, not by its name, so writer
        // and reader must share the same constant order; inserting or reordering constants would
        // map old parcels onto different values.
        dest.writeInt(this.dropoffPricingType == null ? -1 : this.dropoffPricingType.ordinal());
        dest.writeByte(this.dropOffService ? (byte) 1 : (byte) 0);
        dest.writeString(this.noPickupMsg);
        // writeValue tags the value, so a null pickupMinutesBefore comes back as null instead of
        // failing to unbox.
        dest.writeValue(this.pickupMinutesBefore);
        dest.writeInt(this.pickupPricingType == null ? -1 : this.pickupPricingType.ordinal());
        dest.writeByte(this.pickupService ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showGlobalPickupMsg ? (byte) 1 : (byte) 0);
        dest.writeByte(this.useComponentPickupAllotments ? (byte) 1 : (byte) 0);
        dest.writeByte(this.customDropoffAllowed ? (byte) 1 : (byte) 0);
    }

    /**
     * Primitive flags start false, and the enums, message and minutes start null.
     */
    public PickupAndDropOffDto()
    {
    }

    /**
     * Reads mirror writeToParcel one for one: byte, int, byte, string, value, int, then four
     * bytes.
     */
    protected PickupAndDropOffDto(Parcel in)
    {
        this.customPickupAllowed = in.readByte() != 0;
        int tmpDropoffPricingType = in.readInt();
        // Example: a stored 2 becomes DropoffPricingTypeEnum.values()[2], while -1 becomes null;
        // an ordinal at or past the array length would throw ArrayIndexOutOfBoundsException.
        this.dropoffPricingType = tmpDropoffPricingType == -1 ? null : ActivityDto.DropoffPricingTypeEnum.values()[tmpDropoffPricingType];
        this.dropOffService = in.readByte() != 0;
        this.noPickupMsg = in.readString();
        this.pickupMinutesBefore = (Integer) in.readValue(Integer.class.getClassLoader());
        int tmpPickupPricingType = in.readInt();
        // The pickup pricing type is decoded the same way as the drop-off one, from
        // PickupPricingTypeEnum.values().
        this.pickupPricingType = tmpPickupPricingType == -1 ? null : ActivityDto.PickupPricingTypeEnum.values()[tmpPickupPricingType];
        this.pickupService = in.readByte() != 0;
        this.showGlobalPickupMsg = in.readByte() != 0;
        this.useComponentPickupAllotments = in.readByte() != 0;
        this.customDropoffAllowed = in.readByte() != 0;
    }

    /**
     * Also serves ParcelableBookingInfo, whose readParcelable call finds this CREATOR through the
     * class loader.
     */
    public static final Parcelable.Creator<PickupAndDropOffDto> CREATOR = new Parcelable.Creator<PickupAndDropOffDto>()
    {
        @Override
        public PickupAndDropOffDto createFromParcel(Parcel source)
        {
            return new PickupAndDropOffDto(source);
        }

        @Override
        public PickupAndDropOffDto[] newArray(int size)
        {
            return new PickupAndDropOffDto[size];
        }
    };
    //endregion
}

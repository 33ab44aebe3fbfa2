/*
 * Holds three Long ids (its own id, a target activity id and a target start-time id), mapped from
 * JSON by Gson and passed between Android components as a Parcelable. Fields are written and read
 * back in the order id, targetActivityId, targetStartTimeId, and that order must stay the same in
 * writeToParcel and the Parcel constructor.
 */
package is.dorrezo.daytourslibrary.android.apiModels;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ComboStartTimeInfoDto implements Parcelable {

    @SerializedName("id")
    private Long id = null;

    @SerializedName("targetActivityId")
    private Long targetActivityId = null;

    @SerializedName("targetStartTimeId")
    private Long targetStartTimeId = null;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTargetActivityId() {
        return targetActivityId;
    }

    public void setTargetActivityId(Long targetActivityId) {
        this.targetActivityId = targetActivityId;
    }

    public Long getTargetStartTimeId() {
        return targetStartTimeId;
    }

    public void setTargetStartTimeId(Long targetStartTimeId) {
        this.targetStartTimeId = targetStartTimeId;
    }

    public ComboStartTimeInfoDto() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each Long with its type, so a null id round-trips as null and 42L comes
        // back as 42L.
        dest.writeValue(this.id);
        dest.writeValue(this.targetActivityId);
        dest.writeValue(this.targetStartTimeId);
    }

    protected ComboStartTimeInfoDto(Parcel in) {
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.targetActivityId = (Long) in.readValue(Long.class.getClassLoader());
        this.targetStartTimeId = (Long) in.readValue(Long.class.getClassLoader());
    }

    public static final Creator<ComboStartTimeInfoDto> CREATOR = new Creator<ComboStartTimeInfoDto>() {
        @Override
        public ComboStartTimeInfoDto createFromParcel(Parcel source) {
            return new ComboStartTimeInfoDto(source);
        }

        @Override
        public ComboStartTimeInfoDto[] newArray(int size) {
            return new ComboStartTimeInfoDto[size];
        }
    };
}

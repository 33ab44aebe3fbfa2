/*
 * Carries one question attached to an extra, with its answer, options and ids, and can be passed
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor handle the
 * same seven fields in the same order. Any field added or moved must change both, or the values
 * read back land in the wrong fields.
 */
package is.dorrezo.daytourslibrary.android.apiModels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ExtraQuestionResult implements Parcelable {
  public String type = null;
  public String question = null;
  public String answer = null;
  public Boolean required = null;
  /**
   * Starts empty, but the Parcel constructor replaces it with whatever list it reads.
   */
  public List<String> options = new ArrayList<>();
  public Long externalId = null;
  public Long id = null;

  public ExtraQuestionResult() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.type);
    dest.writeString(this.question);
    dest.writeString(this.answer);
    // writeValue keeps null for boxed values, so required and the two ids read back as null when
    // they were unset.
    dest.writeValue(this.required);
    dest.writeStringList(this.options);
    dest.writeValue(this.externalId);
    dest.writeValue(this.id);
  }

  protected ExtraQuestionResult(Parcel in) {
    this.type = in.readString();
    this.question = in.readString();
    this.answer = in.readString();
    this.required = (Boolean) in.readValue(Boolean.class.getClassLoader());
    // Must stay in the fifth position to match writeStringList at 705.
    this.options = in.createStringArrayList();
    this.externalId = (Long) in.readValue(Long.class.getClassLoader());
    this.id = (Long) in.readValue(Long.class.getClassLoader());
  }

  public static final Parcelable.Creator<ExtraQuestionResult> CREATOR = new Parcelable.Creator<ExtraQuestionResult>() {
    @Override
    public ExtraQuestionResult createFromParcel(Parcel source) {
      return new ExtraQuestionResult(source);
    }

    @Override
    public ExtraQuestionResult[] newArray(int size) {
      return new ExtraQuestionResult[size];
    }
  };
}

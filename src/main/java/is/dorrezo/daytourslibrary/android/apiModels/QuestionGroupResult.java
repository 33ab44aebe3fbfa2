package is.dorrezo.daytourslibrary.android.apiModels;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The groups of questions to answer when requesting booking or availability. These questions should be answered per passenger based on the groupId and pricings categoryId match on the passenger
 **/

public class QuestionGroupResult implements Parcelable {

  private String title = null;

  private Long groupId = null;

  private Long priceCategoryId = null;

  private List<ExtraQuestionResult> questions = new ArrayList<ExtraQuestionResult>();

  /**
    Title of the question group
   **/
  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }


  /**
    Unique id of the question group
   **/
  public Long getGroupId() {
    return groupId;
  }

  public void setGroupId(Long groupId) {
    this.groupId = groupId;
  }


  /**
    The price category id that this links to
   **/
  public Long getPriceCategoryId() {
    return priceCategoryId;
  }

  public void setPriceCategoryId(Long priceCategoryId) {
    this.priceCategoryId = priceCategoryId;
  }


  /**
    The list of questions associated with this group
   **/
  public List<ExtraQuestionResult> getQuestions() {
    return questions;
  }

  public void setQuestions(List<ExtraQuestionResult> questions) {
    this.questions = questions;
  }

  @Override
  public int describeContents() {
    // Zero because no field holds a file descriptor.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Write order must match the read order in the Parcel constructor: title, groupId,
    // priceCategoryId, questions. A new field has to go at the same position in both, or every
    // later value is read into the wrong field.
    dest.writeString(this.title);
    // writeValue, not writeLong, so a null Long comes back as null after the round trip instead of
    // failing.
    dest.writeValue(this.groupId);
    dest.writeValue(this.priceCategoryId);
    // A null list is written as a marker, and createTypedArrayList then returns null rather than
    // an empty list.
    dest.writeTypedList(this.questions);
  }

  public QuestionGroupResult() {
  }

  protected QuestionGroupResult(Parcel in) {
    this.title = in.readString();
    this.groupId = (Long) in.readValue(Long.class.getClassLoader());
    this.priceCategoryId = (Long) in.readValue(Long.class.getClassLoader());
    // Each element is rebuilt through ExtraQuestionResult.CREATOR as a new object, so the list is
    // not shared with the object that was written.
    this.questions = in.createTypedArrayList(ExtraQuestionResult.CREATOR);
  }

  public static final Parcelable.Creator<QuestionGroupResult> CREATOR = new Parcelable.Creator<QuestionGroupResult>() {
    @Override
    public QuestionGroupResult createFromParcel(Parcel source) {
      return new QuestionGroupResult(source);
    }

    @Override
    public QuestionGroupResult[] newArray(int size) {
      return new QuestionGroupResult[size];
    }
  };
}

package is.dorrezo.daytourslibrary.android.apiModels;

/**
 * The answer of GET activities/{id}: the activity under "activity".
 */
public class APIActivityResult {
    private ActivityDto activity;

    public ActivityDto getActivity() {
        return activity;
    }

    public void setActivity(ActivityDto activity) {
        this.activity = activity;
    }
}

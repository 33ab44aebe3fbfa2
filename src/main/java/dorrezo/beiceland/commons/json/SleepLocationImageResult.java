/*
 * Reports the outcome of an image operation as a JSON result, pairing the usual status and message
 * with the image's path, position and id. Constructors set the path and index, with or without
 * status and message, so one type serves both success and error replies.
 */
package dorrezo.beiceland.commons.json;

/*
 * Json result for an image
 * Contains the image path, image index and image id
 */
public class SleepLocationImageResult extends JsonResult {
    private String path;
    private int imageIndex;
    /**
     * Boxed, so it stays null until setImageId is called, because no constructor assigns it.
     */
    private Long imageId;

    public SleepLocationImageResult() {
    }

    public SleepLocationImageResult( int status, String message ) {
        super( status, message );
    }

    public SleepLocationImageResult( String path, int imageIndex ) {
        this.path = path;
        this.imageIndex = imageIndex;
    }

    public SleepLocationImageResult( int status, String message, String path, int imageIndex ) {
        super( status, message );
        this.path = path;
        this.imageIndex = imageIndex;
    }

    public String getPath() {
        return path;
    }

    public void setPath( String path ) {
        this.path = path;
    }

    public int getImageIndex() {
        return imageIndex;
    }

    public void setImageIndex( int imageIndex ) {
        this.imageIndex = imageIndex;
    }

    public Long getImageId() {
        return imageId;
    }

    public void setImageId( Long imageId ) {
        this.imageId = imageId;
    }
}

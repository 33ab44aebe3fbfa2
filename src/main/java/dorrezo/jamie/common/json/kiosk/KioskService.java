/*
 * One service offered on a kiosk, with a numeric id, a key, a display name and an image.
 */
package dorrezo.jamie.common.json.kiosk;

public class KioskService {

    public Long id;
    public String key;
    public String name;
    public String image;

    public KioskService() {
    }

    public KioskService(Long id, String key, String name, String image) {
        this.id = id;
        this.key = key;
        this.name = name;
        this.image = image;
    }
}

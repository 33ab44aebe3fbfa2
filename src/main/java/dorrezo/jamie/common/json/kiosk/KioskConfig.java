/*
 * Kiosk setup: an image and the services it offers.
 */
package dorrezo.jamie.common.json.kiosk;

import java.util.ArrayList;
import java.util.Collection;

public class KioskConfig {

    public String image;
    /**
     * Starts empty so the first two constructors never leave it null; the third stores whatever
     * collection it is given.
     */
    public Collection<KioskService> services = new ArrayList<KioskService>();

    public KioskConfig() {
    }

    public KioskConfig(String image) {
        this.image = image;
    }

    public KioskConfig(String image, Collection<KioskService> services) {
        this.image = image;
        this.services = services;
    }
}

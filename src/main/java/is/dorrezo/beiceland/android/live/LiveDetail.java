package is.dorrezo.beiceland.android.live;

import dorrezo.beiceland.commons.json.v2.EventDetail;

/**
 * An event with its detail: tags, calendar dates, description, website and favourite.
 */
public class LiveDetail extends EventDetail {
}

package dorrezo.beiceland.commons.json.v2.tours;

import java.io.Serializable;

/**
 * One line of text describing something a tour includes.
 */
public class IncludedJson implements Serializable {

    public String text;
}

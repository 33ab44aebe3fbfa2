package dorrezo.jamie.common.json;

/**
 * A type the JSON classes name; none of its members is read here.
 */
public class JsonTourSearch {
}

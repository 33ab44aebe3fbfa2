package dorrezo.beiceland.commons.json;

/**
 * A filter choice (a sub-category or an element) as initfilter.json sends it.
 */
public class ElementResult extends JsonResult {
    private long id;
    private String name;

    public ElementResult() {
    }

    public ElementResult(int status, String message) {
        super(status, message);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}

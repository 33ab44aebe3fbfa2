/*
 * Holds one row's display data as plain bean properties with no logic; each getter returns exactly
 * what its setter stored, and nothing validates or links the fields.
 */
package dorrezo.beiceland.commons.json;

/**
 * A featured, favourite or search row; clickType tells what a tap opens.
 */
public class FeaturedItem {
    private String category;
    /**
     * Boxed Long, so an id that was never set reads as null rather than 0; the same holds for
     * tagId and categoryId.
     */
    private Long id;
    private String imagePath;
    private String name;
    /**
     * Primitive int, so an unset position reads as 0, which cannot be told apart from a real first
     * slot.
     */
    private int pos;
    private String subcategory;
    private Long tagId;
    private String city;
    private Long categoryId;
    /**
     * Also a primitive int defaulting to 0; the class never branches on it, so any meaning of its
     * values lives in the code that reads it.
     */
    private int clickType;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public String getSubcategory() {
        return subcategory;
    }

    public void setSubcategory(String subcategory) {
        this.subcategory = subcategory;
    }

    public Long getTagId() {
        return tagId;
    }

    public void setTagId(Long tagId) {
        this.tagId = tagId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }

    public int getClickType() {
        return clickType;
    }

    public void setClickType(int clickType) {
        this.clickType = clickType;
    }
}

/*
 * Holds one menu row's section title, text, icon and category id, with getters and setters. The
 * no-argument constructor leaves all four unset; the other fills all four.
 */
package is.dorrezo.beiceland.android.menu;

/**
 * A menu row: its section's title, its text, its icon and the category it opens.
 */
public class MenuItem {
    private String section;
    private String menu;
    private int image;
    /**
     * A Long, so it can be null.
     */
    private Long categoryId;

    public MenuItem() {
    }

    public MenuItem(String section, String menu, int image, Long categoryId) {
        this.section = section;
        this.menu = menu;
        this.image = image;
        this.categoryId = categoryId;
    }

    public String getSection() {
        return section;
    }

    public void setSection(String section) {
        this.section = section;
    }

    public String getMenu() {
        return menu;
    }

    public void setMenu(String menu) {
        this.menu = menu;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public Long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(Long categoryId) {
        this.categoryId = categoryId;
    }
}

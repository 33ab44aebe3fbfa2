/*
 * Translates between section indexes and flat list positions by comparing each item's section
 * title with the section titles. It reads the collections the fragment fills, so its results
 * follow later additions.
 */
package is.dorrezo.beiceland.android.menu;

import android.widget.SectionIndexer;

import java.util.Collection;

public class MenuSectionIndexer implements SectionIndexer {

    private Collection<MenuSection> sections;
    private Collection<MenuItem> items;

    public MenuSectionIndexer(Collection<MenuSection> sections, Collection<MenuItem> items) {
        this.sections = sections;
        this.items = items;
    }

    @Override
    public Object[] getSections() {
        return sections.toArray();

    }

    @Override
    public int getPositionForSection(int sectionIndex) {

        // Position of the first item belonging to the section, or the last position if out of range
        if(!(sectionIndex > sections.size() - 1)){
            MenuSection section = (MenuSection) sections.toArray()[sectionIndex];
            MenuItem firstItem = (MenuItem) section.getItems().toArray()[0];
            int pos = 0;
            for(MenuItem item : items){
                if(!item.getSection().equals(firstItem.getSection())){
                    pos++;
                }else{
                    return pos;
                }
            }
            return pos;
        }else {
            return items.size() - 1;
        }
    }

    @Override
    public int getSectionForPosition(int position) {

        // The position must lie within items.
        MenuItem item = (MenuItem) items.toArray()[position];
        int pos = 0;
        for(MenuSection section : sections){
            if(section.getSection().equals(item.getSection())){
                return pos;
            }
            pos++;
        }
        // If no title matches, this returns sections.size().
        return pos;
    }

}

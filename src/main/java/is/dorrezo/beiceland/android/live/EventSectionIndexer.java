/*
 * Translates between positions in a flat EventLocation list and the EventSection groups above
 * them. Both collections are walked in iteration order on every call, so their orders must agree.
 */
package is.dorrezo.beiceland.android.live;

import android.widget.SectionIndexer;

import java.util.Collection;

public class EventSectionIndexer implements SectionIndexer {

  private Collection<EventSection> sections;
  private Collection<EventLocation> items;

  public EventSectionIndexer (Collection<EventSection> sections, Collection<EventLocation> items) {
    this.sections = sections;
    this.items = items;
  }

  @Override
  public Object[] getSections() {
    return sections.toArray();
  }

  @Override
  public int getPositionForSection(int sectionIndex) {
    int pos;
    // For an index in range, the section's first item is looked up by id in the flat list: if it
    // is the fourth item iterated, 3 is returned. If no id matches, pos ends at items.size().
    if (sectionIndex <= sections.size() - 1) {
      EventSection section = (EventSection) sections.toArray()[sectionIndex];
      EventLocation event = (EventLocation) section.getItems().toArray()[0];
      pos = 0;
      for (EventLocation item:items) {
        if (item.getId().equals(event.getId()))
          return pos;
        pos ++;
      }
      return pos;
    }
    // No such section: -1, which the pinned header reads as no next section.
    pos = -1;
    return pos;
  }

  @Override
  public int getSectionForPosition(int position) {
    // Items are matched to sections by date, first match wins. A date that matches no section
    // yields sections.size().
    EventLocation event = (EventLocation) items.toArray()[position];
    int pos = 0;
    for (EventSection section: sections){
      if (section.getDate().equals(event.getDate()))
        return pos;
      pos ++;
    }
    return pos;
  }

}

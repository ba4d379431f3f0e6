/*
 * SAX handler that appends an EmojiGroup to the manager's shared groups list for each group
 * element, in document order, as the parser reports start tags.
 */
package emoji;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the emoji table (assets/emoji/emoji.xml): every {@code <group name="...">} element adds a
 * group to the manager.
 */
public class EmojiGroupsParser extends DefaultHandler {
    private final EmojiManager manager;

    public EmojiGroupsParser(EmojiManager manager) {
        this.manager = manager;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // localName is empty when the parser is not namespace-aware, so the qualified name is used
        // instead.
        String tag = localName == null || localName.isEmpty() ? qName : localName;
        if ("group".equals(tag)) {
            String name = attributes.getValue("name");
            // A group element without a name, or with an empty one, is skipped; a repeated name is
            // added again.
            if (name != null && !name.isEmpty()) {
                manager.groups.add(new EmojiGroup(name));
            }
        }
    }
}

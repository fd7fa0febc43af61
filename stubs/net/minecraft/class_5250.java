package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the game's text that can be appended to and styled; it is read untranslated. */
public class class_5250 implements class_2561 {
    public final String content;
    public final List<class_2561> siblings = new ArrayList<>();
    public class_2583 style = class_2583.field_24360;

    class_5250(String content) { this.content = content; }
    public class_5250 method_10852(class_2561 text) { siblings.add(text); return this; }
    public class_5250 method_27696(class_2583 style) { this.style = style; return this; }

    @Override
    public String getString() {
        StringBuilder text = new StringBuilder(content);
        siblings.forEach(sibling -> text.append(sibling.getString()));
        return text.toString();
    }
}

// Stand-in for Minecraft's MutableComponent: resolves translations through en_us.json when read.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    /**
     * A missing argument gives empty text here, while Minecraft shows the translated string
     * unformatted; "%%" is also left as is rather than turned into "%".
     */
    private static final Pattern ARG = Pattern.compile("%(?:(\\d+)\\$)?s");
    private final String text;
    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.EMPTY;

    MutableComponent(String text, String key, Object[] args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    public String getKey() {
        return key;
    }

    private String contents() {
        if (key == null) return text;
        Matcher m = ARG.matcher(Language.getInstance().getOrDefault(key));
        StringBuilder out = new StringBuilder();
        int next = 0;
        while (m.find()) {
            int index = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
            Object arg = index < args.length ? args[index] : "";
            m.appendReplacement(out, Matcher.quoteReplacement(arg instanceof Component c ? c.getString() : String.valueOf(arg)));
        }
        return m.appendTail(out).toString();
    }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(contents());
        siblings.forEach(s -> out.append(s.getString()));
        return out.toString();
    }

    @Override
    public Style getStyle() {
        return style;
    }

    @Override
    public List<Component> getSiblings() {
        return siblings;
    }

    @Override
    public MutableComponent copy() {
        MutableComponent copy = new MutableComponent(text, key, args);
        copy.style = style;
        copy.siblings.addAll(siblings);
        return copy;
    }

    public MutableComponent setStyle(Style style) {
        this.style = style;
        return this;
    }

    /**
     * Any formatting, even a non-colour one such as bold, is kept as the colour, unlike
     * Minecraft's applyFormat.
     */
    public MutableComponent withStyle(ChatFormatting formatting) {
        return setStyle(style.withColor(formatting));
    }

    public MutableComponent append(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public String toString() {
        return getString();
    }
}

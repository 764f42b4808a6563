// Stand-in for NeoForge's ModConfigSpec: config values with defaults and checks, kept in a TOML file through night-config.
package net.neoforged.neoforge.common;

import com.electronwill.nightconfig.core.CommentedConfig;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.neoforged.fml.config.IConfigSpec;

public class ModConfigSpec implements IConfigSpec {
    private final List<ConfigValue<?>> values;
    private CommentedConfig loaded;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = values;
        values.forEach(v -> v.spec = this);
    }

    /** Reads the file; missing or invalid values are reset to their defaults and written back. */
    @Override
    public void load(Path file) {
        try {
            Files.createDirectories(file.getParent());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        try (CommentedFileConfig config = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().build()) {
            boolean fix = !Files.exists(file);
            config.load();
            for (ConfigValue<?> value : values) {
                if (!value.accepts(config.get(value.path))) {
                    config.set(value.path, value.defaultValue);
                    fix = true;
                }
                if (value.comment != null) config.setComment(value.path, value.comment);
            }
            if (fix) config.save();
            loaded = CommentedConfig.copy(config);
        }
    }

    public static class Builder {
        private final List<String> currentPath = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment;

        public Builder push(String path) {
            currentPath.add(path);
            return this;
        }

        public Builder pop() {
            currentPath.remove(currentPath.size() - 1);
            return this;
        }

        public Builder comment(String... lines) {
            this.comment = " " + String.join("\n ", lines);
            return this;
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String path, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            List<String> full = new ArrayList<>(currentPath);
            full.add(path);
            ConfigValue<List<? extends T>> value = new ConfigValue<>(full, defaultValue,
                    o -> o instanceof List<?> list && list.stream().allMatch(elementValidator), comment);
            comment = null;
            values.add(value);
            return value;
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(List.copyOf(values));
        }
    }

    public static class ConfigValue<T> implements Supplier<T> {
        private final List<String> path;
        private final T defaultValue;
        private final Predicate<Object> validator;
        private final String comment;
        private ModConfigSpec spec;

        ConfigValue(List<String> path, T defaultValue, Predicate<Object> validator, String comment) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.validator = validator;
            this.comment = comment;
        }

        boolean accepts(Object value) {
            return value != null && validator.test(value);
        }

        public List<String> getPath() {
            return path;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // Before load has run, this gives the default value, unlike NeoForge, which throws an
            // IllegalStateException when a value is read before its config is loaded.
            Object value = spec == null || spec.loaded == null ? null : spec.loaded.get(path);
            return value == null ? defaultValue : (T) value;
        }
    }
}

// Stand-in for Bukkit's FileConfiguration: values under dotted paths, saved as YAML.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

    protected Map<String, Object> root = new LinkedHashMap<>();

    public Object get(String path) {
        Object node = root;
        for(String key : path.split("\\."))
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        return node;
    }

    public String getString(String path) {
        return get(path) == null ? null : get(path).toString();
    }

    public int getInt(String path) {
        return get(path) instanceof Number ? ((Number) get(path)).intValue() : 0;
    }

    public List<String> getStringList(String path) {
        List<String> list = new ArrayList<>();
        if(get(path) instanceof List) for(Object item : (List<?>) get(path)) list.add(String.valueOf(item));
        return list;
    }

    // A null value removes the path.
    @SuppressWarnings("unchecked")
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> node = root;
        for(int i = 0; i < keys.length - 1; i++)
            node = (Map<String, Object>) node.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
        if(value == null) node.remove(keys[keys.length - 1]);
        else node.put(keys[keys.length - 1], value);
    }

    public void save(File file) throws IOException {
        // Unlike Bukkit, no parent folders are created, so saving into a missing folder throws.
        Files.write(file.toPath(), new Yaml().dump(root).getBytes("UTF-8"));
    }
}

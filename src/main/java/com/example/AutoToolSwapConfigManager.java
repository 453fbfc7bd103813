/*
 * Persists each public field of AutoToolSwapSettings to config/autotoolswap.properties by
 * reflection. save writes each value as text under the field's name, and load parses it back,
 * reading int fields as integers and every other field as a boolean. Failures are printed rather
 * than thrown; if an entry fails to parse, the fields read before it keep their new values and the
 * rest stay unchanged.
 */
package com.example;

import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class AutoToolSwapConfigManager {

    private static final Path FILE = Path.of("config", "autotoolswap.properties");

    public static void save() {
        Properties properties = new Properties();
        try {
            for (Field field : AutoToolSwapSettings.class.getFields()) {
                // String.valueOf yields text such as "true" or "25", which are the forms the
                // parsers in load read back.
                properties.setProperty(field.getName(), String.valueOf(field.get(null)));
            }
            Files.createDirectories(FILE.getParent());
            try (Writer out = Files.newBufferedWriter(FILE)) {
                properties.store(out, "Auto Tool Swap");
            }
        } catch (Exception e) {
            System.err.println("Could not save " + FILE + ": " + e);
        }
    }

    public static void load() {
        if (!Files.exists(FILE)) return;
        Properties properties = new Properties();
        try (Reader in = Files.newBufferedReader(FILE)) {
            properties.load(in);
            for (Field field : AutoToolSwapSettings.class.getFields()) {
                String value = properties.getProperty(field.getName());
                // A key missing from the file leaves that field as it is, so a file that lacks
                // some keys still loads the others.
                if (value == null) continue;
                if (field.getType() == int.class) {
                    field.setInt(null, Integer.parseInt(value));
                } else {
                    // Boolean.parseBoolean never throws: any text other than "true", in any case,
                    // reads as false.
                    field.setBoolean(null, Boolean.parseBoolean(value));
                }
            }
        } catch (Exception e) {
            System.err.println("Could not read " + FILE + ": " + e);
        }
    }
}

/*
 * Builds the one shared Gson that the parsers and the frame code go through. Adapters are
 * registered per base class as hierarchy adapters, so any field typed as ExtensionData or
 * LiveExtensionData, or any of their subclasses, passes through them; every other type gets Gson's
 * default handling.
 */
package com.cloud.im.parser;

import com.cloud.im.model.live.LiveExtensionData;
import com.cloud.im.model.message.ExtensionData;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializer;

/**
 * JSON of records and frames. A record's type-specific part (ExtensionData, LiveExtensionData)
 * carries its class name in "@type", so it reads back as the same class.
 */
public class MessageParser {

    public static final Gson GSON = withExtensions(new GsonBuilder(), ExtensionData.class, LiveExtensionData.class).create();

    private static GsonBuilder withExtensions(GsonBuilder builder, Class<?>... bases) {
        // The inner reads and writes use this adapter-free Gson, so converting the subclass itself
        // does not call these adapters again and recurse.
        Gson plain = new Gson();
        for (Class<?> base : bases) {
            builder.registerTypeHierarchyAdapter(base, (JsonSerializer<Object>) (src, type, context) -> {
                JsonObject json = plain.toJsonTree(src).getAsJsonObject();
                json.addProperty("@type", src.getClass().getSimpleName());
                return json;
            });
            builder.registerTypeHierarchyAdapter(base, (JsonDeserializer<Object>) (json, type, context) -> {
                JsonObject object = json.getAsJsonObject();
                JsonElement name = object.remove("@type");
                try {
                    // The name is resolved in the base's own package without running static
                    // initialisers, e.g. TextData becomes com.cloud.im.model.message.TextData; a
                    // subclass in another package cannot be read back.
                    Class<?> cls = Class.forName(base.getPackage().getName() + "." + name.getAsString(), false, base.getClassLoader());
                    // Rejects a name that resolves to a class outside the base's hierarchy.
                    if (!base.isAssignableFrom(cls)) {
                        throw new JsonParseException("unexpected @type " + name.getAsString() + " for " + base.getSimpleName());
                    }
                    return plain.fromJson(object, cls);
                } catch (ClassNotFoundException e) {
                    throw new JsonParseException(e);
                }
            });
        }
        return builder;
    }
}

/*
 * Gson deserializer that reads a JSON primitive as a Boolean: a real JSON boolean is returned as
 * is, and any other primitive is read as an integer that counts as true unless it is zero.
 */
package ir.lanbeza.melkade.client.android.app.adapters;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;

/**
 * Reads the estates API's booleans, which come either as true/false or as 1/0.
 */
public class BooleanSerializer implements JsonDeserializer<Boolean> {

    @Override
    public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        JsonPrimitive primitive = json.getAsJsonPrimitive();
        if (primitive.isBoolean()) {
            return primitive.getAsBoolean();
        }
        // A numeric string such as "1" also passes through getAsInt, so 2 or -1 give true and only
        // 0 gives false; text that is not a number makes getAsInt throw NumberFormatException.
        return primitive.getAsInt() != 0;
    }
}

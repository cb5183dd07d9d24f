/*
 * Declares JsonElement conversion both ways, plus a file-name hook defaulting empty.
 */
package cc.jalvevan.util.traits;

import com.google.gson.JsonElement;

public interface Jsonable {

    JsonElement toJson();
    void fromJson(JsonElement jsonElement);
    default String getFileName() { return ""; }

}

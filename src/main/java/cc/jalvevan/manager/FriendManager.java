/*
 * Keeps friend names in a case-insensitive sorted set, saved as a JSON array in friends.json;
 * isFriend looks up the player's method_5820 in that set.
 */
package cc.jalvevan.manager;

import cc.jalvevan.util.traits.Jsonable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.Set;
import java.util.TreeSet;

import net.minecraft.class_1657;

/** Friends by name, kept in the config's friend list. */
public class FriendManager implements Jsonable {

    /**
     * Case-insensitive, so "alex" and "Alex" count as one entry, and the first spelling added is
     * the one kept; the names save in sorted order.
     */
    private final Set<String> friends = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);

    public boolean isFriend(class_1657 player) {
        return friends.contains(player.method_5820());
    }

    @Override
    public JsonElement toJson() {
        JsonArray names = new JsonArray();
        friends.forEach(names::add);
        return names;
    }

    @Override
    public void fromJson(JsonElement json) {
        // Loading replaces the whole set. A file that is not an array throws after the set is
        // cleared, which leaves no friends.
        friends.clear();
        json.getAsJsonArray().forEach(name -> friends.add(name.getAsString()));
    }

    @Override
    public String getFileName() {
        return "friends.json";
    }
}

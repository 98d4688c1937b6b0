/*
 * Keeps every registered setting in one list in registration order. getValuesByMod filters that
 * list by owning module.
 */
package dev.xulu.settings;

import com.quavetia.eclient.module.Module;

import java.util.ArrayList;
import java.util.List;

public class ValueManager {
    private final List<Value> values = new ArrayList<>();

    public void addValue(Value value) {
        values.add(value);
    }

    public List<Value> getValues() {
        return values;
    }

    /**
     * Matches owners by identity, not equals, and returns a new list, empty when the module owns
     * no settings.
     */
    public List<Value> getValuesByMod(Module module) {
        List<Value> found = new ArrayList<>();
        for (Value value : values) {
            if (value.getParentMod() == module) {
                found.add(value);
            }
        }
        return found;
    }
}

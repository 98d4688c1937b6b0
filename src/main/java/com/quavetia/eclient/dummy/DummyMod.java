package com.quavetia.eclient.dummy;

import com.quavetia.eclient.module.Category;
import com.quavetia.eclient.module.Module;

/**
 * A placeholder module a user adds by name (with an optional info text shown beside it); two are
 * the same when their names are, ignoring case.
 */
public class DummyMod extends Module {
    private final String info;

    public DummyMod(String name) {
        this(name, null);
    }

    public DummyMod(String name, String info) {
        super(name, "Dummy module", 0, Category.MISC, true);
        this.info = info;
    }

    @Override
    public String getHudInfo() {
        // Null when built with a name only.
        return info;
    }

    @Override
    public boolean equals(Object o) {
        // Equality ignores case, so "Foo" and "foo" count as one dummy.
        return o instanceof DummyMod && getName().equalsIgnoreCase(((DummyMod) o).getName());
    }

    @Override
    public int hashCode() {
        // The hash uses the lower-cased name to agree with equals.
        return getName().toLowerCase().hashCode();
    }
}

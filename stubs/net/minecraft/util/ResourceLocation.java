// Stand-in for Minecraft 1.12.2's ResourceLocation (the game is not rebuilt here).
package net.minecraft.util;

public class ResourceLocation {
    public String namespace;
    public String path;

    // "domain:path", or "path" in the "minecraft" domain
    public ResourceLocation(String location) {
        // Namespace and path keep their case here, whereas Minecraft 1.12.2 lowercases both, so
        // "Foo:Bar" and "foo:bar" are equal there but not here.
        int colon = location.indexOf(':');
        if (colon >= 0) {
            this.namespace = colon == 0 ? "minecraft" : location.substring(0, colon);
            this.path = location.substring(colon + 1);
        } else {
            this.namespace = "minecraft";
            this.path = location;
        }
    }

    public ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    // getResourceDomain / getResourcePath
    public String func_110624_b() {
        return namespace;
    }

    public String func_110623_a() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ResourceLocation)) {
            return false;
        }
        ResourceLocation other = (ResourceLocation) o;
        return namespace.equals(other.namespace) && path.equals(other.path);
    }

    @Override
    public int hashCode() {
        return 31 * namespace.hashCode() + path.hashCode();
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}

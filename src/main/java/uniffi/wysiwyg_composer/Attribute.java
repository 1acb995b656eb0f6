/*
 * Immutable pair of two strings, key and value, that is compared and hashed by the contents of
 * both.
 */
package uniffi.wysiwyg_composer;

public final class Attribute {
    private final String key;
    private final String value;

    public Attribute(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof Attribute) {
                Attribute attribute = (Attribute) obj;
                // Both fields must match, and the order of the pair matters.
                if (this.key.equals(attribute.key) && this.value.equals(attribute.value)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getValue() {
        return this.value;
    }

    public final int hashCode() {
        // Computed as key hash times 31 plus value hash. For example ("a","b") gives 97*31+98 =
        // 3105, while ("b","a") gives 98*31+97 = 3135.
        return this.value.hashCode() + (this.key.hashCode() * 31);
    }

    public final String toString() {
        return "Attribute(" + ("key=" + this.key) + ", " + ("value=" + this.value) + ")";
    }
}

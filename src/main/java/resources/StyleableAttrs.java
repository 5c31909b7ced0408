/*
 * Holds resource attribute id arrays that are passed to styled-attribute lookups; the order of
 * each array fixes the index used to read each value.
 */
package resources;

/** Attribute id arrays used for styled attribute lookups. */
public abstract class StyleableAttrs {
    public static final int[] chipStyleableIds = new int[] {2130903651, 2130904053};

    public static final int[] chipStyleableFlags = {
        16842931,
        2130903663,
        2130903664,
        2130903665,
        2130903714,
        2130903724,
        2130903725,
    };
}

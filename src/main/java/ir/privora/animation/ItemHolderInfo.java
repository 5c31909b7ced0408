package ir.privora.animation;

/** What an item animator knows of a holder before and after a change. */
public final class ItemHolderInfo {
}

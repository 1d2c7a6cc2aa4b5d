package com.jalveno.cards;

/**
 * The card settings, read from the same settings table as CPL.
 */
public final class NativeBridge {
    public static final class NativeCalls {
        public static String getCardType() {
            return CPL.value("card_type");
        }

        public static String getLikeLabel() {
            return CPL.value("like_label");
        }
    }
}

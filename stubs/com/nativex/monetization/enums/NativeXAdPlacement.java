/* Stand-in for the NativeX SDK (no ad service here): the placements, by their names. */
package com.nativex.monetization.enums;

public enum NativeXAdPlacement {
    Game_Launch, Store_Open;

    @Override
    public String toString() {
        return name().replace('_', ' ');
    }
}

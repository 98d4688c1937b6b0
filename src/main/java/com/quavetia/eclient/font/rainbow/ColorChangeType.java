package com.quavetia.eclient.font.rainbow;

/** Which way one colour channel of a rainbow cycle moves. */
public enum ColorChangeType {
    INCREASE,
    DECRASE,
    NONE
}

// Stand-in for LWJGL 2's Keyboard (the game's keyboard; no device here, the host sets the key states).
package org.lwjgl.input;

import java.util.HashMap;
import java.util.Map;

public class Keyboard {
    public static final int KEYBOARD_SIZE = 256;
    public static final int CHAR_NONE = 0;

    public static final int KEY_NONE = 0;
    public static final int KEY_ESCAPE = 1;
    public static final int KEY_1 = 2;
    public static final int KEY_2 = 3;
    public static final int KEY_3 = 4;
    public static final int KEY_4 = 5;
    public static final int KEY_5 = 6;
    public static final int KEY_6 = 7;
    public static final int KEY_7 = 8;
    public static final int KEY_8 = 9;
    public static final int KEY_9 = 10;
    public static final int KEY_0 = 11;
    public static final int KEY_MINUS = 12;
    public static final int KEY_EQUALS = 13;
    public static final int KEY_BACK = 14;
    public static final int KEY_TAB = 15;
    public static final int KEY_Q = 16;
    public static final int KEY_W = 17;
    public static final int KEY_E = 18;
    public static final int KEY_R = 19;
    public static final int KEY_T = 20;
    public static final int KEY_Y = 21;
    public static final int KEY_U = 22;
    public static final int KEY_I = 23;
    public static final int KEY_O = 24;
    public static final int KEY_P = 25;
    public static final int KEY_LBRACKET = 26;
    public static final int KEY_RBRACKET = 27;
    public static final int KEY_RETURN = 28;
    public static final int KEY_LCONTROL = 29;
    public static final int KEY_A = 30;
    public static final int KEY_S = 31;
    public static final int KEY_D = 32;
    public static final int KEY_F = 33;
    public static final int KEY_G = 34;
    public static final int KEY_H = 35;
    public static final int KEY_J = 36;
    public static final int KEY_K = 37;
    public static final int KEY_L = 38;
    public static final int KEY_SEMICOLON = 39;
    public static final int KEY_APOSTROPHE = 40;
    public static final int KEY_GRAVE = 41;
    public static final int KEY_LSHIFT = 42;
    public static final int KEY_BACKSLASH = 43;
    public static final int KEY_Z = 44;
    public static final int KEY_X = 45;
    public static final int KEY_C = 46;
    public static final int KEY_V = 47;
    public static final int KEY_B = 48;
    public static final int KEY_N = 49;
    public static final int KEY_M = 50;
    public static final int KEY_COMMA = 51;
    public static final int KEY_PERIOD = 52;
    public static final int KEY_SLASH = 53;
    public static final int KEY_RSHIFT = 54;
    public static final int KEY_MULTIPLY = 55;
    public static final int KEY_LMENU = 56;
    public static final int KEY_SPACE = 57;
    public static final int KEY_CAPITAL = 58;
    public static final int KEY_F1 = 59;
    public static final int KEY_F2 = 60;
    public static final int KEY_F3 = 61;
    public static final int KEY_F4 = 62;
    public static final int KEY_F5 = 63;
    public static final int KEY_F6 = 64;
    public static final int KEY_F7 = 65;
    public static final int KEY_F8 = 66;
    public static final int KEY_F9 = 67;
    public static final int KEY_F10 = 68;
    public static final int KEY_NUMLOCK = 69;
    public static final int KEY_SCROLL = 70;
    public static final int KEY_NUMPAD7 = 71;
    public static final int KEY_NUMPAD8 = 72;
    public static final int KEY_NUMPAD9 = 73;
    public static final int KEY_SUBTRACT = 74;
    public static final int KEY_NUMPAD4 = 75;
    public static final int KEY_NUMPAD5 = 76;
    public static final int KEY_NUMPAD6 = 77;
    public static final int KEY_ADD = 78;
    public static final int KEY_NUMPAD1 = 79;
    public static final int KEY_NUMPAD2 = 80;
    public static final int KEY_NUMPAD3 = 81;
    public static final int KEY_NUMPAD0 = 82;
    public static final int KEY_DECIMAL = 83;
    public static final int KEY_F11 = 87;
    public static final int KEY_F12 = 88;
    public static final int KEY_NUMPADENTER = 156;
    public static final int KEY_RCONTROL = 157;
    public static final int KEY_DIVIDE = 181;
    public static final int KEY_RMENU = 184;
    public static final int KEY_PAUSE = 197;
    public static final int KEY_HOME = 199;
    public static final int KEY_UP = 200;
    public static final int KEY_PRIOR = 201;
    public static final int KEY_LEFT = 203;
    public static final int KEY_RIGHT = 205;
    public static final int KEY_END = 207;
    public static final int KEY_DOWN = 208;
    public static final int KEY_NEXT = 209;
    public static final int KEY_INSERT = 210;
    public static final int KEY_DELETE = 211;
    public static final int KEY_LMETA = 219;
    public static final int KEY_RMETA = 220;

    /**
     * Only the keys named below get names; LWJGL 2 also defines keys such as KEY_F13, so
     * getKeyIndex("F13") gives KEY_NONE here but that key's code there.
     */
    private static final String[] keyNames = new String[KEYBOARD_SIZE];
    private static final Map<String, Integer> keyIndex = new HashMap<String, Integer>();
    private static final boolean[] keyDown = new boolean[KEYBOARD_SIZE];
    private static int eventKey = KEY_NONE;
    private static boolean eventKeyState;

    static {
        name(KEY_NONE, "NONE");
        name(KEY_ESCAPE, "ESCAPE");
        name(KEY_1, "1");
        name(KEY_2, "2");
        name(KEY_3, "3");
        name(KEY_4, "4");
        name(KEY_5, "5");
        name(KEY_6, "6");
        name(KEY_7, "7");
        name(KEY_8, "8");
        name(KEY_9, "9");
        name(KEY_0, "0");
        name(KEY_MINUS, "MINUS");
        name(KEY_EQUALS, "EQUALS");
        name(KEY_BACK, "BACK");
        name(KEY_TAB, "TAB");
        name(KEY_Q, "Q");
        name(KEY_W, "W");
        name(KEY_E, "E");
        name(KEY_R, "R");
        name(KEY_T, "T");
        name(KEY_Y, "Y");
        name(KEY_U, "U");
        name(KEY_I, "I");
        name(KEY_O, "O");
        name(KEY_P, "P");
        name(KEY_LBRACKET, "LBRACKET");
        name(KEY_RBRACKET, "RBRACKET");
        name(KEY_RETURN, "RETURN");
        name(KEY_LCONTROL, "LCONTROL");
        name(KEY_A, "A");
        name(KEY_S, "S");
        name(KEY_D, "D");
        name(KEY_F, "F");
        name(KEY_G, "G");
        name(KEY_H, "H");
        name(KEY_J, "J");
        name(KEY_K, "K");
        name(KEY_L, "L");
        name(KEY_SEMICOLON, "SEMICOLON");
        name(KEY_APOSTROPHE, "APOSTROPHE");
        name(KEY_GRAVE, "GRAVE");
        name(KEY_LSHIFT, "LSHIFT");
        name(KEY_BACKSLASH, "BACKSLASH");
        name(KEY_Z, "Z");
        name(KEY_X, "X");
        name(KEY_C, "C");
        name(KEY_V, "V");
        name(KEY_B, "B");
        name(KEY_N, "N");
        name(KEY_M, "M");
        name(KEY_COMMA, "COMMA");
        name(KEY_PERIOD, "PERIOD");
        name(KEY_SLASH, "SLASH");
        name(KEY_RSHIFT, "RSHIFT");
        name(KEY_MULTIPLY, "MULTIPLY");
        name(KEY_LMENU, "LMENU");
        name(KEY_SPACE, "SPACE");
        name(KEY_CAPITAL, "CAPITAL");
        name(KEY_F1, "F1");
        name(KEY_F2, "F2");
        name(KEY_F3, "F3");
        name(KEY_F4, "F4");
        name(KEY_F5, "F5");
        name(KEY_F6, "F6");
        name(KEY_F7, "F7");
        name(KEY_F8, "F8");
        name(KEY_F9, "F9");
        name(KEY_F10, "F10");
        name(KEY_NUMLOCK, "NUMLOCK");
        name(KEY_SCROLL, "SCROLL");
        name(KEY_NUMPAD7, "NUMPAD7");
        name(KEY_NUMPAD8, "NUMPAD8");
        name(KEY_NUMPAD9, "NUMPAD9");
        name(KEY_SUBTRACT, "SUBTRACT");
        name(KEY_NUMPAD4, "NUMPAD4");
        name(KEY_NUMPAD5, "NUMPAD5");
        name(KEY_NUMPAD6, "NUMPAD6");
        name(KEY_ADD, "ADD");
        name(KEY_NUMPAD1, "NUMPAD1");
        name(KEY_NUMPAD2, "NUMPAD2");
        name(KEY_NUMPAD3, "NUMPAD3");
        name(KEY_NUMPAD0, "NUMPAD0");
        name(KEY_DECIMAL, "DECIMAL");
        name(KEY_F11, "F11");
        name(KEY_F12, "F12");
        name(KEY_NUMPADENTER, "NUMPADENTER");
        name(KEY_RCONTROL, "RCONTROL");
        name(KEY_DIVIDE, "DIVIDE");
        name(KEY_RMENU, "RMENU");
        name(KEY_PAUSE, "PAUSE");
        name(KEY_HOME, "HOME");
        name(KEY_UP, "UP");
        name(KEY_PRIOR, "PRIOR");
        name(KEY_LEFT, "LEFT");
        name(KEY_RIGHT, "RIGHT");
        name(KEY_END, "END");
        name(KEY_DOWN, "DOWN");
        name(KEY_NEXT, "NEXT");
        name(KEY_INSERT, "INSERT");
        name(KEY_DELETE, "DELETE");
        name(KEY_LMETA, "LMETA");
        name(KEY_RMETA, "RMETA");
    }

    private static void name(int key, String name) {
        keyNames[key] = name;
        keyIndex.put(name, key);
    }

    // key name ("A", "SPACE", "LSHIFT", "F1" ...) -> key code, KEY_NONE when unknown
    public static int getKeyIndex(String name) {
        Integer key = name == null ? null : keyIndex.get(name);
        return key == null ? KEY_NONE : key;
    }

    // key code -> name, null when the code has none
    public static String getKeyName(int key) {
        // Out-of-range codes give null here; LWJGL 2 indexes its name array directly, so such a
        // code throws ArrayIndexOutOfBoundsException.
        return key >= 0 && key < KEYBOARD_SIZE ? keyNames[key] : null;
    }

    public static int getKeyCount() {
        // Counts only the keys named above, so it is smaller than LWJGL 2's count.
        return keyIndex.size();
    }

    public static boolean isKeyDown(int key) {
        // Returns false for out-of-range codes and never checks creation; LWJGL 2 throws
        // IllegalStateException before Keyboard.create and IndexOutOfBoundsException for codes
        // outside its buffer.
        return key >= 0 && key < KEYBOARD_SIZE && keyDown[key];
    }

    public static int getEventKey() {
        // Set only by setKeyState, not by polling; in LWJGL 2 the event key changes as
        // Keyboard.next walks the queued events.
        return eventKey;
    }

    public static boolean getEventKeyState() {
        return eventKeyState;
    }

    public static boolean isCreated() {
        // Fixed true; LWJGL 2 reports whether Keyboard.create has run and destroy has not run
        // since.
        return true;
    }

    // the host's input: sets the key's state and makes it the current key event
    public static void setKeyState(int key, boolean down) {
        if (key >= 0 && key < KEYBOARD_SIZE) {
            keyDown[key] = down;
        }
        eventKey = key;
        eventKeyState = down;
    }
}

package com.quavetia.eclient.util;

public class ListHelper {
    /** The longest of the strings (the first of equally long ones). */
    public static String longest(String[] strings) {
        String longest = strings[0];
        for (String s : strings) {
            if (s.length() > longest.length()) {
                longest = s;
            }
        }
        return longest;
    }
}
